/*
 * Runs a search screen: a home view with history tags, a two-column hot-search grid and a novel
 * card, and a web view that shows the results. Searches from the intent, the search bar, history
 * tags or hot-search items go through search(). It reports the keyword, checks the network, stores
 * history, builds the result URL and passes it to resetAndLoad, which clears share state, syncs
 * cookies and loads the page. The webviewStrategy getter creates the web view lazily, and
 * setupWebview configures it once. Pages reply through JS interfaces and bus events, and most
 * onEvent handlers act only when the event tag equals viewModel.tag.
 */
package com.zallalix.forum.powerfusearch.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.ViewCaptureUtils
import callback.ApiCallback
import api.CloudGameApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.binding.supersearch.PowerfulSearchModel
import com.binding.supersearch.widget.FlowTagLayoutDelegate
import com.binding.supersearch.widget.GradualColorDelegateSearchBarDelegate
import com.binding.supersearch.widget.SearchBarDelegate
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.ViewHistoryActivity
import com.zallalix.forum.databinding.ActivityPowerfulSearchBinding
import com.zallalix.forum.js.AndroidJsUtil
import com.zallalix.forum.js.WebAppInterface
import com.zallalix.forum.js.system.SystemCookieUtil
import app.common.CommonUtils
import com.zallalix.forum.util.UserAgentUtils
import com.zallalix.forum.webviewlibrary.GeolocationCallbackAdapter
import com.zallalix.forum.webviewlibrary.WebViewHelper
import com.zallalix.forum.webviewlibrary.X5GeolocationCallbackAdapter
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.wedgit.SearchForumBar
import com.zallalix.forum.wedgit.dialog.PhotoDialog
import com.zallalix.forum.powerfusearch.adapter.TopSearchAdapter
import com.quadalio.module.adapter.a_2205.NovelModuleAdapter
import com.cyrofen.base.apiservice.PowerfulSearchService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.powerfulsearch.PowerfulSearchUtils
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CloudConCardEntity
import com.cyrofen.base.entity.CusShareEntity
import com.cyrofen.base.entity.TopSearchItemEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.gift.GiftResultEvent
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent
import com.cyrofen.base.entity.event.my.PayResultEvent
import com.cyrofen.base.entity.event.webview.CusShareEvent
import com.cyrofen.base.entity.event.webview.JsUploadEvent
import com.cyrofen.base.entity.event.webview.PostSideEvent
import com.cyrofen.base.entity.event.webview.PostThreadEvent
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent
import com.cyrofen.base.entity.event.webview.QfH5_ShowEvent
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent
import com.cyrofen.base.entity.reward.AddressCancelEvent
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.myinterface.ClickListener
import com.cyrofen.base.util.SaveImageUtils
import com.cyrofen.base.util.ShareHelper
import com.cyrofen.base.util.MentionHelper
import com.cyrofen.base.util.WebViewUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.FlowTagLayout
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.share.ShareActionListener
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.miterix.dbhelper.model.SearchHistoryItemEntity
import com.miterix.qfwebview.custom.CustomWebview
import com.miterix.qfwebview.customx5.CustomWebviewX5
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.MainHandler
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import web.bridge.WebJsBridge
import network.ApiClient
import web.bridge.WebViewSelector
import app.model2.TagUrl
import app.model2.TagKeyword
import kotlinx.coroutines.launch
import logging.Logger
import me.jessyan.autosize.AutoSizeConfig
import moduletop.ModuleTopConfig
import com.miterix.utilslibrary.NetworkUtils
import novel.NovelDataManager
import retrofit2.Call
import reward.RewardEvent
import app.prinevo.PrineVoHolder
import app.dialog.ShareDialog
import publish.UploadSucceedEvent
import publish.PublishFailedEvent
import publish.PublishCancelEvent
import event.DraftPublishEvent
import user.UserManager
import sysclient.SystemChromeClient
import sysclient.SystemResourceInterceptor
import sysclient.SystemViewClient
import x5client.X5ChromeClient
import x5client.X5ResourceInterceptor
import x5client.X5ViewClient
import app.entity.StringTriple
import webevent.WebviewLoginEvent
import webview.IWebview
import webview.WebviewBuilder
import webview.WebViewHolder
import java.net.URLEncoder
import java.util.Collections
import java.util.HashMap

class PowerfulSearchActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in init; every view reference
     * below goes through this binding.
     */
    val binding by lazy { ActivityPowerfulSearchBinding.inflate(layoutInflater) }
    /**
     * Constructed directly in init rather than obtained from a provider, so each activity instance
     * gets a fresh model. Touching it before init assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PowerfulSearchModel

    /**
     * Order matters here. The model must exist before the setup helpers and bus handlers read it.
     * The tag is set before setupWebview copies it into the web view builder. parseIntentKeyword
     * runs last, so an initial search loads into a web view whose clients and JS interfaces are
     * already attached.
     */
    override fun init(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initExtraViews() // the loading view, as BaseActivity.setContentView(layout) adds it
        viewModel = PowerfulSearchModel()
        // Registration makes every onEvent overload below receive bus events, and onDestroy
        // unregisters. Events can come from any page using the bus, which is why most handlers
        // compare the event tag with viewModel.tag first.
        MyApplication.getBus().register(this)
        viewModel.isSearching.value = false
        // 事件tag，用于区分事件是否属于本页面
        viewModel.tag.value = System.currentTimeMillis().toString() + BaseSettingUtils.getInstance().searchUrl

        initSearchBar()
        initHistoryTags()
        initTopSearch()
        loadNovelCard()
        setupWebview()
        parseIntentKeyword()

        // Focus and the keyboard are requested only when no keyword is set yet. An intent keyword
        // would already have run search(), which hides the keyboard.
        binding.searchForumBar.searchEditText?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            if (viewModel.keyword.value.isNullOrEmpty()) {
                //请求焦点
                requestFocus()
                this.findFocus()
            }
        }

        // Each observer below mirrors one LiveData field onto the views and fires whenever that
        // field changes. The block after the observers also applies the current values once,
        // straight away.
        viewModel.hint.observe(this, Observer {//搜索框提示
            fillHint(binding.searchForumBar, it)
        })
        viewModel.keyword.observe(this, Observer {//搜索字符串
            fillKeyWord(binding.searchForumBar, it)
        })
        // isSearching is observed twice. This observer hides the home layout, and the one further
        // down shows the web view container, so true means results are visible and false means the
        // home page is.
        viewModel.isSearching.observe(this, Observer {
            binding.llSearchHome.visibility = if (it) View.GONE else View.VISIBLE
        })
        viewModel.hideDeleteHistory.observe(this, Observer {
            binding.llDeleteHistory.visibility = if (it) View.GONE else View.VISIBLE
        })
        viewModel.historyExpandable.observe(this, Observer {//历史记录展开箭头的方向
            binding.ivExpandArrow.rotation = if (it) 0f else 180f
        })
        viewModel.showExpandArrow.observe(this, Observer {
            binding.ivExpandArrow.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.historyList.observe(this, Observer {//历史记录标签数据
            fillContent(binding.ftlHistory, it)
        })
        viewModel.showEmpty.observe(this, Observer {
            if (it) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.llContent.visibility = View.GONE
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.llContent.visibility = View.VISIBLE
            }
        })
        // topSearchEntity also has two observers. This one handles the title: show_title equal to
        // 0 hides it, and any other value, including a null entity, shows it.
        viewModel.topSearchEntity.observe(this, Observer {//标题
           binding.tvTitle.text = viewModel.topSearchEntity.value?.title
            if (viewModel.topSearchEntity.value?.show_title == 0) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
            }
        })
        // The height comes from updateHeight, which reads llTopSearch on every draw pass, so the
        // gradient header is resized to track that container.
        viewModel.topSearchHeight.observe(this, Observer {//渐变区域高度
            if (viewModel.topSearchHeight.value != null) {
                changeHeight(binding.gradualColor, viewModel.topSearchHeight.value!!)
            }
        })
        // Second topSearchEntity observer. desc_status 0 hides the description row, and the jump
        // arrow is shown only when the entity has a non-empty direct link that jumpTopSearch can
        // open.
        viewModel.topSearchEntity.observe(this, Observer {//描述内容

            if (viewModel.topSearchEntity.value?.desc_status == 0) {
                binding.llDesc.visibility = View.GONE
            } else {
                binding.llDesc.visibility = View.VISIBLE
            }
            binding.tvDesc.text=viewModel.topSearchEntity.value?.desc_content
            if (StringUtils.isEmpty(viewModel.topSearchEntity.value?.direct)) {
                binding.ivTopSearchDirect.visibility = View.GONE
            } else {
                binding.ivTopSearchDirect.visibility = View.VISIBLE
            }
        })
        viewModel.isSearching.observe(this){
            if (viewModel.isSearching.value == true) {
                binding.llWebview.visibility = View.VISIBLE
            } else {
                binding.llWebview.visibility = View.GONE
            }
        }

        // 补数据
        if (viewModel.isSearching.value == true) {
            // Lifecycle-bound observers deliver their first value only once the activity is
            // active. The same view updates are repeated here so that whatever the model already
            // holds is applied during init.
            binding.llWebview.visibility = View.VISIBLE
        } else {
            binding.llWebview.visibility = View.GONE
        }
        binding.tvDesc.text=viewModel.topSearchEntity.value?.desc_content
        if (StringUtils.isEmpty(viewModel.topSearchEntity.value?.direct)) {
            binding.ivTopSearchDirect.visibility = View.GONE
        } else {
            binding.ivTopSearchDirect.visibility = View.VISIBLE
        }
        if (viewModel.topSearchEntity.value?.desc_status == 0) {
            binding.llDesc.visibility = View.GONE
        } else {
            binding.llDesc.visibility = View.VISIBLE
        }
        binding.tvTitle.text = viewModel.topSearchEntity.value?.title
        if (viewModel.topSearchEntity.value?.show_title == 0) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
        }
        if (viewModel.showEmpty.value == true) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.GONE
            binding.llContent.visibility = View.VISIBLE
        }
        // A null or empty history list leaves the tags untouched, since fillContent acts only on a
        // non-empty list.
        fillContent(binding.ftlHistory, viewModel.historyList.value)
        if (viewModel.topSearchHeight.value != null) {
            changeHeight(binding.gradualColor, viewModel.topSearchHeight.value!!)
        }
        if (viewModel.historyExpandable.value == true) {
            binding.ivExpandArrow.rotation = 0f
        } else {
            binding.ivExpandArrow.rotation = 180f
        }
        if (viewModel.showExpandArrow.value == true) {
            binding.ivExpandArrow.visibility = View.VISIBLE
        } else {
            binding.ivExpandArrow.visibility = View.GONE
        }
        if (viewModel.hideDeleteHistory.value == true) {
            binding.llDeleteHistory.visibility = View.GONE
        } else {
            binding.llDeleteHistory.visibility = View.VISIBLE
        }
        if (viewModel.isSearching.value == true) {
            binding.llSearchHome.visibility = View.GONE
        } else {
            binding.llSearchHome.visibility = View.VISIBLE
        }
        fillKeyWord(binding.searchForumBar, viewModel.keyword.value)
        fillHint(binding.searchForumBar, viewModel.hint.value)
        // Hides the keyboard only for scroll steps larger than 10 pixels, for example from 100 to
        // 115 but not from 100 to 105. Smaller moves leave the keyboard open.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            //滑动时收起键盘
            if (Math.abs(scrollY - oldScrollY) > 10) {
                hideSoftKeyboard()
            }
        })
    }
    /**
     * 设置渐变背景及高度
     */
    fun changeHeight(view: GradualColorDelegateSearchBarDelegate, height: Int) {
        // Four colour stops at 0, 0.1, 0.2 and 1.0 blend the first two colours into white within
        // the first fifth of the height, and the rest stays white. The given height then replaces
        // the view's layout height, which is why this runs whenever topSearchHeight changes.
        view.setGradientColors(intArrayOf(Color.parseColor("#E1ECFF"), Color.parseColor("#ECF3FF"), Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF")),floatArrayOf(0.0f, 0.1f, 0.2f, 1.0f))
        val layoutParams: ViewGroup.LayoutParams = view.getLayoutParams()
        layoutParams.height = height
        view.setLayoutParams(layoutParams)
    }
    /**
     * 根据关键词和提示切换搜索/取消按钮
     */
    fun changeSearchBtn(searchForumBar: SearchBarDelegate, powerfulSearchModel: PowerfulSearchModel) {
        // If both keyword and hint are empty, the bar switches to type 1001 with a Cancel label.
        // If either has text, it uses type 1000 with a Search label.
        if (powerfulSearchModel.keyword.value.isNullOrEmpty() && powerfulSearchModel.hint.value.isNullOrEmpty()) {
            searchForumBar.setmTypeSearch(1001)
            searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.cancel)
        } else {
            searchForumBar.setmTypeSearch(1000)
            searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.search)
        }
    }
    /**
     * Asks for confirmation first. Only the confirm button starts deleteAllSearchHistory in the
     * view model scope, and the cancel button does nothing.
     */
    fun deleteSearchHisory(view: View) {
        val dialog = Custom2btnDialog(mContext)
        dialog.showInfo("确认删除全部历史记录?", "确定", "取消")
        dialog.setOperationListener(object : Custom2btnDialog.OperationLisenter {
            override fun onCancel() {}
            override fun onConfirm() {
                viewModel.viewModelScope.launch {
                    viewModel.deleteAllSearchHistory()
                }
            }
        })
    }


    /**
     * 展开，收回历史记录
     */
    fun expandHistory(view: View) {
        // historyExpandable, set by updateTagLayout, picks the line limit: true allows up to 10
        // lines, false returns to 2, and null leaves the layout as it is.
        when (viewModel.historyExpandable.value) {
            true -> binding.ftlHistory.setMaxLines(10)
            false -> binding.ftlHistory.setMaxLines(2)
            null -> {}
        }
    }

    override fun setAppTheme() {
    }

    /**
     * 填充搜索关键词
     */
    @SuppressLint("SetTextI18n", "UseKtx")
    fun fillKeyWord(searchForumBar: SearchBarDelegate, keyWord: String?) {
        // A null or empty keyword clears the edit text directly; otherwise the bar's own
        // setSearchText is used.
        if (keyWord.isNullOrEmpty()) {
            searchForumBar.searchEditText.setText("")
        } else {
            searchForumBar.setSearchText(keyWord)
        }
    }

    /**
     * 填充提示文字
     */
    fun fillHint(searchForumBar: SearchBarDelegate, searchBarHint: String?) {

        // A null or empty hint falls back to the search_forum string resource, so the field does
        // not keep an older hint after the model clears it.
        if (searchBarHint.isNullOrEmpty()) {
            searchForumBar.searchEditText.hint = searchForumBar.context.getString(R.string.search_forum)
        } else {
            searchForumBar.searchEditText.hint = searchBarHint

        }
    }

    /**
     * 填充历史记录标签
     */
    fun fillContent(flowTagLayout: FlowTagLayoutDelegate, historyList: List<SearchHistoryItemEntity>?) {
        // Reverses a copy, so the input list keeps its order while the tags show it backwards: [a,
        // b, c] is displayed as c, b, a. A null or empty list skips setLabels, so earlier labels
        // stay on screen.
        if (historyList != null && historyList.isNotEmpty()) {
            val newList = historyList.toMutableList()
            //反转列表顺序
            Collections.reverse(newList)
            flowTagLayout.setLabels(newList, SearchHistoryLabelProvider()
                )
        }
    }

    /**
     * 跳转热搜配置的链接
     */
    fun jumpTopSearch(view: View) {
        // Opens the hot-search link through the router with login handling only when direct is
        // non-empty; otherwise the tap does nothing.
        if (!TextUtils.isEmpty(viewModel.topSearchEntity.value?.direct)) {
            UrlRouter.openLinkWithLogin(mContext, viewModel.topSearchEntity.value!!.direct, false)
        }

    }

    fun jumpBrowseHistory(view: View) {
        startActivity(Intent(mContext, ViewHistoryActivity::class.java))
    }

    private fun initSearchBar() {
        val searchForumBar=binding.searchForumBar
        searchForumBar.setBgType(1)
        searchForumBar.setActivity(this)

        // The back action goes back in the web view's history instead of finishing the activity.
        searchForumBar.setOnSearchBackListener { goBackWeb(this) }//返回键，启动网页的返回操作。
        searchForumBar.setOnSearchListener(object : SearchForumBar.OnSearchListener {
            override fun onSearch(text: String?) {
                // Empty input falls back to the hint. With hint "abc", the search runs for "abc"
                // and keyword is set to it, which search() also does. With no hint, a toast asks
                // for input and nothing is searched.
                when (text.isNullOrEmpty()) {
                    true -> {
                        when (StringUtils.isEmpty(viewModel.hint.value)) {//提示词为空时提示输入
                            false -> {
                                search(viewModel.hint.value!!)
                                viewModel.keyword.value = viewModel.hint.value
                            }
                            true -> Toast.makeText(this@PowerfulSearchActivity, "请输入搜索内容……", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> search(text!!)//搜索功能入口。
                }
            }

            override fun onTextChange(text: String?) {

            }

            // Clearing the bar returns to the home view and wipes the web view's back list, so the
            // bar's back action can no longer reach pages from the cleared search.
            override fun onClean() {
                viewModel.isSearching.value=false
                //清空历史
                if (WebViewSelector.isX5Enabled(iWebview)) {
                    iWebview!!.getX5WebView().clearHistory()
                } else {
                    iWebview!!.getWebView().clearHistory()
                }

            }
        })
    }

    /**
     * 历史记录标签点击
     */
    private fun initHistoryTags() {
        // Tags are single-select and limited to 2 lines and 10 items; expandHistory later switches
        // the line limit between 2 and 10.
        val flowTagLayout = binding.ftlHistory
        flowTagLayout.setLabelBackgroundDrawable(mContext.getDrawable(R.drawable.bg_solid_ececec_corner_13))
        flowTagLayout.setSelectType(FlowTagLayout.SelectType.SINGLE)
        flowTagLayout.setMaxLines(2)
        flowTagLayout.setMaxCount(10)

        // 点击事件
        flowTagLayout.setOnLabelClickListener(object : FlowTagLayout.OnLabelClickListener {
            override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
                // Only SearchHistoryItemEntity data starts a search; other data types are ignored.
                if (data is SearchHistoryItemEntity) {
                    search(data.keyword)//搜索功能入口
                }
            }
        })

        // 绘制后更新历史记录行数状态
        flowTagLayout.viewTreeObserver.addOnDrawListener {
            updateTagLayout(this, flowTagLayout)
        }
        // 加载历史记录
        viewModel.viewModelScope.launch {
            viewModel.loadSearchHistory()
        }
    }

    /**
     * Copies the tag layout's line count and overflow flag into the model, lets the model
     * recompute its own flags, then sets historyExpandable. Under 10 lines it follows overMaxLine.
     * At 10 or more it is forced to false, so with 12 lines the arrow turns to 180 degrees and
     * expandHistory goes back to 2 lines.
     */
    private fun updateTagLayout(activity: PowerfulSearchActivity, flowTagLayout: FlowTagLayoutDelegate) {
        this@PowerfulSearchActivity.viewModel.historyLineCount.value = flowTagLayout.linCount
        this@PowerfulSearchActivity.viewModel.historyOverMaxLine.value = flowTagLayout.overMaxLine
        this@PowerfulSearchActivity.viewModel.updateHistoryState()

        when (flowTagLayout.linCount < 10) {
            true -> this@PowerfulSearchActivity.viewModel.historyExpandable.value = flowTagLayout.overMaxLine
            false -> this@PowerfulSearchActivity.viewModel.historyExpandable.value = false
        }
    }

    /**
     * 初始化热门搜索
     */
    private fun initTopSearch() {
        // Two columns of hot-search items. Tapping an item whose direct link contains
        // "powerfulsearch" searches its keyword in place, and a null keyword searches an empty
        // string. Every other tap, including one on a null item, goes to the router with
        // data?.direct, which may be null.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        val topSearchAdapter = TopSearchAdapter(mContext).apply {
            clickListener = object : ClickListener<TopSearchItemEntity> {
                override fun onClick(postion: Int?, data: TopSearchItemEntity?) {
                    if (data != null && !data.direct.isNullOrEmpty()) {
                        if (data.direct.contains("powerfulsearch")) {//是搜索的情况
                            search(data.keyword ?: "")
                            return
                        }
                    }
                    UrlRouter.openLinkWithLogin(this@PowerfulSearchActivity.mContext, data?.direct, false)
                }
            }
        }

        val rvTopSearch = binding.rvTopSearch
        rvTopSearch.layoutManager = gridLayoutManager
        rvTopSearch.adapter = topSearchAdapter

        val llTopSearch = binding.llTopSearch
        //LinearLayout绘制后记录其高度
        llTopSearch.viewTreeObserver.addOnDrawListener { updateHeight(this, llTopSearch) }

        //获取热门搜索数据
        ApiClient.getInstance().create(PowerfulSearchService::class.java).getTopSearchData().enqueue(TopSearchCallback(topSearchAdapter, this))

    }

    /**
     * Called on every draw. Writing the same height again still notifies the observer, because
     * LiveData dispatches on every setValue.
     */
    private fun updateHeight(activity: PowerfulSearchActivity, llTopSearch: LinearLayout) {
        activity.viewModel.topSearchHeight.value = llTopSearch.height
    }

    /**
     * 解析Intent中的关键词等信息
     */
    private fun parseIntentKeyword() {

        // For VIEW intents, reads keyword, type, category_id and hint from the data URI's query;
        // otherwise reads them from the extras. For a query of keyword=abc&type=2, keyword is abc,
        // type is 2, and categoryId and hint are null.
        var keyword: String? = null
        var hint: String? = null
        val type: String?
        val categoryId: String?
        if (Intent.ACTION_VIEW == intent.action) {
            val uri: Uri? = intent?.data
            if (uri != null) {
                keyword = uri.getQueryParameter("keyword")   //获取关键字的值
                type = uri.getQueryParameter("type")
                categoryId = uri.getQueryParameter("category_id")
                hint = uri.getQueryParameter("hint")
            } else {
                type = null
                categoryId = null
            }
        } else {
            if (intent == null) {
                type = null
                categoryId = null
            } else {
                keyword = intent?.getStringExtra("keyword")
                type = intent?.getStringExtra("type")
                categoryId = intent?.getStringExtra("category_id")
                hint = intent?.getStringExtra("hint")
            }

        }
        // type and categoryId are stored before search runs, because buildSearchUrl reads them to
        // choose and fill the category form of the URL.
        viewModel.type.value = type//保存type
        viewModel.categoryId.value = categoryId//保存categoryId
        viewModel.hint.value = hint //保存暗文提示
        // Searches only for a non-empty keyword. Otherwise the screen stays on the home view, with
        // the hint, if any, shown in the bar.
        if (!StringUtils.isEmpty(keyword) && !keyword.isNullOrEmpty()) {
            search(keyword)
        }
    }

    /**
     * Saves the image at the event URL only for this page's tag and reports the result with a
     * toast.
     */
    fun onEvent(event: TagUrl) {
        val urlStr = event.url
        if (event.tag == viewModel.tag.value) {
            SaveImageUtils.saveImage(this, urlStr, object :
                SaveImageUtils.SaveImageListenerCallBack {
                override fun onError(errorMessage: String?) {
                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(path: String?) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Only updates the keyword, which the keyword observer writes into the bar; no search runs. An
     * empty keyword is ignored.
     */
    fun onEvent(event: TagKeyword) {
        if (event.tag == viewModel.tag.value) {
            if (!event.keyword.isNullOrEmpty()) {
                viewModel.keyword.value = event.keyword
            }
        }
    }

    /**
     * After a web login, a logged-in user gets the current page reloaded through resetAndLoad,
     * which syncs cookies again. Otherwise, when a callback name is given, the page gets a
     * javascript call of the form name(0,{"error":...}) with code 0.
     */
    fun onEvent(event: WebviewLoginEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent")
        if (UserManager.getInstance().isLogin) {
            resetAndLoad(iWebview!!.getUrl2())
            LogUtils.e("onEvent", "执行完了刷新reload")

        } else {
            if (!TextUtils.isEmpty(event.functionName)) {
                val obj = JSONObject()
                obj["error"] = "登录失败"
                val js = "javascript:" + event.functionName + "(" + 0 + "," + obj + ");"
                iWebview!!.loadUrl(js)
            }
        }
    }

    /**
     * Reruns the whole search with the bar's current text, so the keyword is reported and added to
     * history again.
     */
    fun onEvent(event: QfH5_RefreshEvent) {
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent")
        if (viewModel.tag.value != event.tag) {
            return
        }
        search(binding.searchForumBar.searchText)
    }

    /**
     * Accepts only this page's events and takes no further action.
     */
    fun onEvent(event: QfH5_ShowEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
    }


    /**
     * If the event's order matches the one stored by a RewardEvent with payState 3, the callback
     * gets the stored cash and description, and the stored order is cleared afterwards. Unmatched
     * events get only the order id, sent 200 ms later on success. Result code 9000 takes the
     * success path; any other code is passed to the page with the result text. While nothing is
     * stored orderId is 0, so an event with order id 0 takes the matched branch.
     */
    fun onEvent(event: PayResultEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        if (orderId == event.orderId) {
            if (event.resultCode == 9000) {
                val obj = JSONObject()
                obj["order_id"] = event.orderId
                obj["cash"] = cash
                obj["gold"] = 0
                obj["desc"] = orderDesc
                WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.functionName)
            } else {
                val obj = JSONObject()
                obj["error"] = event.resultText
                WebJsBridge.callJsCallback(iWebview, event.resultCode, obj.toString(), event.functionName)
            }

            //重置订单信息
            orderId = 0
            orderDesc = ""
            cash = 0.0f
        } else {
            //支付成功
            if (event.resultCode == 9000) {
                MainHandler.getInstance().postDelayed({
                    val obj = JSONObject()
                    obj["order_id"] = event.orderId
                    WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.functionName)
                }, 200L)
            } else {
                val obj = JSONObject()
                obj["error"] = event.resultText
                WebJsBridge.callJsCallback(iWebview, event.resultCode, obj.toString(), event.functionName)
            }
        }
    }

    //地址取消
    fun onEvent(addressCancelEvent: AddressCancelEvent) {
        if (addressCancelEvent.tag != viewModel.tag.value) {
            return
        }
        val obj = JSONObject()
        obj["id"] = 0
        WebJsBridge.callJsCallback(iWebview, 0, obj.toString(), addressCancelEvent.functionName)
    }

    /**
     * StringTriple carries the tag in name, the callback name in label and the result in value.
     * The fixed marker string sends code 2 with the cancel error message; any other value is sent
     * with code 1 as content.
     */
    fun onEvent(event: StringTriple) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.value)
        if (viewModel.tag.value != event.name) {
            return
        }
        if (event.value != "quadalio##1024") {
            val obj = JSONObject()
            obj["content"] = event.value
            WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.label)
        } else {
            val obj = JSONObject()
            obj["error"] = "取消了扫一扫"
            WebJsBridge.callJsCallback(iWebview, 2, obj.toString(), event.label)
        }
    }

    /**
     * On success, the page gets uid, name, avatar, device id and phone, each turned into a string,
     * and then the current URL reloads through resetAndLoad. On failure, the page gets code 0 and
     * an error.
     */
    fun onEvent(event: QfH5_JumpBindMobileEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        val obj = JSONObject()
        if (event.isBindSuccess) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success")
            obj["uid"] = UserManager.getInstance().uid.toString() + ""
            obj["etUserName"] = "" + UserManager.getInstance().userName
            obj["face"] = "" + UserManager.getInstance().avatar
            obj["deviceid"] = "" + UrlRouter.getDeviceId()
            obj["phone"] = "" + UserManager.getInstance().phone
            WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.functionName)
             resetAndLoad(iWebview!!.getUrl2())
        } else {
            obj["error"] = "绑定手机失败"
            WebJsBridge.callJsCallback(iWebview, 0, obj.toString(), event.functionName)
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail")
        }
    }

    /**
     * Handles only type 3 rewards for this page. State 1 with payState 4 reports the amount to the
     * page at once. State 1 with payState 3 only stores order id, amount and description for the
     * later PayResultEvent. State 2 reports the error with code 2, and other combinations do
     * nothing.
     */
    fun onEvent(event: RewardEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        if (event.type != 3) {
            return
        }
        if (event.state == 1) {
            if (event.payState == 4) {
                val obj = JSONObject()
                obj["rewardstep"] = event.amount
                WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.functionName)
            } else if (event.payState == 3) {
                orderId = event.orderId
                cash = event.amount
                orderDesc = event.desc
            }
        } else if (event.state == 2) {
            //失败回调
            val obj = JSONObject()
            obj["error"] = "" + event.errorMessage
            WebJsBridge.callJsCallback(iWebview, 2, obj.toString(), event.functionName)
        }
    }

    /**
     * Returns the chosen address id to the page with code 1.
     */
    fun onEvent(event: QfH5_AddressEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        val obj = JSONObject()
        obj["id"] = event.id
        WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.functionName)
    }

    /**
     * Has no tag check and depends only on postSideCallback, which PostSideEvent sets; without it
     * the event is ignored. The page gets code 1 with sid and uid as strings.
     */
    fun onEvent(event: PublishCancelEvent) {
        if (TextUtils.isEmpty(postSideCallback)) {
            return
        }
        val sid = "" + event.sid
        val uid = UserManager.getInstance().uid.toString() + ""
        val obj = JSONObject()
        obj["sid"] = sid
        obj["uid"] = uid
        WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), postSideCallback)
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功")
    }

    /**
     * Sends code 0 with an error built from the configured name plus a fixed suffix, again only
     * when postSideCallback is set.
     */
    fun onEvent(event: PublishFailedEvent?) {
        if (TextUtils.isEmpty(postSideCallback)) {
            return
        }
        val obj = JSONObject()
        val errorStr: String = ConfigHelper.getPaiName(mContext) + "发布失败"
        obj["error"] = "$errorStr"
        WebJsBridge.callJsCallback(iWebview, 0, obj.toJSONString(), postSideCallback)
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败")
    }

    /**
     * Remembers the callback that publish events answer; it is kept until another PostSideEvent
     * replaces it.
     */
    fun onEvent(event: PostSideEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        postSideCallback = event.functionName
    }

    /**
     * Stores share data for later share actions. Each value is prefixed with an empty string, so a
     * null title becomes the text "null". An empty, "null" or "undefined" app link falls back to
     * the current page URL.
     */
    fun onEvent(event: QfH5_SetShareInfoEvent) {
        //临时存储分享数据
        if (event.tag != viewModel.tag.value) {
            return
        }
        viewModel.shareTitle.value = "" + event.title
        viewModel.shareImage.value = "" + event.image
        viewModel.shareUrl.value = "" + event.url
        viewModel.shareContent.value = "" + event.description
        isFromNewJs = event.isFromNewJS
        shareCallbackName = event.functionName
        viewModel.shareType.value=event.shareType
        if (TextUtils.isEmpty(event.shareAppLink) || event.shareAppLink == "null" || event.shareAppLink == "undefined") {
            viewModel.shareAppLink.value = iWebview!!.getUrl2()
        } else {
            viewModel.shareAppLink.value = event.shareAppLink
        }
        viewModel.wxParams.value = event.wxParams
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + title + "; shareImageUrl: " + viewModel.shareImage.value + "; shareLink: " + viewModel.shareUrl.value +
                " ; content: " + viewModel.shareContent.value)
    }

    fun onEvent(event: QfH5_HideMenuEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
    }

    fun onEvent(event: QfH5_SetTitleEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
    }

    /**
     * Has no tag check. The event object is converted to a JSONObject, given open and err fields
     * and wrapped in a one-element array, and open doubles as the result code. Any exception, such
     * as the cast failing when the object does not convert to a JSONObject, is swallowed and
     * nothing is sent.
     */
    fun onEvent(event: JsOpenRedPacketEvent) {
        try {
            val arr = JSONArray()
            val jsonObject: JSONObject = if (event.`object` != null) {
                JSON.toJSON(event.`object`) as JSONObject
            } else {
                JSONObject()
            }
            jsonObject["open"] = event.open
            jsonObject["err"] = event.err
            arr.add(jsonObject)
            WebJsBridge.callJsCallback(iWebview, event.open, arr.toString(), event.functionName)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Fills share defaults and captures a web view bitmap if none is stored, then shares to one
     * platform. Platforms 1 to 5 go through ShareHelper, and 6 builds a ShareEntity for
     * MentionHelper. Any other number reports an error to shareCallbackName when it is set.
     * shareType must be non-null; resetAndLoad sets it to 1.
     */
    fun onEvent(event: QfH5_OpenShareEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.platform)

        fillShareFromWebview()
        val shareHelper = ShareHelper(mContext, null, "0", viewModel.shareTitle.value, viewModel.shareUrl.value, viewModel.shareContent.value, viewModel.shareImage.value,
            3, viewModel.shareType.value!!,viewModel.wxParams.value, null)
        if (viewModel.shareBitmap.value == null) {
            viewModel.shareBitmap.value=ViewCaptureUtils.captureView(iWebview!!.getIView())
        }
        shareHelper.shareBitmap = viewModel.shareBitmap.value
        when (event.platform) {
            1 -> {
                shareHelper.shareToWeChat()
            }
            2 -> {
                shareHelper.shareToWeChatMoments()
            }
            3 -> {
                shareHelper.shareToQq()
            }
            4 -> {
                shareHelper.shareToQzone()
            }
            5 -> {
                shareHelper.shareToWeibo()
            }
            6 -> {
                val shareEntity = ShareEntity("0", viewModel.shareTitle.value, viewModel.shareUrl.value, viewModel.shareContent.value, viewModel.shareImage.value, 3, viewModel.shareType.value!!, viewModel.shareAppLink.value)
                MentionHelper.share(mContext, shareEntity)
            }
            else -> {
                if (!StringUtils.isEmpty(shareCallbackName)) {
                    val obj = JSONObject()
                    obj["error"] = "分享平台错误，platforum:0不存在"
                   WebJsBridge.callJsCallback(iWebview, 0, obj.toString(), shareCallbackName)

                }
            }

        }
    }

    /**
     * Does nothing until setupWebview has built the dialog. The dialog's refresh action reruns the
     * search, and any exception while filling or showing it is swallowed.
     */
    fun onEvent(event: QfH5_OpenShareDialogEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        try {
            fillShareFromWebview() //填充分享内容
            if (shareDialog != null) {
                val shareEntity = ShareEntity("0", viewModel.shareTitle.value, viewModel.shareUrl.value, viewModel.shareContent.value, viewModel.shareImage.value, 3, viewModel.shareType.value!!, viewModel.shareAppLink.value, "" + iWebview!!.getUrl2(), viewModel.wxParams.value, null)
                shareDialog?.showWithBitmap(shareEntity, viewModel.shareBitmap.value)
                shareDialog?.setCallBack(object : ShareActionListener() {
                    override fun onRefresh() {
                        search(binding.searchForumBar.searchText)
                    }
                })
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * hideOut 1 hides the open-in-browser option and any other value shows it; without a dialog
     * nothing changes.
     */
    fun onEvent(event: QfH5_SetOutOpenEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.hideOut)
        if (event.hideOut == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide")
            if(shareDialog!=null)
                shareDialog!!.setHideOpenInBrowser(true)

        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show")
           if(shareDialog!=null)
            shareDialog!!.setHideOpenInBrowser(false)
        }
    }

    /**
     * hide 1 hides the share platforms in the dialog and any other value shows them; without a
     * dialog nothing changes.
     */
    fun onEvent(event: QfH5_SetSharableEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.hide)
        if (event.hide == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide")

            if(shareDialog!=null)
                shareDialog!!.setHideSharePlat(true)
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show")
            if(shareDialog!=null)
                shareDialog!!.setHideSharePlat(false)
        }
    }

    /**
     * Has no tag check, so any login reruns the search with the bar's current text, which may be
     * empty.
     */
    fun onEvent(event: LoginEvent?) {
        LogUtils.e("onEvent", "收到LoginEvent")
        if (binding.flWebview != null) {
            search(binding.searchForumBar.searchText)
            LogUtils.e("onEvent", "执行完了刷新reload")
        }
    }

    /**
     * Answers only when a share callback name is set and isFromNewJs is true. The reply is posted
     * 500 ms later on the web view container, and exceptions inside it are ignored.
     */
    fun onEvent(event: QfH5_ShareSuccessEvent) {
        if (StringUtils.isEmpty(shareCallbackName)) {
            return
        }
        if (binding.flWebview != null) {
            binding.flWebview.postDelayed({
                try {
                    LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.platType)
                    val obj = JSONObject()
                    obj["type"] = event.platType
                    if(isFromNewJs)
                   WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), shareCallbackName)
                } catch (ignored: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Mirrors the success case: after 500 ms the failure reason goes to the page with code 0, only
     * when isFromNewJs is true.
     */
    fun onEvent(event: QfH5_ShareFailedEvent) {
        if (StringUtils.isEmpty(shareCallbackName)) {
            return
        }
        binding.flWebview.postDelayed({
            LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.failedReason)
            val obj = JSONObject()
            obj["error"] = "" + event.failedReason
            if (isFromNewJs)
           WebJsBridge.callJsCallback(iWebview, 0, obj.toString(), shareCallbackName)
        }, 500)
    }

    /**
     * Launches the app with the given package name for this page's events; any exception is
     * ignored.
     */
    fun onEvent(event: Webview_StartOtherAppEvent) {
        try {
            if (event.tag != viewModel.tag.value) {
                return
            }
            com.miterix.utilslibrary.ActivityStackUtils.launchApp(mContext, event.packageName)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Depends only on postThreadCallback from PostThreadEvent and sends it code 2 with an error
     * object.
     */
    fun onEvent(event: UploadSucceedEvent?) {
        if (TextUtils.isEmpty(postThreadCallback)) {
            return
        }
        val obj = JSONObject()
        obj["error"] = "帖子发布失败"
        WebJsBridge.callJsCallback(iWebview, 2, obj.toString(), postThreadCallback)
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败")
    }

    /**
     * Sends tid, fid, title and the current uid as strings with code 1 to the callback stored by
     * PostThreadEvent.
     */
    fun onEvent(event: DraftPublishEvent) {
        if (TextUtils.isEmpty(postThreadCallback)) {
            return
        }
        val tid = "" + event.tid
        val fid = "" + event.fid
        val title = "" + event.title
        val uid = UserManager.getInstance().uid.toString() + ""
        val obj = JSONObject()
        obj["tid"] = tid
        obj["fid"] = fid
        obj["title"] = title
        obj["uid"] = uid
        WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), postThreadCallback)
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功")
    }

    /**
     * isSuccess 1 sends the order id, gift name and count with code 1; anything else sends an
     * empty object with code 0.
     */
    fun onEvent(event: GiftResultEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        val obj = JSONObject()
        if (event.isSuccess == 1) {
            obj["order_id"] = event.orderId
            obj["name"] = event.displayEntity.giftName
            obj["num"] = event.displayEntity.giftCount
            WebJsBridge.callJsCallback(iWebview, 1, obj.toString(), event.jsCallbackName)
            LogUtils.d("赠送礼物成功")
        } else {
            WebJsBridge.callJsCallback(iWebview, 0, obj.toString(), event.jsCallbackName)
            LogUtils.d("赠送礼物失败")
        }
    }

    /**
     * Stores the callback that thread publish events answer until the next PostThreadEvent.
     */
    fun onEvent(event: PostThreadEvent) {
        if (viewModel.tag.value != event.tag) {
            return
        }
        postThreadCallback = event.functionName
    }

    /**
     * Passes the upload state and URL JSON straight through as the code and payload.
     */
    fun onEvent(event: JsUploadEvent) {
        if (event.tag != viewModel.tag.value) {
            return
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.functionName)
        WebJsBridge.callJsCallback(iWebview, event.state, event.jsonUrls, event.functionName)
    }

    /**
     * Has no tag check. On failure, ThirdLoginHelper's reason is shown as a toast and nothing goes
     * to the page. On success, unionid and openid are sent with code 1.
     */
    fun onEvent(b: Webview_ThirdWebLoginEvent) {
        com.zallalix.forum.util.ThirdLoginHelper.handleWebLoginEvent(b, object : com.zallalix.forum.util.ThirdLoginHelper.LoginCallback {
            override fun onFailure(reason: String) {
                Toast.makeText(mContext, reason, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess(platformThird: String, unionid: String, openid: String) {
                val obj = JSONObject()
                obj["unionid"] = unionid
                obj["openid"] = openid
                WebJsBridge.callJsCallback(iWebview, 1, obj.toJSONString(), b.bindThirdPlatformCallbackName)
            }

        })
    }

    /**
     * Has no tag check. Replaces the dialog's extra share items and binds the dialog to the
     * current web view; the list is cast to a mutable list of CusShareEntity.
     */
    fun onEvent(event: CusShareEvent) {
        val listShareEntities = event.list
        if (shareDialog != null) {
            shareDialog!!.updateShareItems(listShareEntities as MutableList<CusShareEntity>?) //刷新三方分享的数据
            shareDialog!!.bindWebView(iWebview)
        }
    }

    private val h5Version: String? = null
    /**
     * Built at the end of setupWebview; the dialog-related handlers check it for null.
     */
    var shareDialog: ShareDialog? = null
    /**
     * Both are set by QfH5_SetShareInfoEvent. Share success and failure replies go out only when
     * this name is non-empty and isFromNewJs is true.
     */
    var shareCallbackName:String? = null//分享结果的js回调名
    var isFromNewJs = false

    //支付 START
    var orderId = 0//订单id
    /**
     * The pending payment fields are filled together by a RewardEvent with payState 3. A matching
     * PayResultEvent reads them, then resets them to 0, empty and 0.
     */
    var cash=0f//充值金额
    var orderDesc: String? = "" //订单描述
    //支付 END

    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Callback names for publish results, set by PostThreadEvent and PostSideEvent; publish events
     * are ignored while the matching name is empty.
     */
    private var postThreadCallback:String ?=null
    private var postSideCallback:String?=null
    /**
     * Created on the first file-chooser request and reused afterwards.
     */
    private var photoDialog:PhotoDialog ?=null

    private fun initFileChooseDialog() {
        photoDialog = PhotoDialog(mContext)
    }

    /**
     * Created only after the novel card request succeeds with data; while it is null,
     * loadNovelList's safe call just skips setData.
     */
    private var novelAdapter:NovelModuleAdapter?=null

    /**
     * Requests the card using the configured search mode. When data is present, it shows the novel
     * section, sets the header and adapter, then loads the list. Missing data or any exception
     * hides the section, while onFail and onOtherRet leave the section's visibility as it is.
     */
    private fun loadNovelCard() {
        ApiClient.getInstance().create(CloudGameApi::class.java).getCloudConCard(BaseSettingUtils.getInstance().searchMode).enqueue(object : ApiCallback<BaseEntity<CloudConCardEntity>>() {
            override fun onAfter() {}

            override fun onSuc(t: BaseEntity<CloudConCardEntity>?) {
                try {
                    if (t != null&&t.data!=null) {
                        val entity: CloudConCardEntity? = t.getData()
                        //小说合集
                      binding.llNovel.visibility=View.VISIBLE
                        val configBuilder = ModuleTopConfig.Builder(0)
                        configBuilder.title = "热门小说"
                        configBuilder.moduleId = 1
                        // The more link is the app_name_pinyin string followed by "://novel";
                        // links with that prefix are the ones the navigation handlers pass to
                        // UrlRouter.
                        configBuilder.moreLink = resources.getString(R.string.app_name_pinyin) + "://novel"
                        configBuilder.oid = 1
                        configBuilder.moreTxt = "查看更多小说"
                        binding.novelTopView.setConfig(ModuleTopConfig(configBuilder))
                        val linearLayoutManager1 = LinearLayoutManager(this@PowerfulSearchActivity.mContext, LinearLayoutManager.HORIZONTAL, false)
                        novelAdapter = NovelModuleAdapter(this@PowerfulSearchActivity.mContext, NovelModuleAdapter.ItemType.SEARCH_MODULE)
                        binding.rvNovel.layoutManager = linearLayoutManager1
                        binding.rvNovel.adapter = novelAdapter
                        loadNovelList()
                    } else {
                        binding.llNovel.visibility=View.GONE
                    }
                } catch (e: Exception) {
                    binding.llNovel.visibility=View.GONE
                }
            }

            override fun onOtherRet(t: BaseEntity<CloudConCardEntity>?, ret: Int) {
            }

            override fun onFail(call: Call<BaseEntity<CloudConCardEntity>>?, t: Throwable?, httpCode: Int) {
            }
        })
    }

    private fun loadNovelList() {
        // View changes are posted to llNovel so they run on the UI thread, whichever thread
        // delivers the list. Null or empty data shows the empty placeholder instead of the list.
        NovelDataManager.getInstance().getNovelList { data ->
            binding.llNovel.post {
                //更新
                if (data.isNullOrEmpty()){
                    binding.rvNovel.visibility=View.GONE
                    binding.llNovelEmpty.visibility=View.VISIBLE
                }else {
                    novelAdapter?.setData(data)
                    binding.llNovelEmpty.visibility=View.GONE
                    binding.rvNovel.visibility=View.VISIBLE
                }
            }
        }
    }
    /**
     * 搜索
     */
    private fun search(keyword: String) {
        //上报搜索记录
        PrineVoHolder.getProviderOrDefault().searchLogV2(UserManager.getInstance().uid.toString(),keyword)

        //网络判断
        if (!NetworkUtils.isConnected(this)) {
            // The keyword has already been reported at this point, even without a network.
            // Offline, the loading view shows a failure state on white. Tapping it shows loading
            // and calls search again with the same keyword, which reports it again and rechecks
            // the network.
            mLoadingView.showFailed(true,9999)
            mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
            mLoadingView.setOnFailedClickListener { view ->
                mLoadingView.showLoading(true)
                mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                search(keyword)
            }
            return
        }
        //隐藏键盘
        hideSoftKeyboard()

        // Module search runs in the view model scope alongside the web load below and is not
        // awaited.
        viewModel.viewModelScope.launch {
            viewModel.searchModules(keyword)
        }

        // isSearching true shows the web view container; keyword must be set before buildSearchUrl
        // reads it.
        viewModel.isSearching.value=true
        viewModel.keyword.value=keyword
        val searchUrl = BaseSettingUtils.getInstance().searchUrl

        // A non-empty type selects the category form of the URL, which adds type and category_id.
        val isCategory=viewModel.type.value.isNullOrEmpty().not()

        //显示loading布局
        mLoadingView.showLoading(true)

        // History is written locally before the URL is known, so a search whose page later fails
        // to load is still recorded.
        PowerfulSearchUtils.addSearchHistory(keyword)//本地插入keyword数据

        // If the search URL, either token or the cookie allow-list is missing, settings are
        // requested first and the load waits for the result. On success, the URL is built from the
        // refreshed search URL, and an exception there finishes the activity. On failure, the
        // failed state is shown with the same retry as the offline case.
        if (searchUrl == null || StringUtils.isEmpty(searchUrl) || TextUtils.isEmpty(BaseSettingUtils.getInstance().thirdAppToken) ||
                TextUtils.isEmpty(BaseSettingUtils.getInstance().wapToken) ||
            SystemCookieUtil.getAllowdomainsIsEmpty()  ) {

            BaseSettingUtils.getInstance().register { init: Boolean ->
                if (init) {
                    try {
                        resetAndLoad(buildSearchUrl(BaseSettingUtils.getInstance().searchUrl, isCategory))
                    }catch (ex: java.lang.Exception) {
                        finish()
                    }
                } else{
                    mLoadingView.showFailed(true,9999)
                    mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                    mLoadingView.setOnFailedClickListener { view ->
                        mLoadingView.showLoading(true)
                        mLoadingView.setBackgroundColor(resources.getColor(R.color.white))
                        search(keyword)
                    }
                }



            }
        }else binding.flWebview.postDelayed({
            // With settings in place, the load is posted 100 ms later on the web view container
            // rather than run inline.
            resetAndLoad(buildSearchUrl(searchUrl, isCategory))
        }, 100)
    }

    /**
     * Uses & when the base URL already has a query and ? otherwise: "s" gives "s?keyword=..." and
     * "s?m=1" gives "s?m=1&keyword=...". The keyword is encoded with the platform default charset,
     * so "a b" becomes "a+b", and it must be non-null, as search sets it first. The category form
     * appends type unencoded and category_id, using 0 when categoryId is empty, as in
     * "s?keyword=x&type=2&category_id=0".
     */
    fun buildSearchUrl(searchUrl: String, isFromThread: Boolean): String {
        val separator = if (searchUrl.contains("?")) "&" else "?"
        if (!isFromThread) {
            return searchUrl + separator + "keyword=" + URLEncoder.encode(viewModel.keyword.value)
        }
        val value: CharSequence? = viewModel.categoryId.value
        val categoryId = if (value.isNullOrEmpty()) {
            "0"
        } else {
            viewModel.categoryId.value
        }
        return searchUrl + separator + "keyword=" + URLEncoder.encode(viewModel.keyword.value) +
                "&type=" + viewModel.type.value + "&category_id=" + categoryId
    }

    /**
     * 重置分享数据、同步cookie并加载。
     */
    private fun resetAndLoad(url: String?) {
        // Share fields are reset before each load, so a share from the new page does not reuse the
        // previous URL, text, image, bitmap, app link or wxParams. shareType returns to 1, and
        // shareTitle is left as it was.
        viewModel.shareUrl.value =""
        viewModel.shareContent.value = ""
        viewModel.shareImage.value = ""
        viewModel.shareBitmap.value = null
        viewModel.shareAppLink.value = ""
        viewModel.shareType.value = 1
        viewModel.wxParams.value=null

        // Cookies are synced for the target URL before loadWithReferer starts the request.
        SystemCookieUtil.syncBBSCookie(this@PowerfulSearchActivity, url)
        loadWithReferer(url)

    }

    /**
     * Runs after each page finishes. The bridge script is evaluated first, and QFH5ready is called
     * only in its completion callback, if the page defines it. The X5 and system paths pass that
     * callback in different argument positions. The loading view is dismissed right away, without
     * waiting for the script.
     */
    private fun injectAndroidJs() {
        if (WebViewSelector.isX5Enabled(iWebview)) {
            WebJsBridge.evaluateJsWithCallback(iWebview,  AndroidJsUtil.getAndroidJs(mContext), null) { _ ->
                WebJsBridge.evaluateJs(iWebview,"if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
            }
        } else {
            WebJsBridge.evaluateJsWithCallback(iWebview,  AndroidJsUtil.getAndroidJs(mContext), { _ ->
                WebJsBridge.evaluateJs(iWebview,"if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
            }, null)
        }
        mLoadingView.dismissLoadingView()
    }

    /**
     * webview Url加载
     */
    private fun loadWithReferer(url: String?) {
        // The Referer header is the URL itself; a null URL is loaded and sent as the text "null".
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = "" + url
        iWebview!!.loadUrl("" + url, extraHeaders)
    }

    // WebSettings.LOAD_DEFAULT
    private fun getCacheMode(): Int = -1

    /**
     * Every access goes through webviewStrategy, so the first read anywhere creates the web view.
     */
    private val iWebview: IWebview?
        get() = webviewStrategy!!.webview

    /**
     * Returns the cached holder while it has a web view. Otherwise it builds an X5 or system web
     * view from the isUseX5Core setting and caches the new holder. After onDestroy clears
     * currentStrategy, a later access would create a fresh web view.
     */
    private val webviewStrategy: WebViewHolder?
        get() {
            if (currentStrategy != null && currentStrategy!!.webview != null) {
                return currentStrategy
            }
            val realWebview: IWebview = if (BaseSettingUtils.getInstance().isUseX5Core) {
                CustomWebviewX5(this)
            } else {
                CustomWebview(this)
            }
            currentStrategy = WebViewHolder(realWebview)
            return currentStrategy
        }

    private var currentStrategy: WebViewHolder? = null
    /**
     * Request code 1 passes the chosen file URI to uploadMessage once, or null when the result is
     * not OK or has no intent, then clears it. Without a pending uploadMessage, the result is
     * dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1) {
            if (uploadMessage == null) {
                return
            }
            var result: Uri? = null
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.data
            }
            uploadMessage?.onReceiveValue(result)
            LogUtils.e("onActivityResult==>", "" + result)
            uploadMessage = null
        }
    }

    /**
     * Sets scaledDensity to the density recorded by AutoSizeConfig each time a view is created, so
     * sp sizes follow that density and no longer include the system font scale.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        context.resources.displayMetrics.scaledDensity = AutoSizeConfig.getInstance().initDensity * 1.0f
        return super.onCreateView(name, context, attrs)
    }

    /**
     * The X5 client's request-based navigation handler, which rebuilds the user agent for each
     * URL. tel: opens the dialer and app_name_pinyin links go to UrlRouter, both returning true.
     * Below Android O, http and https links are loaded here via resetAndLoad and the method
     * returns true. From O on it returns false so the web view loads them. Other schemes open in a
     * matching app if one exists, with the same version-based return value.
     */
    private  fun shouldOverrideRequest(request: WebResourceRequest): Boolean {
        LogUtils.e("aaaa", "" + request.url)
        val url:String= "" + request.url
        iWebview!!.setUserAgentString(UserAgentUtils.buildUserAgent(url,viewModel.userAgent.value))
        //拨号
        if (url.startsWith("tel:")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
            return true
        }

        //内链
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false)
            return true
        }

        //自己实现跳转
        if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetAndLoad(url)
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    /**
     * Follows the same rules as shouldOverrideRequest, for the system web view's request-based
     * callback.
     */
    private  fun afterShouldOverrideUrlLoading(request: android.webkit.WebResourceRequest): Boolean {
        LogUtils.e("aaaa", "" + request.url)
        val url:String= "" + request.url
        iWebview!!.setUserAgentString(UserAgentUtils.buildUserAgent(url,viewModel.userAgent.value))
        //拨号
        if (url.startsWith("tel:")) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
            return true
        }

        //内链
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false)
            return true
        }

        //自己实现跳转
        if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetAndLoad(url)
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    /**
     * String-based variant used by both clients, and it always returns true. http and https links
     * are loaded through resetAndLoad on every Android version, and unknown schemes show a toast
     * with the URL instead of launching another app.
     */
    private  fun afterShouldOverrideUrlLoading(thisurl:String): Boolean {
        com.zallalix.forum.activity.Forum.LogUtils.log(
            "",
            thisurl,
            "bbbbb"
        )
        //拨号
        if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        } else if (thisurl.startsWith(getString(R.string.app_name_pinyin))) {
            //内链
            UrlRouter.openLinkWithLogin(mContext, thisurl, false)
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https"))  {
            //自己实现跳转
            resetAndLoad(thisurl)
        } else {
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    Toast.makeText(mContext, "暂不支持当前Url类型==>$thisurl", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
        return true
    }


    /**
     * Adds the lazily created web view to flWebview, records its default user agent, then
     * configures one of two branches by engine. Both branches register two WebAppInterface
     * instances under QFNew and QFH5, pass viewModel.tag as webTag and use getCacheMode(). The
     * share dialog is built after either branch.
     */
    private fun setupWebview() {
        val mFrameLayout: FrameLayout = binding.flWebview
        mFrameLayout.addView(iWebview!!.getIView(), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // The default user agent is kept in the model, and the navigation handlers combine it per
        // URL through UserAgentUtils.
        viewModel.userAgent.value = iWebview!!.userAgentString
        iWebview!!.setAcceptThirdPartyCookies(true)
        if (WebViewSelector.isX5Enabled(iWebview)) {
            (iWebview)?.let {
                WebViewUtils.initX5WebView(it.getX5WebView())
            }
            val webviewBuilder = WebviewBuilder()
            webviewBuilder.enableCache = true
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent("",viewModel.userAgent.value)
            webviewBuilder.webTag = viewModel.tag.value
            webviewBuilder.cacheMode = getCacheMode()
            iWebview!!.setWebviewBuilderWithBuild(
                webviewBuilder
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, DensityUtils.dp2px(mContext, 50f)), "QFNew")
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, DensityUtils.dp2px(mContext, 50f)), "QFH5")
                    .setX5ViewClient(object : X5ViewClient() {
                        // URL-string navigation ends in afterShouldOverrideUrlLoading, and request
                        // navigation in shouldOverrideRequest.
                        override fun shouldOverrideUrlLoading(view: WebView?, thisurl: String): Boolean {
                        return afterShouldOverrideUrlLoading(thisurl)
                    }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                        return shouldOverrideRequest(request)
                    } })
                    .setX5FileChooser { uploadFile, fileChooserParams ->
                        LogUtils.e("onShowFileChooser==>", "执行了")
                        // The photo dialog is created on first use and prepared with the web
                        // view's file callback before it is shown; the lambda then returns true.
                        if (photoDialog == null) {
                            //初始化一个相册选图的dialog
                            initFileChooseDialog()
                        }
                        photoDialog?.prepareLegacyFileChooser(uploadFile, fileChooserParams)
                        photoDialog?.show()
                        true
                    }
                    .setX5ChromeClient(object : X5ChromeClient() {
                        // Every finished page gets the bridge script injected again, since each
                        // new page starts without it.
                        override fun onPageFinished(url: String?) {
                        super.onPageFinished(url)
                        injectAndroidJs()

                    }

                        // The alert cannot be cancelled by back or outside taps, so the page's
                        // JsResult is resolved through a button: Cancel calls cancel and OK calls
                        // confirm.
                        override fun onJsAlert(url: String?, message: String?, result: JsResult) {

                        val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                            .setTitle("提示")
                            .setMessage(message)
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> result.cancel() }
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which -> result.confirm() }
                        builder.setCancelable(false)
                        builder.create()
                        builder.show()
                    }

                        // Geolocation prompts are forwarded to WebViewHelper, wrapped in an
                        // adapter for the X5 callback type.
                        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                        WebViewHelper.checkGeolocationPermission(origin, X5GeolocationCallbackAdapter(
                            callback
                        ))
                    }

                        // Both buttons call handler.cancel, so a page with a certificate error is
                        // not loaded; the buttons only differ in label.
                        override fun onReceivedSslError(handler: SslErrorHandler, error: SslError?) {
                        val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                        builder.setMessage("SSL证书验证失败")
                        builder.setPositiveButton("确定") { dialog, which -> handler.cancel() }
                        builder.setNegativeButton("取消") { dialog, which -> handler.cancel() }
                        builder.create().show()
                    }
                    })
                    .setX5Interceptor(object : X5ResourceInterceptor() {
                        // Called off the UI thread. The cookie sync for each request URL is posted
                        // to the UI thread, and null is returned so the web view loads the
                        // resource itself.
                        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                            runOnUiThread {
                                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2")
                                val cookieKey: String = "" + request.url
                                SystemCookieUtil.syncBBSCookie(this@PowerfulSearchActivity.mContext,cookieKey)
                            }
                        return null
                    }

                        // URL-only variant: posts an empty task and leaves loading to the web
                        // view.
                        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                        runOnUiThread { }
                        return null
                    } }))
            // Downloads are handed to any app that handles ACTION_VIEW for the URL; if none
            // resolves, nothing happens.
            iWebview!!.getX5WebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Logger.info("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength)

                val uri = Uri.parse("" + url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        } else {
            (iWebview)?.let {
                // System branch: the same builder settings and bridge names, with
                // prepareFileChooser instead of the legacy variant and the platform client types.
                WebViewUtils.initWebView(it.getWebView())
            }
            val webviewBuilder = WebviewBuilder()
            webviewBuilder.enableCache = true
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent("",viewModel.userAgent.value)
            webviewBuilder.webTag = viewModel.tag.value
            webviewBuilder.cacheMode = getCacheMode()
            iWebview!!.setWebviewBuilderWithBuild(
                webviewBuilder
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, DensityUtils.dp2px(mContext, 50f)), "QFNew")
                    .addJsInterface(WebAppInterface(this, iWebview, true, 0, DensityUtils.dp2px(mContext, 50f)), "QFH5")
                    .setViewClient(object: SystemViewClient() {

                        // Request-based navigation here uses
                        // afterShouldOverrideUrlLoading(request), which follows the same rules as
                        // shouldOverrideRequest.
                        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest): Boolean {
                            return afterShouldOverrideUrlLoading(request)
                        }

                        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, thisurl: String): Boolean {
                        return afterShouldOverrideUrlLoading(thisurl)
                    } })
                    .setFileChooser { uploadFile, fileChooserParams ->
                        LogUtils.e("onShowFileChooser==>", "执行了")
                        if (photoDialog == null) {
                            //初始化一个相册选图的dialog
                            initFileChooseDialog()
                        }
                        photoDialog?.prepareFileChooser(uploadFile, fileChooserParams)
                        photoDialog?.show()
                        true
                    }
                    .setChromeClient(object : SystemChromeClient() {
                        override fun onPageFinished(url: String?) {
                        super.onPageFinished(url)
                        injectAndroidJs()

                    }

                        override fun onJsAlert(url: String?, message: String?, result: android.webkit.JsResult) {
                        val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                            .setTitle("提示")
                            .setMessage(message)
                            .setNegativeButton(
                                "取消"
                            ) { dialog, which -> result.cancel() }
                            .setPositiveButton(
                                "确定"
                            ) { dialog, which -> result.confirm() }
                        builder.setCancelable(false)
                        builder.create()
                        builder.show()
                    }

                        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                        WebViewHelper.checkGeolocationPermission(origin, GeolocationCallbackAdapter(callback))
                    }

                        override fun onReceivedSslError(handler: android.webkit.SslErrorHandler, error: android.net.http.SslError?) {
                        val builder = AlertDialog.Builder(this@PowerfulSearchActivity.mContext)
                        builder.setMessage("SSL证书验证失败")
                        builder.setPositiveButton("确定") { dialog, which -> handler.cancel() }
                        builder.setNegativeButton("取消") { dialog, which -> handler.cancel() }
                        builder.create().show()
                    }
                    })
                    .setResourceInterceptor(object : SystemResourceInterceptor() {
                        override fun shouldInterceptRequest(view: android.webkit.WebView?, request: android.webkit.WebResourceRequest): android.webkit.WebResourceResponse? {
                            runOnUiThread {
                                LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2")
                                val cookieKey: String = "" + request.url
                                SystemCookieUtil.syncBBSCookie(this@PowerfulSearchActivity.mContext,cookieKey)
                            }
                        return null
                    }

                        override fun shouldInterceptRequest(view: android.webkit.WebView?, url: String?): android.webkit.WebResourceResponse? {
                        runOnUiThread { }
                        return null
                    } })
                    )
            iWebview!!.getWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                Logger.info("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength)

                val uri = Uri.parse("" + url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
        // Share dialog of type 3 with refresh and copy actions; the share event handlers use it
        // once setupWebview has run.
        val shareDialogBuilder = ShareDialog.Builder(mContext, 3)
        shareDialogBuilder.refreshEnabled = true
        shareDialogBuilder.copyEnabled = true
        shareDialog = shareDialogBuilder.build()
    }

    /**
     * Teardown runs after super.onDestroy inside one try block, so a failure in any step silently
     * skips the later ones. It unregisters from the bus so handlers stop reaching the web view,
     * destroys the web view, drops the holder and empties flWebview.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            (window.decorView as ViewGroup).removeAllViews()
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this)
            }
            val generalWebViewContainer: ViewGroup = binding.flWebview
            iWebview!!.destroy()
            currentStrategy = null
            generalWebViewContainer.removeAllViews()
        } catch (igone: Exception) {

        }
    }

    /**
     * Goes back one page in the web view; the activity itself stays open.
     */
    private fun goBackWeb(activity: PowerfulSearchActivity) {
        iWebview!!.goBack()
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Fills defaults just before sharing. An empty url, or an empty or "undefined" app link,
     * becomes the current page URL, and empty title and content become the fixed text. A bitmap is
     * captured from the web view only if none is stored, so after resetAndLoad clears the fields a
     * share uses the current URL and a fresh capture.
     */
    private fun fillShareFromWebview() {
        //分享相关，一些默认值
        if (StringUtils.isEmpty(viewModel.shareUrl.value)) {
            viewModel.shareUrl.value = iWebview!!.getUrl2()
        }
        if (StringUtils.isEmpty(viewModel.shareTitle.value)) { //标题
            viewModel.shareTitle.value = "搜索"
        }
        if (StringUtils.isEmpty(viewModel.shareContent.value)) { //内容
            viewModel.shareContent.value = "搜索"
        }
        if (StringUtils.isEmpty(viewModel.shareImage.value)) { //图片
            viewModel.shareImage.value=""
        }
        if (viewModel.shareBitmap.value == null) { //截图
            viewModel.shareBitmap.value=ViewCaptureUtils.captureView(iWebview!!.getIView())
        }
        if (StringUtils.isEmpty(viewModel.shareAppLink.value) || viewModel.shareAppLink.value != null && viewModel.shareAppLink.value == "undefined") {
            viewModel.shareAppLink.value="" + iWebview!!.getUrl2()
        }
    }
}
