/*
 * Defines the routing contract that Router forwards all its calls to. An implementation turns a
 * path into an Intent, maps a QfRouterClass to an activity class, and performs jumps by path, by
 * tid, by typed target, or to a map picker that reports back through a callback.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.entity.MapAddressResultData
import com.cyrofen.base.router.QfRouterClass
import app.callback.DataCallback

interface JumpService {
    // return target jump to activity intent
    fun buildIntent(context: Context, path: String?, bundle: Bundle?): Intent?
    // return class of the jump target activity
    fun getActivityClass(className: QfRouterClass): Class<Any>?
    fun onJump(context: Context, path: String?, ifLogin: Boolean? = false): Int

    fun startWithTid(context: Context, path: String?, ifLogin: Int, tid: Int)
    fun jumpToTarget(context: Context,toType: Int, toId: String, title: String, url: String?, skip: Int, directUrl: String)
    fun startWithCallBackForNavigate(context: Context, latitude: String?, lontitude: String?, address: String?,closeChooseDialog: Boolean, scene: String = "", callBack: DataCallback<MapAddressResultData>)
}
