/*
 * Provides a do-nothing implementation of the novel provider interface, handed out when no real
 * provider is available. Every view method leaves the passed ViewGroup untouched, and the
 * initialization and reporting calls do nothing. Callbacks handed to the list methods are never
 * invoked, so callers waiting on them get no result.
 */
package novel

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrofen.base.quavomex.novel.GetNovelDataListener
import com.cyrofen.base.quavomex.novel.INovelProvider
import com.cyrofen.base.quavomex.novel.NovelConstants

class EmptyNovelProvider : INovelProvider {
    override fun getNovelIconView(
        context: Context,
        novelIconType: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    override fun getNovelBannerView(
        context: Context,
        novelIconType: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    override fun getNovelFloatBallView(
        context: Context,
        novelIconType: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    override fun getNovelWindowView(
        context: Context,
        novelIconType: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    override fun getNovelFlowcardView(
        context: Context,
        novelCardType: NovelConstants,
        novelCardStyle: NovelConstants,
        viewGroup: ViewGroup
    ) {
    }

    override fun getNovelFlowcardViewV2(context: Context, viewGroup: ViewGroup) {
    }

    /**
     * Returns a fresh blank Fragment because the signature requires a non-null Fragment; it shows
     * no content.
     */
    override fun openNovelFragment(): Fragment = Fragment()

    override fun appLogStart() {
    }

    override fun openNovelActivity(context: Context) {
    }

    /**
     * Accepts the SDK setup arguments and ignores them, so no SDK state is created.
     */
    override fun initNovelSDK(
        application: Application,
        appId: String,
        isAgreePrivacy: Boolean,
        sideId: String,
        appName: String,
        isDebug: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    ) {
    }

    /**
     * The callback is dropped without being called, so no read record is ever delivered.
     */
    override fun goNovelReadRecord(callback: GetNovelDataListener<List<NovelEntity>>) {
    }

    override fun openNovelReader(context: Context, id: String) {
    }

    override fun openNovelReaderByUrl(context: Context, url: String) {
    }

    override fun clearMap() {
    }

    /**
     * Like the read record call, this never invokes the callback with a list.
     */
    override fun getNovelList(callback: GetNovelDataListener<List<NovelEntity>>) {
    }

    override fun reportRecommendNovelShow(id: String) {
    }

    override fun reportRecommendNovelClick(id: String) {
    }

}
