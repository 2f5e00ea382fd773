/*
 * Backs a RecyclerView list of hot posts. Each row shows a cover image whose height follows the
 * attachment's aspect ratio, plus the author's avatar and name, a like count and a like button.
 * The data lives in infoFlowPaiHotEntities, the same list handed to the base adapter. setData and
 * addData fill it through convertItems, convert binds each row, and updateLikeCount and
 * setItemLiked change like state from outside. A like tap plays an animation, changes the count
 * and icon locally at its end, then calls sendLikeRequest. That call puts the old state back if
 * the server call fails.
 */
package com.zallalix.forum.activity.Pai.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zallalix.forum.R
import com.zallalix.forum.activity.Forum.UserUtils
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.activity.My.PersonHomeActivity
import com.zallalix.forum.activity.Pai.ImageTintUtil
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.BaseView
import com.cyrofen.base.apiservice.PaiService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiHotEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity
import com.cyrofen.base.util.AvatarLoader
import com.cyrofen.base.util.DigitsUtils
import com.cyrofen.base.util.DrawableTintUtil
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter
import com.cyrofen.skinlibrary.helper.ConfigHelper
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.ClickUtils

import imageloader.ImageLoader
import imageloader.ImageOptions

import json.JsonParser

import user.UserManager

import network.ApiClient

import callback.ApiCallback

import app.prinevo.PrineVoHolder

import retrofit2.Call

class PaiHotVedioAdapter(
    var layoutResId: Int,
    var infoFlowPaiHotEntities: ArrayList<InfoFlowPaiHotEntity>,
) : BaseQuickAdapter<InfoFlowPaiHotEntity, BaseView>(layoutResId, infoFlowPaiHotEntities) {
    /**
     * Placeholder and error colors for the cover. convert picks one at random each time it binds a
     * row.
     */
    private val colorResIds: IntArray = intArrayOf(
        R.color.color_1,
        R.color.color_2,
        R.color.color_3,
        R.color.color_4,
        R.color.color_5,
        R.color.color_6,
        R.color.color_7,
        R.color.color_8
    )

    /**
     * Appends parsed items and reports only the new range. For example, 10 rows plus 4 new items
     * gives notifyItemRangeInserted(10, 4), and a null or empty input inserts 0.
     */
    fun addData(items: List<ModuleItemEntity>?) {
        val size = infoFlowPaiHotEntities.size
        infoFlowPaiHotEntities.addAll(convertItems(items))
        notifyItemRangeInserted(size, convertItems(items).size)
    }

    fun clear() {
        infoFlowPaiHotEntities.clear()
        notifyDataSetChanged()
    }

    /**
     * Binds one row. Views are fetched once per bind and captured by the click listeners below, so
     * those listeners act on this holder's current views.
     */
    override fun convert(holder: BaseView, item: InfoFlowPaiHotEntity) {
        val ll_zan = holder.getView<LinearLayout>(R.id.ll_zan)
        val tv_content = holder.getView<TextView>(R.id.tv_content)
        val tv_zan_num = holder.getView<TextView>(R.id.tv_zan_num)
        val imv_zan = holder.getView<ImageView>(R.id.imv_zan)
        val rImageView = holder.getView<ImageView>(R.id.riv_content)

        // nextInt(7) returns 0..6, so a rebind of the same row can show a different placeholder
        // color.
        val colorIndex = java.util.Random().nextInt(7)
        val colorId = colorResIds[colorIndex]
        // A null attaches list is treated as no attachments, which takes the else branch with no
        // cover size change.
        val attachList = item.attaches ?: arrayListOf()

        if (attachList.isNotEmpty()) {
            // 宽高比限制在 0.33 到 (半屏宽 / 116dp) 之间
            var height = attachList[0].width * 1.0f / attachList[0].height
            val maxHeight =
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 35f)) / 2 * 1.0f / DensityUtils.dpToPx(
                    mContext,
                    116f
                )
            if (height > maxHeight) {
                height = maxHeight
            }

            // This is the column width before any ratio is applied, 505px in the example above.
            val minHeight =
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 35f)) / 2 * 1.0f

            if (height < 0.33f) {
                height = 0.33f
            }

            // Height is column width divided by the clamped ratio. A 1000x500 image gives 505/2.0
            // = 252px, and a 500x2000 image (0.25, raised to 0.33) gives about 1530px.
            val containerLP =
                minHeight.toInt() / height
            val params = rImageView.layoutParams
            params.height = containerLP.toInt()
            rImageView.layoutParams = params

            // String concatenation turns a null url into the text "null" rather than passing null
            // to the loader.
            val coverUrl: String =
                "" + attachList.get(0).url

            ImageLoader.loadUrlWith(
                rImageView, coverUrl, ImageOptions
                    .placeholder(colorId)
                    .error(colorId)
                    .errorDrawable(null)
                    .roundCornerDp(4)
                    .centerCrop()
                    .build()
            )

            // Only attachments of type 2 show the duration label; every other type hides it so a
            // recycled row does not keep an old label.
            if (attachList.get(0).type == 2) {
                holder.setText(R.id.tv_video, item.video_time)
                holder.setVisible(R.id.tv_video, true)
            } else {
                holder.setVisible(R.id.tv_video, false)
            }

        } else {
            holder.setVisible(R.id.tv_video, false)

            ImageLoader.loadUrlWith(
                rImageView,
                "",
                ImageOptions
                    .placeholder(colorId)
                    .error(colorId)
                    .errorDrawable(null)
                    .roundCornerDp(4)
                    .centerCrop()
                    .build()
            )
        }

        var sdv_head = holder.getView<ImageView>(R.id.sdv_head)
        // When author is null, none of the avatar, name, count, like icon or badge is rebound, so
        // those views keep whatever a previous row set.
        if (item.author != null) {
            val uri: Uri = Uri.parse("" + item.author.avatar)
            AvatarLoader.loadAvatar(sdv_head, uri)
            sdv_head.setOnClickListener {
                val intent = Intent(mContext, PersonHomeActivity::class.java)

                intent.putExtra("uid", "" + item.author.uid)
                mContext.startActivity(intent)
            }

            holder.setText(R.id.tv_name, item.author.username)
            tv_zan_num.setText("" + item.like_num)

            // The plain icon is used unless hasLiked() returns true; the liked icon is tinted
            // through ImageTintUtil.
            if (item.hasLiked() != true) {
                imv_zan.setImageResource(
                    R.mipmap.icon_home_like_white
                )
            } else {
                var likedDrawable = ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.icon_like_small_pressed
                )


                ImageTintUtil.setTintedDrawable(mContext, likedDrawable, imv_zan)
            }

            if (item.author.tags.is_join_meet == 1) {

                holder.setVisible(R.id.iv_friend, true)
            } else {
                holder.setVisible(R.id.iv_friend, false)
            }
        }

        //      处理点赞
        holder.setVisible(R.id.ll_zan, true)
        holder.getView<View>(R.id.ll_zan).setOnClickListener {
            // The row stays unclickable until sendLikeRequest's onAfter, the fast-double-click
            // branch or the login branch turns it back on. This blocks a second tap while a
            // request is in flight.
            holder.getView<View>(R.id.ll_zan).setClickable(false)

            // When the user is not logged in, the login screen opens and clickability is restored,
            // so the row can be tapped again after login.
            if (UserManager.getInstance().isLogin) {
                // A tap that counts as a fast double click does nothing except make the row
                // clickable again.
                if (ClickUtils.isFastDoubleClick().not()) {
                    holder.getView<View>(R.id.ll_zan).setEnabled(false);
                    // The like state is captured at tap time, so the animation-end code flips from
                    // this value even if the item changes meanwhile.
                    val isLiked = item.is_liked

                    //animator
                    val animator = AnimatorInflater.loadAnimator(
                        mContext,
                        R.animator.btn_like_click
                    ) as AnimatorSet
                    animator.setTarget(imv_zan)
                    animator.start()
                    // The listener is attached after start(). The end callback still arrives
                    // because the set finishes on a later frame; the start callback, which does
                    // nothing here, may already have passed.
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }

                        // Local update before the server answers. For example, a liked item at 12
                        // becomes 11 with the plain icon, and an unliked one becomes 13 with the
                        // tinted icon. is_liked is flipped to match.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // This is the text shown before the change. sendLikeRequest puts it
                            // back if the request fails.
                            val oldLikeNum = "" + tv_zan_num.text
                            try {
                                // The count is only changed when its text has no "w" and parses as
                                // an Int. A parse error is swallowed and the shown count stays as
                                // it was.
                                if (("" + item.like_num).contains("w").not()) {
                                    var replyNum = ("" + item.like_num).toInt()
                                    if (isLiked == 1) {
                                        replyNum--
                                    } else if (isLiked == 0) {
                                        replyNum++
                                    }
                                    item.like_num = replyNum
                                    holder.setText(R.id.tv_zan_num, "" + replyNum)
                                }
                            } catch (e: Exception) {
                            }

                            // An is_liked value other than 0 or 1 leaves icon and state untouched,
                            // but the request below is still sent.
                            if (isLiked == 1) {
                                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                                item.is_liked = 0;
                            } else if (isLiked == 0) {

                                imv_zan.setImageDrawable(
                                    DrawableTintUtil.tintDrawable(
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.mipmap.icon_like_small_pressed
                                        ),
                                        ConfigHelper.getColorMainInt(mContext)
                                    )
                                )
                                item.is_liked = 1;
                            }
                            sendLikeRequest(
                                item.id,
                                ll_zan,
                                tv_zan_num,
                                imv_zan,
                                oldLikeNum,
                                item
                            )
                        }
                    })

                    // This runs right after start(), before the animation ends. sendLikeRequest
                    // disables the row again when it is called.
                    ll_zan.setEnabled(true)
                } else {
                    ll_zan.isClickable = true
                }


            } else {
                // After this the row is made clickable again, because the tap handler turned
                // clickability off before the login check.
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                ll_zan.isClickable = true
            }
        }

        rImageView.isClickable = true
        // The cover and the whole row open the same item.direct link through UrlRouter.
        rImageView.setOnClickListener {
            UrlRouter.openLinkWithLogin(
                mContext,
                item.direct,
                false
            )
        }

        tv_content.text = DigitsUtils.toSpannable(mContext, tv_content, item.content)
        tv_content.text = DigitsUtils.toSpannableWithOptions(
            mContext,
            false,
            tv_content,
            "" + item.content,
            "" + item.content,
            null,
            0,
            0,
            0,
            false,
            0
        )

        holder.itemView.setOnClickListener {

            UrlRouter.openLinkWithLogin(mContext, item.direct, false)

        }
    }

    /**
     * The whole list is replaced, and the whole data set is reported as changed.
     */
    fun setData(items: List<ModuleItemEntity>?) {
        // A null or empty input leaves the list empty, because convertItems returns a new empty
        // list.
        infoFlowPaiHotEntities.clear()
        infoFlowPaiHotEntities.addAll(convertItems(items))
        notifyDataSetChanged()
    }

    /**
     * Returns a new list on every call. Each item's getData() is parsed into an
     * InfoFlowPaiHotEntity in input order, and null or empty input gives an empty list.
     */
    fun convertItems(items: List<ModuleItemEntity>?): List<InfoFlowPaiHotEntity> {
        if (!items.isNullOrEmpty()) {
            val content = ArrayList<InfoFlowPaiHotEntity>()
            for (item in items) {
                content.add(JsonParser.parseObject(item.getData(), InfoFlowPaiHotEntity::class.java))
            }
            return content
        }
        return ArrayList()
    }

    /**
     * Sends the like toggle for tid with fixed arguments 0 and 2. On entry, the entity already
     * holds the state flipped at animation end.
     */
    private fun sendLikeRequest(
        tid: Int,
        ll_zan: LinearLayout,
        tv_zan_num: TextView,
        imv_zan: ImageView,
        old_like_num: String,
        infoFlowPaiHotEntity: InfoFlowPaiHotEntity,

        ) {
        ll_zan.setEnabled(false);
        ApiClient.getInstance().create(PaiService::class.java).requestPaiLike(
            "" + tid,
            0, 2
        )
            .enqueue(object : ApiCallback<BaseEntity<Void>>() {
                // Re-enables the row, undoing both the setClickable(false) from the tap and the
                // setEnabled(false) above.
                override fun onAfter() {
                    ll_zan.setEnabled(true)
                    ll_zan.setClickable(true)
                }

                // Rolls back the local change. If hasLiked() reports liked, the item is set
                // unliked with one less like, and otherwise the reverse. For example, a tap from
                // 12 unliked made it 13 liked, and a failure returns it to 12 unliked with the
                // text "12".
                override fun onFail(call: Call<BaseEntity<Void>>?, t: Throwable?, httpCode: Int) {
                    tv_zan_num.setText(old_like_num)
                    if (infoFlowPaiHotEntity.hasLiked() == true) {
                        infoFlowPaiHotEntity.is_liked = 0;
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num - 1
                        imv_zan.setImageResource(
                            R.mipmap.icon_home_like_white
                        )
                    } else {
                        infoFlowPaiHotEntity.is_liked = 1;
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num + 1
                        imv_zan.setImageDrawable(
                            DrawableTintUtil.tintDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.mipmap.icon_like_small_pressed
                                ),
                                ConfigHelper.getColorMainInt(mContext)
                            )
                        )
                    }
                }

                // A server reply with a non-success code is rolled back the same way as a network
                // failure.
                override fun onOtherRet(response: BaseEntity<Void>?, ret: Int) {
                    tv_zan_num.setText(old_like_num)
                    if (infoFlowPaiHotEntity.hasLiked() == true) {
                        infoFlowPaiHotEntity.is_liked = 0;
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num - 1
                        imv_zan.setImageResource(
                            R.mipmap.icon_home_like_white
                        )
                    } else {
                        infoFlowPaiHotEntity.is_liked = 1;
                        infoFlowPaiHotEntity.like_num = infoFlowPaiHotEntity.like_num + 1
                        imv_zan.setImageDrawable(
                            DrawableTintUtil.tintDrawable(
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.mipmap.icon_like_small_pressed
                                ),
                                ConfigHelper.getColorMainInt(mContext)
                            )
                        )
                    }
                }

                // is_liked here is the state after the tap. When it is 0, the log call gets title
                // and 1; otherwise it gets content and 2.
                override fun onSuc(response: BaseEntity<Void>?) {
                    if (infoFlowPaiHotEntity.is_liked == 0) {
                        PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(
                            UserUtils.getUserId(),
                            "" + tid, "" + infoFlowPaiHotEntity.title, 1, "6"
                        )
                    } else {
                        PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(
                            UserUtils.getUserId(),
                            "" + tid, "" + infoFlowPaiHotEntity.content, 2, "6"
                        )
                    }
                }
            })
    }

    /**
     * Linear scan that returns the first row whose id matches, or -1 when none does.
     */
    private fun indexOfId(sideId: Int): Int {
        val size: Int = infoFlowPaiHotEntities.size
        for (i in 0 until size) {
            if (sideId == infoFlowPaiHotEntities.get(i).id) {
                return i
            }
        }
        return -1
    }


    /**
     * Changes like state by post id and does nothing when the id is absent. The count moves by one
     * on every call whatever the current state, so two calls with like = true on 12 give 14.
     */
    fun updateLikeCount(sideId: Int, like: Boolean) {
        val index = indexOfId(sideId)
        if (index >= 0) {
            var likeNum = infoFlowPaiHotEntities.get(index).like_num
            if (like) {
                infoFlowPaiHotEntities.get(index).is_liked = 1
                likeNum++
            } else {
                infoFlowPaiHotEntities.get(index).is_liked = 0
                likeNum--

            }
            infoFlowPaiHotEntities.get(index).like_num = likeNum
            notifyDataSetChanged()
        }
    }

    /**
     * Sets only the flag and leaves like_num unchanged. The position must be a valid index, or the
     * list access throws.
     */
    fun setItemLiked(position: Int, is_like: Int) {
        infoFlowPaiHotEntities[position].is_liked = is_like
        notifyDataSetChanged()
    }
}
