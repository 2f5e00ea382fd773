/*
 * Acts as a static facade over one registered JumpService, and each routing call forwards to it.
 * Before registerJumpListener is called, the Intent builders return null, jumpAndCheckLogin
 * returns 0 and the jump methods do nothing. getActivityClass throws in that state instead.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.router.QfRouterClass

object Router {
    /**
     * The last call to registerJumpListener wins, since only one service is held.
     */
    var jumpListener: JumpService? = null
    @JvmStatic
    fun forHost(host: String): RouteBuilder {
        return RouteBuilder(host)
    }
    @JvmStatic
    fun getActivityClass(className: QfRouterClass): Class<Any> {
        // Returns the mapped class only when both the service and its mapping are non-null.
        // Otherwise control falls through to the throw.
        this.jumpListener?.let {
            it.getActivityClass(className)?.let {
                return it
            }
        }
        throw RuntimeException("未找到对应的类，需要在MyApplication中进行映射")
    }
    @JvmStatic
    fun buildIntent(context: Context, path: String?): Intent? {
        return this.jumpListener?.buildIntent(context, path, null)
    }
    @JvmStatic
    fun buildIntentWithBundle(context: Context, path: String?, bundle: Bundle?): Intent? {
        return this.jumpListener?.buildIntent(context, path, bundle)
    }
    @JvmStatic
    fun registerJumpListener(onJumpListener: JumpService){
        jumpListener = onJumpListener
    }
    @JvmStatic
    fun isSameActivity(self: Any, target: QfRouterClass): Boolean {
        // Compares the exact runtime class of self, so subclasses do not match. It throws if
        // target is unmapped.
        return self::class.java == getActivityClass(target)
    }
    @JvmStatic
    fun jumpAndCheckLogin(context: Context, path: String?, ifLogin: Int? = 0): Int{
        // Only ifLogin == 1 maps to true, so null, 0 or 2 all mean false.
        return jumpListener?.onJump(context, path, ifLogin == 1) ?: 0
    }
    @JvmStatic
    fun jumpWithAd(context:Context,path:String?, ifLogin:Int, tid:Int, adId:Int){
        // A positive adId jumps by path with the login flag (ifLogin == 1) and ignores tid. Zero
        // or negative passes the raw Int flag and tid to startWithTid.
        if(adId > 0){
            jumpListener?.onJump(context, path, ifLogin?.equals(1))
        }else{
            jumpListener?.startWithTid(context, path, ifLogin, tid)
        }
    }
    @JvmStatic
    fun jumpWithLogin(context: Context, path: String?, ifLogin: Boolean? = false){
            jumpListener?.onJump(context, path, ifLogin)
    }

    @JvmStatic
    fun navigate(context: Context,toType: Int, toId: String, title: String, url: String?, skip: Int, directUrl: String){
        jumpListener?.jumpToTarget(context, toType, toId, title, url, skip, directUrl)
    }
}
