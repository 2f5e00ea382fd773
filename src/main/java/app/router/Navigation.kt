/*
 * Starts app screens through Router, either by opening a URL path or by launching an activity
 * class resolved from QfRouterClass with extras. Each nested object keeps the caller's listener in
 * one shared mutable field and then starts its screen. A later open on the same object replaces
 * the earlier listener. Resolving a class with Router.getActivityClass throws if no JumpService is
 * registered or it has no mapping, so registration must come before any of these calls.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.entity.MapAddressResultData
import com.cyrofen.base.entity.event.my.PayResultEvent
import com.cyrofen.base.router.QfRouterClass
import com.miterix.utilslibrary.StringUtils
import app.callback.DataCallback

object Navigation {
    @JvmStatic
    fun openLogin(context: Context){
        Router.forHost("login").start(context)
    }
    @JvmStatic
    fun openUrl(mContext: Context,url:String){
        openUrlWithBundle(mContext,url,null)
    }
    @JvmStatic
    fun openUrlWithBundle(mContext: Context,url:String,bundle: Bundle?) {
        // Returns early when StringUtils reports the url as empty, so no Intent is built.
        if (StringUtils.isEmpty(url)) {
            return
        }
        // The Intent is null when no JumpService is registered or the service cannot resolve the
        // path. In that case nothing is started.
        val intent: Intent? = Router.buildIntentWithBundle(mContext,url,bundle)
        if (intent != null) {
            // NEW_TASK lets startActivity succeed when mContext is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        }
    }

    object PayNav{
        @JvmStatic
        var payCallback:DataCallback<PayResultEvent>? = null
        @JvmStatic
        fun openPay(context: Context, order_id: Int, listener: DataCallback<PayResultEvent>) {
            // Class resolution can throw here, and it runs before payCallback is assigned. A
            // failed open therefore leaves the previous listener in place.
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.PayActivity))
            intent.putExtra("pay_info", order_id)
            payCallback = listener
            context.startActivity(intent)
        }
    }

    object ExpressionSortNav{
        @JvmStatic
        var sortCallback:DataCallback<String>? = null
        @JvmStatic
        fun openExpressionSort(context: Context, category_id: String, listener: DataCallback<String>) {
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.ExpressionSortActivity))
            intent.putExtra("category_id", category_id)
            sortCallback = listener
            context.startActivity(intent)
        }

    }

    object SeePhotoNav{
        var photoCallback:DataCallback<ArrayList<String>>? = null
        fun openSeePhotos(
            context: Context,
            imageUrls: ArrayList<String>?,
            newPosition: Int,
            listener: DataCallback<ArrayList<String>>?
        ) {
            // The listener is stored before class resolution. If resolution throws, the new
            // listener stays stored even though no screen opened.
            photoCallback = listener
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.SeeSelectedPhotoActivity))
            intent.putStringArrayListExtra("IMAGE_URL", imageUrls)
            intent.putExtra("position", newPosition)
            context.startActivity(intent)
        }
    }

    object ExpressionUrlNav{
        @JvmStatic
        var urlCallback:DataCallback<String>? = null
        @JvmStatic
        fun openExpressionUrl(context: Context, url: String, listener: DataCallback<String>) {
            // Targets the same ExpressionSortActivity as openExpressionSort, but passes the value
            // under "url" instead of "category_id".
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.ExpressionSortActivity))
            intent.putExtra("url", url)
            urlCallback = listener
            context.startActivity(intent)
        }


    }

    object EditPicNav{
        var editPicCallback:DataCallback<String>? = null
        @JvmStatic
        fun openEditPic(context: Context, originalPath: String?, listener: DataCallback<String>?) {
            editPicCallback = listener
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.EditPicActivity))
            intent.putExtra("path", originalPath)
            context.startActivity(intent)
        }
    }

    object BaiduMapNav{
        @JvmField
        var mapCallback: DataCallback<MapAddressResultData>? = null

        @JvmStatic
        fun openBaiduMap(
            context: Context,
            latitude: String?,
            lontitude: String?,
            address: String?,
            closeChooseDialog: Boolean,
            scene: String = "",
            callBack: DataCallback<MapAddressResultData>
        ) {
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.BaiduMapActivity))
            intent.putExtra("scene", scene)
            // An empty latitude stores an Int 0 extra, while a non-empty one stores a Double. For
            // example, "31.25" becomes 31.25. A non-numeric string makes Double.valueOf throw
            // NumberFormatException, which happens before mapCallback is assigned.
            if (StringUtils.isEmpty(latitude)){
                intent.putExtra("latitude", 0)
            }else{
                intent.putExtra("latitude", java.lang.Double.valueOf(latitude).toDouble())
            }
            if (StringUtils.isEmpty(lontitude)){
                intent.putExtra("longitude", 0)
            }else{
                intent.putExtra("longitude", java.lang.Double.valueOf(lontitude).toDouble())
            }
            intent.putExtra("address", address)
            // Passes closeChooseDialog to the map screen under "close_choose_address".
            intent.putExtra("close_choose_address", closeChooseDialog)
            mapCallback = callBack
            context.startActivity(intent)
        }
    }



    /**
     * Mirrors BaiduMapNav but targets FreeMapActivityWithNavigation. It keeps its own mapCallback,
     * so the two map flows never overwrite each other's listener.
     */
    object FreeMapNav{
        @JvmField
        var mapCallback: DataCallback<MapAddressResultData>? = null

        @JvmStatic
        fun openFreeMap(
            context: Context,
            latitude: String?,
            lontitude: String?,
            address: String?,
            closeChooseDialog: Boolean,
            scene: String = "",
            callBack: DataCallback<MapAddressResultData>
        ) {
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.FreeMapActivityWithNavigation))
            intent.putExtra("scene", scene)
            // Uses the same empty-to-Int-0 versus parsed-Double split as openBaiduMap, and throws
            // the same way on non-numeric input.
            if (StringUtils.isEmpty(latitude)){
                intent.putExtra("latitude", 0)
            }else{
                intent.putExtra("latitude", java.lang.Double.valueOf(latitude).toDouble())
            }
            if (StringUtils.isEmpty(lontitude)){
                intent.putExtra("longitude", 0)
            }else{
                intent.putExtra("longitude", java.lang.Double.valueOf(lontitude).toDouble())
            }
            intent.putExtra("address", address)
            intent.putExtra("close_choose_address", closeChooseDialog)
            mapCallback = callBack
            context.startActivity(intent)
        }
    }

}
