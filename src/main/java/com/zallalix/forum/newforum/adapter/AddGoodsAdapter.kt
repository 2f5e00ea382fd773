/*
 * Shows goods as rows in a multi-select picker. Each item's isSelect flag lives in the adapter's
 * data, and the whole selected list goes to the GoodsSelectListener after every change. Each bind
 * recomputes hasSelected from AddGoodsActivity.hasChooseList, so goods chosen earlier appear
 * dimmed, ticked and unclickable. A tap toggles isSelect within a cap of ten, then rebinds only
 * that row.
 */
package com.zallalix.forum.newforum.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import imageloader.ImageLoader
import imageloader.ImageOptions
import com.zallalix.forum.R
import com.zallalix.forum.entity.live.LiveGoodsEntity
import com.zallalix.forum.newforum.activity.AddGoodsActivity
import com.cyrofen.base.entity.forum.newforum.ForumItemEntity
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder
import com.miterix.utilslibrary.LogUtil

class AddGoodsAdapter(hasChooseList:List<LiveGoodsEntity?>?, var layouResId: Int, var goodEntitities: ArrayList<ForumItemEntity>, var goodsSelectListener: GoodsSelectListener) : BaseQuickAdapter<ForumItemEntity, BaseViewHolder>(layouResId, goodEntitities) {

    /**
     * Scans every row for isSelect and builds a new list on each call, so callers get a snapshot;
     * with nothing selected it is empty.
     */
    fun getSelectedGoods(): List<ForumItemEntity> {
        val selectList = ArrayList<ForumItemEntity>()
        mData.iterator().forEach {
            if (it.isSelect) selectList.add(it)
        }
        return selectList
    }

    // Items already chosen in AddGoodsActivity are matched by id
    fun hasSelected(forumItemEntity: ForumItemEntity):Boolean{
        AddGoodsActivity.hasChooseList?.iterator()?.forEach {
            // Ids are compared as text: a numeric data id 42 becomes "42" and matches a row id of
            // "42"; a null data or id becomes "null".
            if(it.data?.id.toString() == forumItemEntity.id){
                return true
            }
        }
        return false
    }

    fun updateGoods(goodsEntitities: List<ForumItemEntity>) {
        // Refills the same list object handed to the base adapter, so its reference stays valid;
        // passing this very list would clear it before the copy.
        goodEntitities.clear()
        goodEntitities.addAll(goodsEntitities)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(goodsHolder: BaseViewHolder, forumItemEntity: ForumItemEntity) {
        val sdvImage:ImageView = goodsHolder.getView(R.id.sdv_image) as ImageView
        val tvTitle:TextView = goodsHolder.getView(R.id.tv_title) as TextView
        val tvPrice:TextView = goodsHolder.getView(R.id.tv_price) as TextView
        val rlChoose:RelativeLayout = goodsHolder.getView(R.id.rl_choose) as RelativeLayout
        val ivChoose:ImageView = goodsHolder.getView(R.id.iv_choose) as ImageView
        // Recomputed on every bind, so changes to AddGoodsActivity.hasChooseList show once a row
        // is redrawn.
        forumItemEntity.hasSelected = hasSelected(forumItemEntity)
        ImageLoader.loadUrlWith(sdvImage, "" + forumItemEntity.cover, ImageOptions.builder().centerCrop(true).placeholder(R.drawable.bg_corner_10_f2f2f2).error(R.drawable.bg_corner_10_f2f2f2).roundCorner(10).build())
        tvTitle.text = "" + forumItemEntity.title
        tvPrice.text = "" + forumItemEntity.price
        if(forumItemEntity.isSelect){
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        }else{
            ivChoose.setBackgroundResource(R.mipmap.icon_checkbox_unselect)
        }
        // Runs after the isSelect branch so a previously chosen item always shows the selected
        // icon, at half opacity, whatever its isSelect flag.
        if(forumItemEntity.hasSelected){
            goodsHolder.itemView.alpha = 0.5f
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        }else{
            goodsHolder.itemView.alpha = 1.0f
        }
        rlChoose.setOnClickListener {
            if(forumItemEntity.hasSelected){
                return@setOnClickListener
            }
            LogUtil.log("AddGoodsAdapter" , goodEntitities.toString())
            if(forumItemEntity.isSelect){
                forumItemEntity.isSelect = !forumItemEntity.isSelect
                goodsSelectListener.goodsSelect(getSelectedGoods())
            }else{
                // Checked only when selecting: with ten already selected (10 > 9) the toast
                // refuses; with nine the tenth is accepted. Deselecting skips the cap.
                if(getSelectedGoods().size > 9){
                    Toast.makeText(mContext,"最多可选择十个商品，请取消后再选",Toast.LENGTH_SHORT).show()
                }else{
                    forumItemEntity.isSelect = !forumItemEntity.isSelect
                    goodsSelectListener.goodsSelect(getSelectedGoods())
                }
            }
            // adapterPosition is read at click time, so it follows the row if items moved since
            // binding.
            notifyItemChanged(goodsHolder.adapterPosition)
        }
    }

    interface GoodsSelectListener {
        fun goodsSelect(goodsEntitities: List<ForumItemEntity>)
    }
}
