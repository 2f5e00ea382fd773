/*
 * Binds a one-item profile header inside a vlayout module list: a ViewPager2 photo strip, name and
 * detail lines, like and online-reminder buttons, and a declaration and voice-intro block. Each
 * bind reads two constructor objects: the profile entity, returned as module data, and an
 * extension entity that supplies the unlock flags, the declaration and the audio. Click listeners
 * queue asynchronous calls, and the callbacks receive the views or the adapter they affect. Two
 * adapter-level fields carry the overscroll-to-album gesture from onPageScrolled, which arms it,
 * to onPageScrollStateChanged, which launches the album screen.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import network.ApiClient

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.zallalix.forum.R
import com.zallalix.forum.activity.Forum.UserUtils
import com.zallalix.forum.activity.My.DatingalbumActivity
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity
import com.zallalix.forum.entity.home.ExtItemEntity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.module.base.QfModuleAdapter
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.qfui.rlayout.RTextView
import com.miterix.utilslibrary.ClickUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import com.miterix.utilslibrary.StringUtils

import user.UserManager

import api.DatingApi
import api.PaiFriendApi

import java.io.IOException
import java.io.Serializable

/**
 * Reports exactly one item, laid out by a LinearLayoutHelper, and all bound data comes from
 * headerEntity and extEntity as given at construction.
 */
class DatingHomeHeaderAdapter(
    private val mContext: Context,
    val headerEntity: DatingHomeHeaderEntity,
    private val extEntity: ExtItemEntity,
    private val pool: RecyclerView.RecycledViewPool
) : QfModuleAdapter<DatingHomeHeaderEntity, DatingHomeHeaderAdapter.HeaderHolder>() {
    /**
     * Armed while the user drags past the last photo by more than 200 px with a growing offset,
     * and consumed when the pager starts settling. It lives on the adapter, so it is shared by
     * every bind and every holder.
     */
    private var pendingAlbumOpen = false
    /**
     * Offset seen on the previous scroll frame of the last photo, so the next frame can tell
     * whether the drag is still moving forward (e.g. 0.3 then 0.4 counts as forward, 0.4 then 0.35
     * does not).
     */
    private var lastPositionOffset = 0f

    /**
     * Inflated with attachToRoot false so the RecyclerView attaches the view itself, while the
     * parent still supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder =
        HeaderHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_datinghome_header,
                parent, false
            )
        )

    /**
     * Every read in the bind goes through this, so it always reflects the entity passed to the
     * constructor.
     */
    override fun getModuleData(): DatingHomeHeaderEntity = headerEntity

    /**
     * Rebuilds the whole header on every bind: photo pager and counter, identity and detail lines,
     * own-profile or other-profile controls, then the declaration and audio block.
     */
    override fun onQfBindViewHolder(holder: HeaderHolder, position: Int, offsetTotal: Int) {
        val selfId = UserUtils.getUserId()
        var isAllVisible = false
        val isMySelf = selfId == getModuleData().user_id
        // Photos are fully visible when viewing one's own profile or when login_vip or chat_unlock
        // equals 1; the result goes both to the photo adapter and to the album screen.
        isAllVisible = isMySelf || extEntity.login_vip == 1 || extEntity.chat_unlock == 1
        // A freshly created holder has no callback yet, so the unregister is skipped then.
        holder.pageCallback?.let { holder.viewPager.unregisterOnPageChangeCallback(it) }
        holder.pageCallback = null
        if (getModuleData().attaches != null && (getModuleData().attaches?.size ?: 0) > 0) {
            // A new photo adapter is made on every bind from the attachment list and both
            // visibility flags. Its page at index attaches.size, one past the last photo, is the
            // trailing page that the callbacks below treat specially.
            val mAdapter = DatingHomePhotoAdapter(
                mContext,
                getModuleData().attaches,
                isAllVisible,
                isMySelf,
                { }
            )
            holder.viewPager.adapter = mAdapter
            // The callback from the previous bind is removed above, so a rebound holder keeps a
            // single callback on its pager.
            val pageCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Pulling far enough past the last photo arms opening the album
                    if (position == (getModuleData().attaches?.size ?: 0) - 1) {
                        // Example with 3 photos: on page 2, a drag at 250 px with offset 0.4 after
                        // 0.3 arms the album and labels the trailing page (currentItem + 1) with
                        // the release text. Dropping under 200 px or moving backward disarms it
                        // and restores the scroll text.
                        if (positionOffsetPixels > 200 && positionOffset > lastPositionOffset) {
                            pendingAlbumOpen = true
                            mAdapter.updateReadMore(
                                holder.viewPager.currentItem + 1,
                                mContext.resources.getString(R.string.release)
                            )
                        } else {
                            pendingAlbumOpen = false
                            mAdapter.updateReadMore(
                                holder.viewPager.currentItem + 1,
                                mContext.resources.getString(R.string.scroll)
                            )
                        }
                        // Recorded only while on the last photo, so frames from other pages never
                        // change the value this comparison uses.
                        lastPositionOffset = positionOffset
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // SETTLING follows the finger lifting. The flag is cleared before launching,
                    // so a later settle without a new overscroll does not open the album again.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING && pendingAlbumOpen) {
                        pendingAlbumOpen = false
                        val intent = Intent(mContext, DatingalbumActivity::class.java)
                        // The `as` cast throws if the list is non-null but not Serializable; a
                        // null list is passed as a null extra.
                        intent.putExtra("data", getModuleData().attaches as Serializable?)
                        intent.putExtra("canDrag", false)
                        intent.putExtra("canSelect", false)
                        // The album gets the same visibility flags as the pager, with dragging,
                        // selection and its menu all turned off.
                        intent.putExtra("isAllVisible", isAllVisible)
                        intent.putExtra("isMySelf", isMySelf)
                        intent.putExtra("showMenu", false)
                        mContext.startActivity(intent)
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The denominator is the server's attach_num, not the list size: position 0
                    // with attach_num 5 shows "1/5".
                    holder.pageNumText.text = (position + 1).toString() + "/" + getModuleData().attach_num
                    // The trailing page only hints at the album; snap back to the last photo
                    if (position == (getModuleData().attaches?.size ?: 0)) {
                        mAdapter.updateReadMore(
                            holder.viewPager.currentItem,
                            mContext.resources.getString(R.string.scroll)
                        )
                        // Moving back from inside onPageSelected selects the last photo again,
                        // which fires this method once more with position - 1 and corrects the
                        // counter.
                        holder.viewPager.currentItem = position - 1
                    }

                }
            }
            holder.viewPager.registerOnPageChangeCallback(pageCallback)
            holder.pageCallback = pageCallback
            // Initial counter text, since no page selection has fired yet for the first page.
            holder.pageNumText.text = "1/" + getModuleData().attach_num
        } else {
            // Without attachments no pager adapter or callback is set here, and the counter reads
            // 0/0.
            holder.pageNumText.text = "0/0"
        }
        holder.nickNameText.text = getModuleData().username
        // Only is_vip equal to 1 shows the badge; null or any other value hides it.
        if (getModuleData().is_vip != null && getModuleData().is_vip == 1) {
            holder.vipIcon.visibility = View.VISIBLE
        } else {
            holder.vipIcon.visibility = View.GONE
        }
        // Joins habitation, constellation and the charm value with " · " separators; with all
        // three present it reads like "X · Y · <charm label>:80".
        val str = StringBuilder()
        var hasHabitation = false
        if (!TextUtils.isEmpty(getModuleData().habitation)) {
            str.append(getModuleData().habitation)
            hasHabitation = true
        }
        var hasConstellation = false
        if (!TextUtils.isEmpty(getModuleData().constellation)) {
            if (hasHabitation) {
                str.append(" · ")
            }
            str.append(getModuleData().constellation)
            hasConstellation = true
        }

        if (!TextUtils.isEmpty((getModuleData().hot_num))) {
            if (hasConstellation) {
                str.append(" · ")
            }
            str.append(mContext.resources.getString(R.string.charm_value) + ":" + getModuleData().hot_num)
        }

        // An empty joined string hides the detail line entirely.
        bindTextOrHide(str.toString(), holder.detailText)

        bindTextOrHide(getModuleData().distance, holder.distanceText)

        bindTextOrHide(getModuleData().distance_desc, holder.descText)

        // A gender of 1 takes the blue background, the boy icon and the "he" string; null or any
        // other value takes the pink background, the girl icon and "she". The chosen string
        // becomes the prefix of the online label below.
        val sex = if (getModuleData().gender == null || getModuleData().gender != 1) {
            LayoutUtils.setRoundBackground(
                holder.sexLayout,
                Color.parseColor("#FF6596"),
                DensityUtils.dp2px(
                    mContext,
                    15f
                )
            )
            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
            mContext.resources.getString(R.string.she)
        } else {
            LayoutUtils.setRoundBackground(
                holder.sexLayout,
                Color.parseColor("#3BC9FF"),
                DensityUtils.dp2px(
                    mContext,
                    15f
                )
            )
            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
            mContext.resources.getString(R.string.he)
        }

        // The online label shows only when is_online equals 1, e.g. the pronoun string followed by
        // the onlining string.
        if (getModuleData().is_online == null || getModuleData().is_online != 1) {
            holder.lineText.visibility = View.GONE
        } else {
            holder.lineText.visibility = View.VISIBLE
            holder.lineText.text =
                sex + mContext.resources.getString(R.string.onlining)
        }
        // Age is set directly and never hidden, unlike height and education.
        holder.ageText.text = getModuleData().age

        bindTextOrHide(getModuleData().height, holder.heightText)

        bindTextOrHide(getModuleData().education, holder.educationText)

        // Like and reminder controls appear only on other users' profiles and are hidden on one's
        // own.
        if (!isMySelf) {
            holder.likeLayout.visibility = View.VISIBLE
            holder.remindIcon.visibility = View.VISIBLE
            if (getModuleData().is_like == null || getModuleData().is_like != 1) {
                holder.likeIcon.setImageResource(R.mipmap.ic_unlike)
            } else {
                holder.likeIcon.setImageResource(R.mipmap.ic_like)
            }

            if (getModuleData().online_reminder == null || getModuleData().online_reminder != 1) {
                holder.remindIcon.setImageResource(R.mipmap.ic_line_unhorn)
            } else {
                holder.remindIcon.setImageResource(R.mipmap.ic_line_horn)
            }
            // Each tap is dropped if it comes too fast after the previous one, and a user who is
            // not logged in is sent to login instead.
            holder.likeLayout.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                if (!UserManager.getInstance().isLogin()) {
                    NavigationUtils.openLogin()
                    return@setOnClickListener
                }
                // A null user_id is parsed as 0.
                toggleLike(Integer.parseInt(getModuleData().user_id ?: ("0")))
            }
            holder.remindIcon.setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                if (!UserManager.getInstance().isLogin()) {
                    NavigationUtils.openLogin()
                    return@setOnClickListener
                }
                // When the reminder is off (0) and login_vip is 0, a dialog offers to open the
                // payment screen instead of sending the request. A null in either field falls
                // through to remindOnline.
                if (getModuleData().online_reminder != null && getModuleData().online_reminder == 0 && extEntity.login_vip != null && extEntity.login_vip == 0) {
                    val dialog = Custom2btnDialog(mContext)
                    dialog.showInfo(
                        mContext.resources.getString(R.string.online_remind_tip),
                        mContext.resources
                            .getString(R.string.go_open), mContext.resources.getString(R.string.cancel)
                    )
                    dialog.confirmButton.setOnClickListener { view ->
                        dialog.dismiss()
                        mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                    }
                    dialog.cancelButton.setOnClickListener { view -> dialog.dismiss() }
                } else {
                    remindOnline(holder.remindIcon, (getModuleData().user_id?.toInt() ?: 0))
                }
            }
        } else {
            holder.likeLayout.visibility = View.GONE
            holder.remindIcon.visibility = View.GONE
        }

        // True when there is no audio object or its url is empty. The declaration block is hidden
        // only when both the declaration text and the audio are missing.
        var isUrlNull = extEntity.introduce?.audio == null ||
                StringUtils.isEmpty(extEntity.introduce?.audio?.url)

        if (TextUtils.isEmpty(extEntity.introduce?.declaration) && isUrlNull) {
            holder.declarationLayout.visibility = View.GONE
        } else {
            holder.declarationLayout.visibility = View.VISIBLE
            // With audio but no declaration text, the text row and its like control are hidden
            // while the audio row stays.
            if (TextUtils.isEmpty(extEntity.introduce?.declaration)) {
                holder.declarationInfoLayout.visibility = View.GONE
                holder.declarationLikeLayout.visibility = View.GONE
            } else {
                holder.declarationInfoLayout.visibility = View.VISIBLE
                holder.declarationText.text = extEntity.introduce?.declaration
                // Liking one's own declaration is not offered.
                if (isMySelf) {
                    holder.declarationLikeLayout.visibility = View.GONE
                } else {
                    holder.declarationLikeLayout.visibility = View.VISIBLE
                    holder.declarationLikeText.text =
                        extEntity.introduce?.declaration_like_num ?: null
                    if (extEntity.introduce?.declaration_is_like != null && extEntity.introduce?.declaration_is_like == 1) {
                        holder.declarationLikeIcon.setImageResource(R.mipmap.ic_zan)
                    } else {
                        holder.declarationLikeIcon.setImageResource(R.mipmap.ic_unzan)
                    }
                    // Same fast-click and login guards as the profile like button.
                    holder.declarationLikeLayout.setOnClickListener {
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (!UserManager.getInstance().isLogin()) {
                            NavigationUtils.openLogin()
                            return@setOnClickListener
                        }
                        toggleDeclarationLike(
                            holder.declarationLikeText,
                            holder.declarationLikeIcon,
                            (getModuleData().user_id?.toInt() ?: 0)
                        )
                    }
                }
            }
            if (isUrlNull) {
                holder.audioInfoLayout.visibility = View.GONE
            } else {
                holder.audioInfoLayout.visibility = View.VISIBLE
                // Duration falls back to 0 when introduce, audio or attach_time is missing; 12 is
                // shown as 12″.
                var time = 0
                if (extEntity.introduce != null) {
                    if (extEntity.introduce?.audio != null && extEntity.introduce?.audio?.attach_time != null) {
                        time = extEntity.introduce?.audio?.attach_time ?: 0
                    }
                }
                holder.audioText.text = time.toString() + "″"
                holder.audioLayout.setOnClickListener {
                    // The url is checked again at tap time, and an empty one makes the tap do
                    // nothing.
                    if (TextUtils.isEmpty(
                            extEntity.introduce?.audio?.url
                        )
                    ) {
                        return@setOnClickListener
                    } else {
                        playAudio(
                            holder.audioIcon, (extEntity.introduce?.audio?.url ?: "")
                        )
                    }
                }
            }
        }
    }


    /**
     * The request targets the given user id and is queued only when the API returns a non-null
     * call. HornCallback receives the reminder icon.
     */
    fun remindOnline(iv_remind: ImageView, uid: Int) {
        val remindCall =
            ApiClient.getInstance().create(DatingApi::class.java).sendOnlineReminder(uid)
        if (null != remindCall) {
            remindCall.enqueue(HornCallback(iv_remind))
        }
    }

    /**
     * A new MediaPlayer is made on each tap, and it is released only in the completion listener.
     * If the data source cannot be set, the animation stops but the player is never released, and taps can overlap
     * playback.
     */
    fun playAudio(iv: ImageView, audio_path: String) {
        val mp: MediaPlayer = MediaPlayer()
        iv.setBackgroundResource(R.drawable.play_audio_anim)
        // The cast requires play_audio_anim to be an AnimationDrawable; any other drawable type
        // throws here.
        val anim: AnimationDrawable = iv.background as AnimationDrawable
        anim.start()
        mp.reset()
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
        try {
            mp.setDataSource(audio_path)
            // prepareAsync() buffers off the calling thread and playback starts once prepared.
            mp.setOnPreparedListener { it.start() }
            mp.prepareAsync()
        } catch (e: IOException) {
            anim.stop()
        }
        // On completion the animation stops, the player is released and the icon returns to its
        // static image.
        mp.setOnCompletionListener {
            anim.stop()
            mp.release()
            iv.setBackgroundResource(R.mipmap.icon_yuyin3)
        }
    }

    /**
     * The requested status is the opposite of the current is_like: 1 when is_like is null or not
     * 1, otherwise 0. is_like is not changed here; the callback receives the status and this
     * adapter.
     */
    private fun toggleLike(user_id: Int) {
        val status: Int
        if (getModuleData().is_like == null || getModuleData().is_like != 1) {
            status = 1
        } else {
            status = 0
        }
        val friendCall =
            ApiClient.getInstance().create(PaiFriendApi::class.java).chooseMeet(
                user_id,
                status, 1, 3
            )
        friendCall.enqueue(FriendChooseCallback(status, this@DatingHomeHeaderAdapter))
    }

    /**
     * Null or empty text hides the view without clearing its old text; any other text is shown and
     * makes the view visible.
     */
    private fun bindTextOrHide(tx_content: String?, textView: TextView) {
        if ((!TextUtils.isEmpty(tx_content))) {
            textView.text = tx_content
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Inner so the init block can use mContext for dp conversion. Views are looked up once per
     * holder, and pageCallback records the pager callback registered by the last bind so the next
     * bind can remove it.
     */
    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var viewPager: ViewPager2
        var pageNumText: TextView
        var nickNameText: TextView
        var vipIcon: ImageView
        var lineText: TextView
        var detailText: TextView
        var distanceText: TextView
        var descText: TextView
        var likeLayout: LinearLayout
        var likeIcon: ImageView
        var remindIcon: ImageView
        var sexLayout: LinearLayout
        var sexIcon: ImageView
        var ageText: TextView
        var heightText: RTextView
        var educationText: RTextView
        var declarationLayout: RelativeLayout
        var audioInfoLayout: LinearLayout
        var audioLayout: LinearLayout
        var audioIcon: ImageView
        var audioText: TextView
        var declarationInfoLayout: LinearLayout
        var declarationText: TextView
        var declarationLikeLayout: LinearLayout
        var declarationLikeIcon: ImageView
        var declarationLikeText: TextView
        var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            viewPager = itemView.findViewById(R.id.vp_dating_header)
            pageNumText = itemView.findViewById(R.id.tv_num_dating_header)
            nickNameText = itemView.findViewById(R.id.tv_nick_dating_header)
            vipIcon = itemView.findViewById(R.id.iv_vip_dating_header)
            lineText = itemView.findViewById(R.id.tv_line_dating_header)
            detailText = itemView.findViewById(R.id.tv_detail_dating_header)
            distanceText = itemView.findViewById(R.id.tv_distance_dating_header)
            descText = itemView.findViewById(R.id.tv_des_dating_header)
            likeLayout = itemView.findViewById(R.id.ll_like_dating_header)
            likeIcon = itemView.findViewById(R.id.iv_like_dating_header)
            remindIcon = itemView.findViewById(R.id.iv_remind)
            sexLayout = itemView.findViewById(R.id.ll_sex_dating_header)
            sexIcon = itemView.findViewById(R.id.iv_sex_dating_header)
            ageText = itemView.findViewById(R.id.tv_age_dating_header)
            heightText = itemView.findViewById(R.id.tv_height_dating_header)
            educationText = itemView.findViewById(R.id.tv_education_dating_header)
            declarationLayout = itemView.findViewById(R.id.layout_declaration_info)
            audioInfoLayout = itemView.findViewById(R.id.ll_audio_info)
            audioLayout = itemView.findViewById(R.id.ll_audio_dating_header)
            audioIcon = itemView.findViewById(R.id.iv_audio_dating_header)
            audioText = itemView.findViewById(R.id.tv_audio_dating_header)
            declarationInfoLayout = itemView.findViewById(R.id.ll_declaration_info)
            declarationText = itemView.findViewById(R.id.tv_declaration_info)
            declarationLikeLayout = itemView.findViewById(R.id.ll_zan_declaration_info)
            declarationLikeIcon = itemView.findViewById(R.id.iv_zan_declaration_info)
            declarationLikeText = itemView.findViewById(R.id.tv_zan_declaration_info)
            // The rounded translucent backgrounds of the online label and page counter are set
            // once per holder, not on every bind.
            LayoutUtils.setRoundBackground(
                lineText,
                Color.parseColor("#B3303030"),
                DensityUtils.dp2px(mContext, 15f)
            )
            LayoutUtils.setRoundBackground(
                pageNumText,
                Color.parseColor("#B3303030"),
                DensityUtils.dp2px(mContext, 25f)
            )
        }

    }

    /**
     * The module lays out as a plain vertical block in the vlayout list.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * Always one header item, whatever the entity holds.
     */
    override fun getItemCount() = 1

    /**
     * Sends a declaration like request for the given user id, queued only when the call is
     * non-null. LikeCallback receives the count text and icon.
     */
    fun toggleDeclarationLike(txt: TextView, iv: ImageView, uid: Int) {
        val likeCall =
            ApiClient.getInstance().create(DatingApi::class.java).likeDeclaration(uid)
        if (null != likeCall) {
            likeCall.enqueue(LikeCallback(txt, iv))
        }
    }


}
