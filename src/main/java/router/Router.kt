/*
 * Routes every navigation request to one registered OnJumpListener held in a static field.
 * registerJumpListener must be called before use. Until then, the intent and jump methods do
 * nothing and return null or 0, while resolveClass and isSameClass throw. Navigator and
 * RouterBuilder both go through this object.
 */
package router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.router.OnJumpListener
import com.cyrofen.base.router.QfRouterClass

object Router {
    /**
     * Set by registerJumpListener; each registration replaces the previous listener.
     */
    var jumpListener: OnJumpListener? = null

    @JvmStatic
    fun builder(host: String): RouterBuilder {
        return RouterBuilder(host)
    }

    @JvmStatic
    @JvmName("resolveClass")
    internal fun resolveClass(className: QfRouterClass): Class<Any> {
        val clazz: Class<Any>?
        jumpListener?.let {
            // A null class from the listener and a missing listener both fall through to the
            // exception below.
            clazz = it.onGetClass(className)
            if (clazz != null) {
                return clazz
            }
        }
        throw RuntimeException("未找到对应的类，需要在MyApplication中进行映射")
    }

    @JvmStatic
    @JvmName("getIntent")
    internal fun getIntent(context: Context, path: String?): Intent? {
        // Same as getIntentWithBundle with no bundle.
        return jumpListener?.onGetIntent(context,path,null)
    }

    @JvmStatic
    @JvmName("getIntentWithBundle")
    internal fun getIntentWithBundle(context: Context, path: String?,bundle: Bundle?): Intent? {
        return jumpListener?.onGetIntent(context,path,bundle)
    }

    @JvmStatic
    fun registerJumpListener(onJumpListener: OnJumpListener) {
        jumpListener = onJumpListener
    }

    @JvmStatic
    fun isSameClass(self: Any, target: QfRouterClass): Boolean {
        // Exact class equality, so a subclass of the mapped class gives false; throws if the
        // target is unmapped.
        return self.javaClass == resolveClass(target)
    }


    @JvmStatic
    fun jump(context: Context, path: String?, ifLogin: Int? = 0
    ):Int {
        // Only ifLogin equal to 1 requires login, so null or 0 both give false; returns the
        // listener's result, or 0 without a listener.
        return jumpListener?.onJump(context, path, ifLogin != null && ifLogin == 1)?:0
    }

    @JvmStatic
    fun jumpWithTid(context: Context, path: String?, ifLogin: Int, tid: Int, adId: Int) {
        // A positive adId uses the Boolean login overload and drops tid; otherwise the raw Int
        // flag and tid are forwarded.
        if (adId > 0) {
            jumpListener?.onJump(context, path, ifLogin == 1)
        } else {
            jumpListener?.onJump(context, path, ifLogin, tid)
        }
    }

    @JvmStatic
    fun jumpWithLogin(context: Context, path: String?, ifLogin: Boolean? = false) {
        // The nullable flag is passed through unchanged.
        jumpListener?.onJump(context, path, ifLogin)

    }

    @JvmStatic
    fun jumpToType(context: Context, toType: Int, toId: String, title: String, url: String?, skip: Int, directUrl: String) {
        jumpListener?.toTypeIntent(context,toType,toId,title,url,skip,directUrl)
    }


}
