/*
 * Shows a searchable, paged list of goods from the forum service and returns the goods the user
 * picks to the caller. navToActivity stores the callback and the previously chosen goods in
 * companion fields, then starts the screen. init builds the adapter from those chosen goods and
 * fetches the first page. Each search edit and each load-more fetches again. Confirm rewrites the
 * selected items and passes them to the stored callback before closing.
 */
package com.zallalix.forum.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityAddGoodsBinding
import com.zallalix.forum.entity.live.LiveGoodsEntity
import com.zallalix.forum.newforum.adapter.AddGoodsAdapter
import com.cyrofen.base.apiservice.ForumService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import callback.ApiCallback
import network.ApiClient
import retrofit2.Call
import java.net.URLEncoder
import java.util.ArrayList

/**
 * @desc: 添加商品
 */
class AddGoodsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView, which init runs before getData, so the network callback can always
     * reach it.
     */
    private lateinit var addGoodsAdapter: AddGoodsAdapter

    /**
     * The first access inflates the layout, runs initExtraViews and sets it as the content view,
     * so whichever method touches viewBinding first also installs the screen.
     */
    private val viewBinding: ActivityAddGoodsBinding by lazy {
        ActivityAddGoodsBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    /**
     * Replaced on every search edit and URL-encoded as UTF-8 on each request.
     */
    private var keyWord = ""

    /**
     * Fetches the page reported by the pull recycler view for the current keyword. Non-null data
     * goes to the adapter and shows the content, null data shows the empty state, and failures
     * show the error view with the HTTP or return code.
     */
    private fun getData() {
        ApiClient.getInstance().create(ForumService::class.java)
            .getGoodsList(URLEncoder.encode(keyWord, "UTF-8"), viewBinding.pullRecyclerView.getmPage())
            .enqueue(object : ApiCallback<BaseEntity<List<ForumItemEntity>>>() {
                override fun onSuc(response: BaseEntity<List<ForumItemEntity>>?) {
                    try {
                        if (response?.data != null) {
                            addGoodsAdapter.updateGoods(response.data)
                            mLoadingView.showContent()
                        } else {
                            mLoadingView.showEmpty("")
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<List<ForumItemEntity>>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    mLoadingView.showError(httpCode)
                }

                // The server answered but with a non-success return code, which is shown as the
                // error.
                override fun onOtherRet(response: BaseEntity<List<ForumItemEntity>>?, ret: Int) {
                    mLoadingView.showError(ret)
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * Loading is shown before the first request, so the view stays in that state until one of
     * getData's callbacks switches it.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        initView()
        initListeners()
        mLoadingView.showLoading()
        getData()
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every text change fires a request, so typing "ab" issues two fetches, one for "a"
            // and one for "ab".
            override fun afterTextChanged(s: Editable?) {
                keyWord = if (s == null || s.isEmpty()) {
                    ""
                } else {
                    s.toString()
                }
                getData()
            }
        })
    }

    override fun setAppTheme() {

    }

    private fun initView() {
        // hasChooseList comes from the companion, so navToActivity must have set it before this
        // screen starts.
        addGoodsAdapter =
            AddGoodsAdapter(hasChooseList, R.layout.item_newforum_goods, ArrayList(),
                object : AddGoodsAdapter.GoodsSelectListener {
                    @SuppressLint("SetTextI18n")
                    override fun goodsSelect(
                        goodsEntitities: List<ForumItemEntity>
                    ) {
                        // The counter is rebuilt from the adapter's current selection, for example
                        // 3 selected goods gives "3/10".
                        viewBinding.tvSelectedNum.text = "${addGoodsAdapter.getSelectedGoods().size}/10"
                    }
                })

        // The lambda is the load-more listener and fetches again using the view's current page
        // number. The page size is set to 1.
        viewBinding.pullRecyclerView.setAdapterAndListener(
            addGoodsAdapter
        ) { _, _ ->
            getData()
        }.setLoadMoreEnabled(true).setmPageSize(1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> onBackPressed()
            // Each selected item gets type 4 and keeps its id as target_id, then its id becomes
            // "0". For example, id "25" becomes target_id "25" with id "0". The items are then
            // handed to the callback and the screen finishes.
            R.id.tv_confirm -> {
                val selectedGoods = addGoodsAdapter.getSelectedGoods()
                selectedGoods.forEach {
                    it.type = 4
                    it.target_id = it.id
                    it.id = "0"
                }
                callBack?.getData(selectedGoods)
                finish()
            }
        }
    }

    /**
     * The callback and chosen list live in static fields rather than Intent extras, so they
     * persist across the activity start.
     */
    companion object Instance {
        @JvmField
        var callBack: GetDataListener<List<ForumItemEntity>>? = null

        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            hasChooseList: List<LiveGoodsEntity>?,
            callBack: GetDataListener<List<ForumItemEntity>>?
        ) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            // Both fields are set before startActivity so init and initView can read them.
            this.callBack = callBack
            this.hasChooseList = hasChooseList
            context.startActivity(intent)
        }
    }
}
