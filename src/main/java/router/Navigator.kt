/*
 * Opens app screens by building an Intent for an activity class and starting it, with one nested
 * object per screen. Except openUrl and login, each opener resolves its activity through
 * Router.resolveClass, so Router.registerJumpListener must run first or a RuntimeException is
 * thrown. Each opener stores the caller's callback in a static field on its object, which gives a
 * result a way back to the caller. Only the latest listener is kept, so a second open replaces the
 * first caller's callback.
 */
package router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.MapAddressResultData
import com.cyrofen.base.entity.event.my.PayResultEvent
import com.cyrofen.base.router.QfRouterClass
import com.miterix.utilslibrary.StringUtils

/**
 * @ClassName Navigator
 */
object Navigator {
    //登录
    @JvmStatic
    fun login(context: Context) {
        // Builds the URI from the app scheme and the "login" host with no query, then routes it
        // through Router.jumpWithLogin.
        Router.builder("login").start(context)
    }

    @JvmStatic
    fun openUrl(mContext: Context, url: String){
        // Same as openUrlWithBundle with no extras bundle.
        openUrlWithBundle(mContext, url, null);
    }

    @JvmStatic
    fun openUrlWithBundle(mContext: Context, url: String, bundle: Bundle?){
        // An empty url starts nothing.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The Intent comes from the registered jump listener; when no listener is registered, or
        // it yields no Intent, nothing is started.
        val intent = Router.getIntentWithBundle(mContext, url,bundle);
        if (null != intent) {
            // NEW_TASK lets startActivity succeed from a non-Activity context such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }


    object PayNavigator {
        //回调函数
        @JvmStatic
        var payListener: GetDataListener<PayResultEvent>? = null

        @JvmStatic
        fun openPay(context: Context, order_id: Int, listener: GetDataListener<PayResultEvent>) {
            // The class is resolved before payListener is assigned, so if resolution throws, the
            // previous listener stays in place.
            val intent = Intent(context, Router.resolveClass(QfRouterClass.PayActivity))
            // The order id is passed as an Int under "pay_info".
            intent.putExtra("pay_info", order_id)
            payListener = listener
            context.startActivity(intent)
        }
    }

    object BaiduMapNavigator {
        //回调函数mapListener
        @JvmField
        var mapListener: GetDataListener<MapAddressResultData>? = null

        /**
         * The coordinates arrive as strings and are converted to numeric extras below.
         */
        @JvmStatic
        fun openBaiduMap(context: Context, latitude: String?, lontitude: String?, address: String?, closeChooseDialog: Boolean, scene: String = "", callBack: GetDataListener<MapAddressResultData>) {
            val intent = Intent(context, Router.resolveClass(QfRouterClass.BaiduMapActivity))
            intent.putExtra("scene", scene)
            // When a coordinate is empty, 0 is stored; otherwise the string is parsed, e.g. "39.9"
            // becomes 39.9, and text that is not a number makes Double.valueOf throw
            // NumberFormatException.
            if (StringUtils.isEmpty(latitude)) {
                intent.putExtra("latitude", 0)
            } else {
                intent.putExtra("latitude", java.lang.Double.valueOf(latitude))
            }
            if (StringUtils.isEmpty(lontitude)) {
                intent.putExtra("longitude", 0)
            } else {
                intent.putExtra("longitude", java.lang.Double.valueOf(lontitude))
            }
            intent.putExtra("address", address)
            // Tells the map screen whether to close the address-choosing dialog.
            intent.putExtra("close_choose_address", closeChooseDialog)
            mapListener = callBack
            context.startActivity(intent)
        }
    }

    object FreeMapNavigator {
        //回调函数mapListener
        @JvmField
        var mapListener: GetDataListener<MapAddressResultData>? = null

        /**
         * Fills the same extras as openBaiduMap, but targets a different activity and uses its own
         * mapListener field.
         */
        @JvmStatic
        fun openFreeMap(context: Context, latitude: String?, lontitude: String?, address: String?, closeChooseDialog: Boolean, scene: String = "", callBack: GetDataListener<MapAddressResultData>) {
            val intent = Intent(context, Router.resolveClass(QfRouterClass.FreeMapActivityWithNavigation))
            intent.putExtra("scene", scene)
            if (StringUtils.isEmpty(latitude)) {
                intent.putExtra("latitude", 0)
            } else {
                intent.putExtra("latitude", java.lang.Double.valueOf(latitude))
            }
            if (StringUtils.isEmpty(lontitude)) {
                intent.putExtra("longitude", 0)
            } else {
                intent.putExtra("longitude", java.lang.Double.valueOf(lontitude))
            }
            intent.putExtra("address", address)
            intent.putExtra("close_choose_address", closeChooseDialog)
            mapListener = callBack
            context.startActivity(intent)
        }
    }

    object ExpressionSortNavigator {
        //回调函数
        @JvmField var expressionListener: GetDataListener<String>? = null

        @JvmStatic
        fun openExpressionSort(context: Context, category_id: String, listener: GetDataListener<String>) {
            // The category is sent as "category_id"; ExpressionUrlNavigator opens the same
            // activity with a "url" extra instead.
            val intent = Intent(context, Router.resolveClass(QfRouterClass.ExpressionSortActivity))
            intent.putExtra("category_id", category_id)
            expressionListener = listener
            context.startActivity(intent)
        }
    }

    object ExpressionUrlNavigator {
            //回调函数
            @JvmStatic
            var expressionListener: GetDataListener<String>? = null

            @JvmStatic
            fun openExpressionByUrl(context: Context, url: String, listener: GetDataListener<String>) {
                // Same target activity as openExpressionSort, but it carries a "url" extra and
                // keeps a separate listener field.
                val intent = Intent(context, Router.resolveClass(QfRouterClass.ExpressionSortActivity))
                intent.putExtra("url", url)
                expressionListener = listener
                context.startActivity(intent)
            }
    }

    object PicEditNavigator {
        //回调函数
        var editListener: GetDataListener<String>? = null

        @JvmStatic
        fun openPicEditor(context: Context, originalPath: String?, listener: GetDataListener<String>?) {
            // The listener, which may be null, is stored before the class is resolved, so it stays
            // set even when resolveClass throws.
            editListener = listener
            val intent = Intent(context, Router.resolveClass(QfRouterClass.EditPicActivity))
            intent.putExtra("path", originalPath)
            context.startActivity(intent)
        }
    }

    object PhotoPreviewNavigator{
        @JvmField var photoListener: GetDataListener<ArrayList<String>>? = null
        fun openPhotoPreview(context: Context,imageUrls:ArrayList<String>?,newPosition:Int,listener: GetDataListener<ArrayList<String>>?){
            photoListener = listener
            var intent =Intent(context,Router.resolveClass(QfRouterClass.SeeSelectedPhotoActivity))
            intent.putStringArrayListExtra("IMAGE_URL", imageUrls)
            intent.putExtra("position", newPosition)
            context.startActivity(intent)
        }
    }
}
