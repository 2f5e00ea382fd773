/*
 * Binds album items to a RecyclerView, either as a single-select picker or as a viewer where some
 * items are blurred and locked. onBindViewHolder picks a remote or local source by type and
 * decides per item whether to show it clearly or blurred behind an overlay. onItemClick then uses
 * that overlay's visibility as the lock state. In select mode it toggles the one selected index
 * and reports it through clickSelectListener. Otherwise a locked tap shows a membership dialog or
 * a toast, and an unlocked tap reports the item with false. setAllVisible changes the unlock flag
 * and rebinds every item.
 */
package com.zallalix.forum.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.qfui.rlayout.RRelativeLayout
import com.miterix.utilslibrary.StringUtils
import imageloader.ImageLoader
import imageloader.ImageOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class DatingalbumAdapter(private var isMyself: Boolean, private var allVisibled:Boolean,
    context: Context,
    list: List<PhotoInfoEntity>,
    private var canSelect: Boolean,
    selectIndex: Int,
    clickSelect: (PhotoInfoEntity, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one index, because every add is preceded by clear.
     */
    private var selectedIndexes = arrayListOf<Int>()
    private var mContext: Context = context
    private var items: List<PhotoInfoEntity> = list
    private var clickSelectListener: (PhotoInfoEntity, Boolean) -> Unit = clickSelect


    /**
     * selectIndex must be -1 or a valid index into list. When it is valid, the listener fires with
     * true during construction, before any binding.
     */
    init {
        if (selectIndex != -1) {
            selectedIndexes.clear()
            selectedIndexes.add(selectIndex)
            clickSelectListener.invoke(items[selectIndex], true)
        }
    }


    private fun onItemClick(index: Int, bean: PhotoInfoEntity, holder: MyHold, view: View) {

        // Tapping the selected item clears it and reports false, and tapping another item replaces
        // the selection and reports true: with [2] selected, tapping 2 gives [] and false, while
        // tapping 5 gives [5] and true.
        if (canSelect) {
            val isSelected =
                if (selectedIndexes.contains(index)) {
                    selectedIndexes.remove(index)
                    false
                } else {
                    selectedIndexes.clear()
                    selectedIndexes.add(index)
                    true
                }
            notifyDataSetChanged()
            clickSelectListener.invoke(bean, isSelected)
        } else {
            // The lock state is read from the overlay set in onBindViewHolder, so it reflects this
            // holder's last bind.
            if(holder.layerView.visibility==View.VISIBLE){//是锁定状态
                // Items with status 1 offer a dialog that leads to PayMakeFriendsActivity, and any
                // other status only shows a toast.
                if (bean.status == 1) {
                    val mCustomDialog = Custom2btnDialog(mContext)
                    mCustomDialog.setContent("开通会员，查看更多照片", "去开通", "取消")

                    mCustomDialog.confirmButton.setOnClickListener {
                        mCustomDialog.dismiss()
                        val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    mCustomDialog.cancelButton.setOnClickListener {
                        mCustomDialog.dismiss()
                    }


                    mCustomDialog.show()
                }else{
                    Toast.makeText(mContext,"待审图片暂不能查看",Toast.LENGTH_SHORT).show()
                }
                return
            }

            // An unlocked tap outside select mode always reports the item with false.
            clickSelectListener.invoke(bean, false)

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }




    /**
     * Rebinds every item, because the flag changes the lock state of every position.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllVisible(visibled: Boolean) {
        allVisibled = visibled
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Any exception thrown while binding is caught and ignored, so the holder keeps whatever
        // it showed before.
        try {

            val myHold = holder as MyHold
            val entityAlbum = items[position]//相册


            val bigUrl: String
            val isVideo: Boolean
            // Type 0 items take the local path and the local video flag, and every other type uses
            // the remote url and video_url.
            if (entityAlbum.type != 0) {
                bigUrl = entityAlbum.url
                isVideo = !StringUtils.isEmpty(entityAlbum.video_url)
            } else {   //type=0是本地
                bigUrl = entityAlbum.loaclUrl
                isVideo = entityAlbum.isLocalVideo
            }


            //缩略图
            if ((allVisibled || position == 0) && entityAlbum.status == 1||isMyself){

                if (isVideo) {
                    myHold.videoIcon.visibility = View.VISIBLE
                } else {
                    myHold.videoIcon.visibility = View.GONE
                }
                ImageLoader.loadUrlWith(
                        myHold.photoView,
                        "" + bigUrl,
                        ImageOptions.error(R.color.color_333333).apply {
                            centerCrop = true
                            errorId = R.color.color_333333
                            errorDrawable = null
                        }.build()
                )
                myHold.layerView.visibility = View.GONE
            } else {
                // Hidden items load with a blur of radius 35 and sampling 1, and the overlay is
                // made visible, which onItemClick then treats as locked.
                Glide.with(mContext)
                        .load(bigUrl)
                        .placeholder(R.color.color_333333)
                        .error(R.color.color_333333)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(35, 1)))
                        .into(myHold.photoView)
                myHold.layerView.visibility = View.VISIBLE
            }
            //选择相关
            if (canSelect) {
                myHold.selectIcon.visibility = View.VISIBLE
                if (selectedIndexes.contains(position)) {
                    myHold.selectIcon.setImageResource(R.mipmap.ic_checkbox_select)
                } else {
                    myHold.selectIcon.setImageResource(R.mipmap.picture_unselected)
                }
            } else {
                myHold.selectIcon.visibility = View.GONE
            }

            //点击事件相关
            myHold.itemView.setOnClickListener {
                onItemClick(position, entityAlbum, myHold, it)
            }
        } catch (e: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHold(LayoutInflater.from(mContext).inflate(R.layout.item_datingablum, parent, false))
    }

    /**
     * layerView's visibility is both the lock overlay and the lock flag read on click.
     */
    class MyHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoView: ImageView = itemView.findViewById(R.id.iv_datingablum)
        var videoIcon: ImageView = itemView.findViewById(R.id.iv_isVideo_datingablum)
        var selectIcon: ImageView = itemView.findViewById(R.id.iv_isSelect_datingablum)
        var layerView: RRelativeLayout = itemView.findViewById(R.id.layer_datingablum)

    }
}
