/*
 * Shows a bottom sheet of live-stream goods in one of two modes chosen by type. Type 0 is an
 * editable list whose adapter rows start with a placeholder entry holding only nulls. For liveId
 * -1 that list is kept in preferences under "goods" (ids) and "goodsList" (objects), which are
 * rewritten after every add or delete. For other liveId values it is read from and changed through
 * LiveApi calls. Any other type shows a read-only server list, and clicking an item dismisses the
 * sheet and posts an event on the app bus. loadGoods is the single entry point for filling the
 * list, and dismiss reports the final count through GoodsNumListener.
 */
package com.zallalix.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.BottomAddGoodsAdapter
import com.zallalix.forum.activity.adapter.BottomGoodsAdapter
import com.zallalix.forum.databinding.DialogLiveBottomGoodsBinding
import com.zallalix.forum.entity.live.LiveGoodsEntity
import com.zallalix.forum.entity.live.goodDataBean
import com.zallalix.forum.newforum.activity.AddGoodsActivity
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity
import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.miterix.utilslibrary.DensityUtils
import callback.ApiCallback
import preference.PreferenceHelper
import network.ApiClient
import api.LiveApi
import app.live.productCreateUrl
import app.live.productDeleteUrl
import app.live.productIndexUrl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * A type of 0 selects the editing mode, and a liveId of -1 selects local preference storage
 * instead of the server. The context must be an Activity, because the cast below throws
 * ClassCastException otherwise.
 */
class BottomAddGoodsDialog(context: Context, private val type: Int, private var liveId: Int) : BottomSheetDialog(context) {
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var adapter: BottomAddGoodsAdapter? = null
    private var goodsAdapter: BottomGoodsAdapter? = null
    private var goodsNumListener: GoodsNumListener? = null
    private var maxHeight: Int = 0
    private lateinit var bottomSheet: FrameLayout
    /**
     * The first access inflates the layout and calls setContentView. init reads binding before it
     * looks up design_bottom_sheet, so that container already exists when findViewById runs.
     */
    private val binding: DialogLiveBottomGoodsBinding by lazy {
        DialogLiveBottomGoodsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val activity: Activity = context as Activity
    /**
     * Set to false after the first collapse, so only that first collapse closes the sheet.
     */
    private var autoDismiss = true

    init {
        // Caps the sheet at half the screen; for example, a 1920 px tall screen gives 960. onStart
        // computes this again.
        maxHeight = DensityUtils.getScreenHeight(activity) / 2

        binding.rlInfoDialogLiveBottomGoods.visibility = View.GONE
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        behavior = BottomSheetBehavior.from(bottomSheet)
        // Touches outside the sheet do not cancel it; the close button, hiding or the first
        // collapse close it.
        setCanceledOnTouchOutside(false)
        if (type == 0) {
            binding.titleDialogLiveBottomGoods.text = "添加商品"
        } else {
            binding.titleDialogLiveBottomGoods.text = "全部商品"
        }
        binding.closeDialogLiveBottomGoods.setOnClickListener { dismiss() }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        binding.rvDialogLiveBottomGoods.layoutManager = linearLayoutManager
        val defaultItemAnimator = DefaultItemAnimator()
        binding.rvDialogLiveBottomGoods.setItemAnimator(defaultItemAnimator)
        // Fills the list right away, so in local mode the adapter and its rows exist before the
        // first show.
        loadGoods()
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 首次收起时关闭对话框
                if (autoDismiss && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    autoDismiss = false
                    dismiss()
                }
                // Swiping the sheet fully away closes the dialog every time, whatever autoDismiss
                // holds.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 滑动时回调
            }
        })
    }

    fun setLiveIdValue(liveId: Int) {
        this.liveId = liveId
    }

    /**
     * The reported number is the row count minus one, floored at zero; for example, four rows
     * report 3. Only the editing adapter is counted, so the read-only mode always reports 0.
     */
    override fun dismiss() {
        // 第一项为添加按钮，不计入商品数量
        goodsNumListener?.onGoodsNumChanged(
            if ((adapter?.goods?.size ?: 0) > 1) (adapter?.goods?.size ?: 0) - 1 else 0
        )
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The root's height reflects the last layout pass, so on the first start it can still be
        // 0.
        maxHeight = DensityUtils.getScreenHeight(activity) / 2
        binding.rootDialogLiveBottomGoods.maxHeight = maxHeight
        // For example, with maxHeight 960 a 600 px root gives a peek height of 600, while a 1200
        // px root is clamped to 960.
        if (binding.rootDialogLiveBottomGoods.height < maxHeight) {
            behavior?.peekHeight = binding.rootDialogLiveBottomGoods.height
        } else {
            behavior?.peekHeight = maxHeight
        }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hands the current rows, placeholder included, to AddGoodsActivity and receives the picked
     * items through the listener.
     */
    private fun navigateToAddGoods() {
        val selectedGoods = adapter?.goods
        AddGoodsActivity.Instance.navToActivity(activity, selectedGoods, object : GetDataListener<List<ForumItemEntity>> {
            override fun getData(data: List<ForumItemEntity>) {
                if (liveId == -1) {
                    var oldGoodsArray = JSONArray()
                    var oldGoodsListArray = JSONArray()
                    val goodsData = PreferenceHelper.getInstance().getString("goods", null)
                    val goodsListData = PreferenceHelper.getInstance().getString("goodsList", null)
                    // Stored data is parsed only when "goods" exists. Any parse error is
                    // swallowed, and each array keeps whatever it held when the exception was
                    // raised.
                    if (goodsData != null) {
                        try {
                            oldGoodsArray = JSONArray(goodsData)
                            oldGoodsListArray = JSONArray(goodsListData)
                        } catch (e: Exception) {
                        }
                    }
                    // Picked items are appended after the stored ones, so the id array and the
                    // object array grow in step.
                    for (i in 0 until data.size) {
                        try {
                            val entity = data[i]
                            oldGoodsArray.put(entity.target_id)
                            val oldGoodsObj = JSONObject()
                            // target_id is converted with toInt, and price is saved under "price",
                            // which loadGoods reads back into price_format.
                            oldGoodsObj.put("id", entity.target_id.toInt())
                            oldGoodsObj.put("cover", entity.cover)
                            oldGoodsObj.put("title", entity.title)
                            oldGoodsObj.put("price", entity.price)
                            oldGoodsObj.put("url", "" + entity.url)
                            oldGoodsListArray.put(oldGoodsObj)
                        } catch (e: JSONException) {
                        }
                    }
                    PreferenceHelper.getInstance().putString("goods", oldGoodsArray.toString())
                    PreferenceHelper.getInstance().putString("goodsList", oldGoodsListArray.toString())
                    // Rebuilds the rows from the updated "goodsList", so the new items appear
                    // after the placeholder.
                    loadGoods()
                } else {
                    // Sends every picked target id in one request; a success reloads the whole
                    // list from the server.
                    val ids = IntArray(data.size)
                    for (i in data.indices) {
                        ids[i] = data[i].target_id.toInt()
                    }
                    ApiClient.getInstance().create(LiveApi::class.java).addLiveGoods(productCreateUrl, liveId, ids).enqueue(object : ApiCallback<BaseEntity<String>>() {
                        override fun onSuc(response: BaseEntity<String>?) {
                            loadGoods()
                        }

                        override fun onAfter() {
                        }

                        override fun onFail(call: retrofit2.Call<BaseEntity<String>>?, t: Throwable, httpCode: Int) {
                        }

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                            // A non-success return code shows the server's text as a toast;
                            // transport failures are silent.
                            Toast.makeText(activity, "" + response?.text, Toast.LENGTH_SHORT).show()
                        }
                    })
                }
            }
        })
    }

    /**
     * In local mode the row at pos is removed, then both preference arrays are rebuilt from the
     * remaining rows. In server mode the row is removed only after the request succeeds, and it is
     * found by id rather than by pos.
     */
    private fun deleteGoods(id: Int, pos: Int) {
        if (liveId == -1) {
            adapter?.goods?.removeAt(pos)
            adapter?.notifyDataSetChanged()
            val oldGoodsArray = JSONArray()
            val oldGoodsListArray = JSONArray()
            // The loop starts at 1 to skip the placeholder. For example, the placeholder plus two
            // rows rewrites entries 1 and 2. With no adapter the bound falls back to 1, so nothing
            // is written beyond empty arrays.
            for (i in 1 until (adapter?.goods?.size ?: 1)) {
                try {
                    val detail = adapter?.goods?.get(i)?.data
                    oldGoodsArray.put(detail?.id)
                    val oldGoodsObj = JSONObject()
                    oldGoodsObj.put("id", detail?.id)
                    oldGoodsObj.put("cover", detail?.cover)
                    oldGoodsObj.put("title", detail?.title)
                    // price_format is written back under "price", matching the key that loadGoods
                    // reads.
                    oldGoodsObj.put("price", detail?.price_format)
                    oldGoodsObj.put("url", detail?.url + "")
                    oldGoodsListArray.put(oldGoodsObj)
                } catch (e: JSONException) {
                }
            }
            PreferenceHelper.getInstance().putString("goods", oldGoodsArray.toString())
            PreferenceHelper.getInstance().putString("goodsList", oldGoodsListArray.toString())
        } else {
            ApiClient.getInstance().create(LiveApi::class.java).removeLiveGoods(productDeleteUrl, liveId, id).enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    // Searches by goods id because the list may have been reloaded since the
                    // click; if no row matches, nothing is removed.
                    val index = adapter?.goods?.indexOfFirst { it?.data?.id == id } ?: -1
                    if (index >= 0) {
                        adapter?.goods?.removeAt(index)
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onAfter() {
                }

                override fun onFail(call: retrofit2.Call<BaseEntity<String>>?, t: Throwable, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                    Toast.makeText(activity, "" + response?.text, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    fun loadGoods() {
        // Only the editing mode with liveId -1 reads preferences; every other combination asks the
        // server.
        if (type == 0) {
            if (liveId == -1) {
                ensureAdapter()
                val goodsList: MutableList<LiveGoodsEntity> = ArrayList<LiveGoodsEntity>()
                // The placeholder with all-null fields always sits at index 0, ahead of the stored
                // goods.
                val itemEntity = LiveGoodsEntity(null, null, null)
                goodsList.add(0, itemEntity)
                val goodsListData = PreferenceHelper.getInstance().getString("goodsList", null)
                if (goodsListData != null) {
                    // Rows are added as they are parsed, so a bad entry keeps the rows before it
                    // and drops the rest.
                    try {
                        val goodsArray = JSONArray(goodsListData)
                        for (i in 0 until goodsArray.length()) {
                            val goodsObj = goodsArray.getJSONObject(i)
                            val goodDataBean = goodDataBean(
                                id = goodsObj.getInt("id"),
                                title = goodsObj.getString("title"),
                                cover = goodsObj.getString("cover"),
                                price_format = goodsObj.getString("price"),
                                url = goodsObj.getString("url")
                            )
                            val entity = LiveGoodsEntity(null, null, null)
                            entity.data = goodDataBean
                            goodsList.add(entity)
                        }
                    } catch (e: Exception) {
                    }
                }
                adapter?.setData(goodsList)
            } else {
                requestData()
            }
        } else {
            requestData()
        }
    }

    fun getGoodsCount(): Int {
        // Counts only the read-only adapter, so it returns 0 in editing mode or before any server
        // list has been shown.
        return goodsAdapter?.itemCount ?: 0
    }

    /**
     * Creates the editing adapter once, so its listener is attached a single time however often
     * the list reloads.
     */
    private fun ensureAdapter() {
        if (adapter == null) {
            adapter = BottomAddGoodsAdapter(activity)
            binding.rvDialogLiveBottomGoods.adapter = adapter
            adapter?.setDeleteListener(object : BottomAddGoodsAdapter.GoodsListener {
                override fun onDelete(id: Int, pos: Int) {
                    deleteGoods(id, pos)
                }

                // The id passed in is ignored; the add screen always receives the current rows.
                override fun onAdd(id: Int) {
                    navigateToAddGoods()
                }

                override fun onUrlClick(url: String) {
                    val bundle = Bundle()
                    // Opens the link in the web view activity, passed under the "url" extra.
                    bundle.putString("url", url)
                    val intent = Intent(activity, SystemWebviewActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            })
        }
    }

    fun reloadGoods() {
        loadGoods()
    }

    override fun show() {
        super.show()
        // Posting waits until the sheet has gone through layout before expanding it, so the
        // expanded state applies to its measured size.
        bottomSheet.post {
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun requestData() {
        ApiClient.getInstance().create(LiveApi::class.java).getLiveGoods(productIndexUrl, liveId).enqueue(object : ApiCallback<BaseEntity<List<LiveGoodsEntity>>>() {
            override fun onSuc(response: BaseEntity<List<LiveGoodsEntity>>?) {
                if (type == 0) {
                    ensureAdapter()
                    // If data is missing or is not a MutableList, an empty list is used instead.
                    // The placeholder is then inserted at index 0 of that same list object.
                    var goodsList: MutableList<LiveGoodsEntity> = response?.data as? MutableList<LiveGoodsEntity> ?: ArrayList<LiveGoodsEntity>()
                    val itemEntity = LiveGoodsEntity(null, null, null)
                    goodsList.add(0, itemEntity)
                    adapter?.setData(goodsList)
                } else {
                    if (response?.data != null && response.data.size > 0) {
                        if (adapter == null) {
                            goodsAdapter = BottomGoodsAdapter(activity)
                            binding.rvDialogLiveBottomGoods.adapter = goodsAdapter
                            // 点击事件回传
                            goodsAdapter?.bindListener { selectId ->
                                dismiss()
                                MyApplication.getBus().post("start_floatingView:" + selectId)
                            }
                        }
                        goodsAdapter?.setData(response.data)
                        // A non-empty result shows the list and hides the empty view; a null or
                        // empty result does the opposite.
                        binding.llEmptyDialogLiveBottomGoods.visibility = View.GONE
                        binding.rvDialogLiveBottomGoods.visibility = View.VISIBLE
                    } else {
                        binding.llEmptyDialogLiveBottomGoods.visibility = View.VISIBLE
                        binding.rvDialogLiveBottomGoods.visibility = View.GONE
                    }
                }
            }

            override fun onAfter() {
            }

            override fun onFail(call: retrofit2.Call<BaseEntity<List<LiveGoodsEntity>>>?, t: Throwable, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<List<LiveGoodsEntity>>?, ret: Int) {
            }
        })
    }

    fun setOnGoodsNumListener(goodsNumListener: GoodsNumListener?) {
        // Passing null stops dismiss from reporting any count.
        this.goodsNumListener = goodsNumListener
    }

    interface GoodsNumListener {
        fun onGoodsNumChanged(num: Int)
    }
}
