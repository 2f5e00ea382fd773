/*
 * Binds a single comment as a one-row vlayout module. onQfBindViewHolder fills the author row, the
 * text, the first attachment, the like state and a nested RecyclerView of replies. It also wires
 * taps to open the author's link, the picture viewer, the reply box, the like request and
 * deletion. Reply and delete reach the comment list through events posted on the application bus.
 * Like goes to one of two APIs chosen by comeFrom, and its callback receives this adapter and the
 * holder. The static currentSideId is shared by every instance and holds the side id of whichever
 * adapter was constructed or bound last.
 */
package com.zallalix.forum.wedgit.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.VideoApiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.wedgit.LayerIconsAvatar;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import router.Router;
import user.UserManager;

/**
 * One top-level comment of a video's comment list (module type 123): author, time, place, text,
 * its first picture or sticker (a tap opens the viewer), like, and up to three of its replies
 * (VideoReplyAdapter) with a "view all" row. comeFrom 0 is a
 * short-video comment (liked through the reply-like API, long press deletes one's own), 1 a
 * pay-content video's (liked through the video ping API). The side id of the list being shown is
 * kept for the reply views (getCurrentSideId).
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.MainViewHolder> {
    /**
     * Static, so each construction and each bind of any instance overwrites it. With several lists
     * alive, it reflects the most recent one.
     */
    public static int currentSideId;

    public Context context;
    public FragmentManager fragmentManager;
    public PaiReplyEntity entity;
    public int sideId;
    public int comeFrom;
    public CommonUserEntity commonUser;

    public VideoCommentAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int sideId, int comeFrom, CommonUserEntity commonUser) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.entity = entity;
        this.sideId = sideId;
        this.comeFrom = comeFrom;
        this.commonUser = commonUser;
        // Also set at construction, so getCurrentSideId already returns this side id before the
        // first bind.
        currentSideId = sideId;
    }

    public static int getCurrentSideId() {
        return currentSideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return entity;
    }

    /** True when the logged-in user published the video this comment is under. */
    public boolean isPubAuthor() {
        // Compares the video publisher's user id with the logged-in uid. It is false when no
        // publisher was given or nobody is logged in, and its value is passed to each reply
        // adapter.
        return commonUser != null && UserManager.getInstance().isLogin() && commonUser.getUser_id() == UserManager.getInstance().getUid();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Each adapter holds exactly one comment, so the module always contributes one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type that every instance shares, so holders can be reused across comments.
        // This is why bind sets visibility and listeners on both branches of each case.
        return 1019;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public PaiReplyEntity getModuleData() {
        return entity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull MainViewHolder holder, int position, int offsetTotal) {
        // Refreshed on every bind, so the shared static follows the list being drawn right now.
        currentSideId = sideId;
        PaiReplyEntity.UserEntity user = entity.getUser();
        // Passes an empty URL when the comment has no user.
        holder.avatar.loadAvatar(user == null ? "" : user.getAvatar(), null);
        holder.avatar.setOnClickListener(v -> {
            if (user != null) {
                UrlRouter.openLinkWithLogin(context, user.getDirect(), false);
            }
        });
        // The ternary covers the whole concatenation, so a null user shows an empty name with no
        // author tag. For example, username abc with is_author 1 shows abc(作者).
        holder.nameText.setText(user == null ? "" : user.getUsername() + (entity.getIs_author() == 1 ? "(作者)" : ""));
        holder.timeText.setText(entity.getTime());
        holder.locationText.setText(entity.getIp_location());
        holder.contentText.setText(entity.getContent());
        holder.rewardIcon.setVisibility(View.GONE);
        holder.giftIcon.setVisibility(View.GONE);
        List<CommonAttachEntity> attaches = entity.getAttaches();
        // Only the first attachment is shown. The viewer opened from it gets the whole list,
        // starting at index 0.
        holder.attachImage.setVisibility(attaches == null || attaches.isEmpty() ? View.GONE : View.VISIBLE);
        if (attaches != null && !attaches.isEmpty()) {
            ImageLoader.INSTANCE.loadUrl(holder.attachImage, attaches.get(0).getOrigin_url());
            holder.attachImage.setOnClickListener(v -> showPictures(context, attaches, 0));
        }
        holder.zanLayout.setOnClickListener(v -> like(holder));
        refreshLikeState(holder);
        holder.replyText.setOnClickListener(v -> reply());
        holder.contentText.setOnClickListener(v -> reply());
        // Long-press delete is offered only on short-video comments (comeFrom 0) written by the
        // logged-in user. Otherwise the listener is cleared, so a reused holder does not keep
        // another comment's delete action.
        if (comeFrom == 0 && user != null && UserManager.getInstance().isLogin() && user.getUser_id() == UserManager.getInstance().getUid()) {
            holder.contentText.setOnLongClickListener(v -> {
                delete();
                return true;
            });
        } else {
            holder.contentText.setOnLongClickListener(null);
        }
        // A null reply list is treated as empty, which hides the nested list.
        List<PaiReplyEntity> items = entity.getItems() == null ? new ArrayList<>() : entity.getItems();
        // The total reply count is parsed from the server string, and anything unparsable counts
        // as 0.
        int replyNum = parseCount(entity.getReply_num());
        if (items.isEmpty()) {
            holder.replyList.setVisibility(View.GONE);
        } else {
            holder.replyList.setVisibility(View.VISIBLE);
            // A new reply adapter is built on every bind. It receives the total count, the comment
            // author's name (empty for a null user), the side and comment ids, the source and
            // whether the viewer published the video.
            VideoReplyAdapter replyAdapter = new VideoReplyAdapter(context, fragmentManager, replyNum, user == null ? "" : user.getUsername(), sideId, entity.getId(), comeFrom, isPubAuthor());
            holder.replyList.setLayoutManager(new LinearLayoutManager(context));
            holder.replyList.setAdapter(replyAdapter);
            replyAdapter.updateReplies(items, true);
        }
    }

    /**
     * Parses with a fallback: "12" gives 12, while null, "", "1.2k" or a value beyond int range
     * all give 0.
     */
    public static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens the pictures in the picture viewer on the one at the position, the others beside it. */
    public static void showPictures(Context context, List<CommonAttachEntity> attaches, int position) {
        // Each preview entry carries only the attachment's original URL. Keeping the list order
        // means position indexes the same picture.
        ArrayList<PhotoPreviewEntity> photos = new ArrayList<>();
        for (CommonAttachEntity attach : attaches) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.setSrc(attach.getOrigin_url());
            photos.add(photo);
        }
        // The router resolves the viewer activity. The list, the start index and hide_num false
        // are sent as extras.
        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity));
        intent.putExtra("photo_list", photos);
        intent.putExtra("position", position);
        intent.putExtra("hide_num", false);
        context.startActivity(intent);
    }

    /** Opens the reply box of the comment list for this comment (login needed). */
    public void reply() {
        // When nobody is logged in, this opens the login screen and returns, so the user has to
        // tap again after logging in.
        if (!UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // The event carries type comment, this comment's id, the side id and the author's name for
        // the reply box. Listeners on the bus act on it.
        ReplyInfoEvent event = new ReplyInfoEvent();
        event.setType("comment");
        event.setReplyId(entity.getId());
        event.setSideId(sideId);
        event.setReplyUsername(entity.getUser() == null ? "" : entity.getUser().getUsername());
        MyApplication.getBus().post(event);
    }

    public void like(MainViewHolder holder) {
        if (!UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // comeFrom 1 likes through the video ping API with first argument 1. Any other value uses
        // the reply-like API. Each callback receives this adapter and the holder.
        if (comeFrom == 1) {
            ApiClient.getInstance().create(VideoApiService.class).ping(1, entity.getId()).enqueue(new VideoCommentPraiseCallback(this, holder));
        } else {
            ApiClient.getInstance().create(PaiService.class).requestReplyLike(entity.getId()).enqueue(new VideoCommentReplyLikeCallback(this, holder));
        }
    }

    /** Deletes one's own comment; the list drops it on the PaiDeleteReplyEvent (type 0). */
    public void delete() {
        // On success, the event of type 0 carries the side id, the entity and this adapter, so the
        // list can find the row to remove. On failure, only a toast is shown. Other return codes
        // and the after step do nothing here.
        ApiClient.getInstance().create(PaiService.class).requestDeleteReply(entity.getId()).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                PaiDeleteReplyEvent event = new PaiDeleteReplyEvent();
                event.setType(0);
                event.setSideId(sideId);
                event.setpaiReplyEntity(entity);
                event.setDeleteAdapter(VideoCommentAdapter.this);
                MyApplication.getBus().post(event);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Liked: the liked icon and the count; not liked: the plain icon, the count hidden at "0". */
    public void refreshLikeState(MainViewHolder holder) {
        // is_liked 1 means liked, and any other value draws the unliked state.
        boolean liked = entity.getIs_liked() == 1;
        holder.zanIcon.setImageResource(liked ? R.mipmap.reply_zan : R.mipmap.reply_cancel_zan);
        holder.zanNumText.setText(entity.getLiked_num());
        // The count is hidden only when the comment is not liked and the count is exactly the
        // string "0". A liked comment always shows its count.
        holder.zanNumText.setVisibility(!liked && "0".equals(entity.getLiked_num()) ? View.GONE : View.VISIBLE);
        // Red count when liked, grey otherwise.
        holder.zanNumText.setTextColor(liked ? Color.parseColor("#FF4B4B") : Color.parseColor("#666666"));
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public ImageView attachImage;
        public TextView nameText;
        public TextView timeText;
        public TextView locationText;
        public TextView contentText;
        public ImageView rewardIcon;
        public ImageView giftIcon;
        public LinearLayout zanLayout;
        public ImageView zanIcon;
        public TextView zanNumText;
        public RecyclerView replyList;
        public TextView replyText;
        public LinearLayout infoLayout;
        public RelativeLayout rootInfoLayout;

        public MainViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar_item_video_comment);
            attachImage = itemView.findViewById(R.id.rv_image_video);
            nameText = itemView.findViewById(R.id.tv_name_item_video_comment);
            timeText = itemView.findViewById(R.id.tv_time_item_video_comment);
            locationText = itemView.findViewById(R.id.tv_location_address);
            contentText = itemView.findViewById(R.id.tv_content_item_video_comment);
            // The expandable content text and the level view in this layout are hidden once here,
            // and bind never shows them.
            itemView.findViewById(R.id.extv_content_item_video_comment).setVisibility(View.GONE);
            itemView.findViewById(R.id.level_item_video_comment).setVisibility(View.GONE);
            rewardIcon = itemView.findViewById(R.id.iv_reward_item_video_comment);
            giftIcon = itemView.findViewById(R.id.iv_gift_item_video_comment);
            zanLayout = itemView.findViewById(R.id.layout_zan_item_video_comment);
            zanIcon = itemView.findViewById(R.id.iv_zan_item_video_comment);
            zanNumText = itemView.findViewById(R.id.tv_zannum_item_video_comment);
            replyList = itemView.findViewById(R.id.rv_reply_item_video_comment);
            replyText = itemView.findViewById(R.id.tv_reply_item_video_comment);
            infoLayout = itemView.findViewById(R.id.ll_info_item_video_comment);
            rootInfoLayout = itemView.findViewById(R.id.rl_info_item_video_comment);
        }
    }
}
