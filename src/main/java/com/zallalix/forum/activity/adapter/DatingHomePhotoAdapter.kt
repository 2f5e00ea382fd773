/*
 * Shows a user's dating photos as a RecyclerView list with one extra "more" tile after the last
 * photo. Binding clears the lock overlay on the first photo, or on every photo when isAllVisible
 * is set, and blurs and locks the rest. A tap on an unlocked item opens a full-screen video or the
 * photo viewer, and a tap on a locked item calls unlockListener instead. Each bound holder is
 * cached by position in viewHolders, so updateReadMore can change the "more" tile's text and arrow
 * after binding.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zallalix.forum.R
import com.zallalix.forum.activity.DatingPhotoActivity
import com.zallalix.forum.activity.VideoFullScreenActivity
import com.cyrofen.base.entity.my.PhotoInfoEntity
import imageloader.ImageLoader
import imageloader.ImageOptions
import java.io.Serializable
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * isAllVisible decides which photos are locked, and isMyself is only passed on to the photo
 * viewer.
 */
class DatingHomePhotoAdapter(
    var mContext: Context,
    var attaches: MutableList<PhotoInfoEntity>?,
    var isAllVisible: Boolean = false,
    var isMyself: Boolean,
    var unlockListener: () -> Unit
) :
    RecyclerView.Adapter<DatingHomePhotoAdapter.ViewHolder>() {

    /**
     * Maps each position to the holder most recently bound there, and updateReadMore reads it; it
     * is filled only by onBindViewHolder.
     */
    var viewHolders = mutableMapOf<Int, ViewHolder>()

    /**
     * Rewrites every entry whose type is 0 to type 1, changing the caller's own entity objects in
     * place before any binding.
     */
    init {
        (0 until (attaches?.size ?: 0)).forEach {
            attaches?.get(it)?.let {
                if (it.type == 0) {
                    it.type = 1
                }
            }
        }
    }

    /**
     * A photo counts as locked unless isAllVisible is true or it is the first one, so a tap at
     * position 3 with isAllVisible false only calls unlockListener.
     */
    private fun openPhoto(position: Int, isVideo: Boolean, photoItem: PhotoInfoEntity?, bigUrl: String) {
        if (!isAllVisible && position != 0) {
            unlockListener()
        } else {
            if (isVideo) {
                mContext.startActivity(
                    Intent(mContext, VideoFullScreenActivity::class.java).apply {
                        putExtra("video_path", photoItem?.video_url)
                        putExtra("cover_url", photoItem?.big_url)
                        putExtra("", false)
                        putExtra("", false)
                    }
                )
            } else {
                // The viewer gets the whole attaches list plus the tapped URL, with dragging and
                // selecting turned off.
                val intent = Intent(mContext, DatingPhotoActivity::class.java)
                intent.putExtra("url", bigUrl)
                intent.putExtra("showMenu", true)
                intent.putExtra("data", attaches as Serializable?)
                intent.putExtra("canDrag", false)
                intent.putExtra("canSelect", false)
                intent.putExtra("isAllVisible", isAllVisible)
                intent.putExtra("isMySelf", isMyself)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * One slot is added for the trailing "more" tile only when there are photos: 3 photos give 4
     * items with the tile at position 3, and an empty or null list gives 0 and no tile.
     */
    override fun getItemCount(): Int {
        return (attaches?.size ?: 0).let {
            if (it == 0) {
                0
            } else {
                it.let { it + 1 }
            }
        }
    }

    /**
     * The text is built as text plus the read_more string, and the arrow image depends on whether
     * text matches the release string. It only touches holders cached in viewHolders, so an unbound
     * position changes nothing.
     */
    fun updateReadMore(position: Int, text: String) {
        viewHolders[position]?.moreText?.let {
            it.text = text + mContext.resources.getString(R.string.read_more)
        }
        if (text == mContext.resources.getString(R.string.release)) {
            viewHolders[position]?.moreArrow?.setImageResource(R.mipmap.ad_arrow_white_rigtht)
        } else {
            viewHolders[position]?.moreArrow?.setImageResource(R.mipmap.btn_back)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        viewHolders[position] = holder

        // The last position is the "more" tile and has no entry in attaches, so it skips the photo
        // and click setup entirely.
        if (position != itemCount - 1) {
            val photoItem = attaches?.get(position)
            val bigUrl = photoItem?.big_url ?: ""
            val isVideo = !photoItem?.video_url.isNullOrEmpty()

            if (isAllVisible) {//全部解锁
                holder.lockLayout.visibility = View.GONE
                ImageLoader.loadUrlWith(
                    holder.photoView,
                    bigUrl,
                    ImageOptions.centerCropBuilder().apply {
                        placeholderId = R.color.color_c5c5c5
                        placeholderDrawable = null
                        errorId = R.color.color_c5c5c5
                        errorDrawable = null
                    }.build()
                )
                if (isVideo) {
                    holder.videoIcon.visibility = View.VISIBLE
                } else {
                    holder.videoIcon.visibility = View.GONE
                }
            } else if (position == 0) {
                holder.lockLayout.visibility = View.GONE
                ImageLoader.loadUrlWith(
                    holder.photoView,
                    bigUrl,
                    ImageOptions.centerCropBuilder().apply {
                        placeholderId = R.color.color_c5c5c5
                        placeholderDrawable = null
                        errorId = R.color.color_c5c5c5
                        errorDrawable = null
                    }.build()
                )
                if (isVideo) {
                    holder.videoIcon.visibility = View.VISIBLE
                } else {
                    holder.videoIcon.visibility = View.GONE
                }
            } else {
                // Locked photos load through Glide with a blur of radius 45 and sampling 1, so the
                // content can't be seen, and their video badge stays hidden.
                holder.lockLayout.visibility = View.VISIBLE
                holder.videoIcon.visibility = View.GONE
                Glide.with(mContext)
                    .load(bigUrl)
                    .placeholder(R.color.color_333333)
                    .error(R.color.color_333333)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(45, 1)))
                    .into(holder.photoView)
            }

            // The listener captures this bind's position, photoItem and URL, so a tap uses the
            // values from the last bind of this holder.
            holder.itemView.setOnClickListener {
                openPhoto(position, isVideo, photoItem, bigUrl)
            }
            holder.moreLayout.visibility = View.GONE
        } else {
            holder.moreLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_datinghome_photo, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoView: ImageView = itemView.findViewById(R.id.iv_datinghome_photo)
        var videoIcon: ImageView = itemView.findViewById(R.id.iv_video_datinghome_photo)
        var lockLayout: RelativeLayout = itemView.findViewById(R.id.rl_lock_datinghome_photo)
        var moreLayout: LinearLayout = itemView.findViewById(R.id.ll_more_datinghome_photo)
        var moreArrow: ImageView = itemView.findViewById(R.id.iv_more_datinghome_photo)
        var moreText: TextView = itemView.findViewById(R.id.tv_more_datinghome_photo)
    }
}
