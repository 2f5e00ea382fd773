/*
 * Feeds a two-column staggered list of short-video cards, followed by one footer row whose look
 * follows footerState. Each card binds the cover, author, count, like icon, text and optional
 * duration, and puts a ShortVideoClickListener on its like area. That listener leads through
 * LikeAnimatorListener and forwardLike into likeVideo, which sends the request and re-enables the
 * area in onAfter. The footer is always the last position, so for every position below
 * items.size() the adapter position equals the list index. setFooterState redraws only the footer
 * through a payload, while updateLikeState and deletePai change one entry found by id.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.util.UrlRouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import network.ApiClient;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.prinevo.PrineVoHolder;

import com.cyrofen.qfui.rlayout.helper.RBaseHelper;

import callback.ApiCallback;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListAdapter extends RecyclerView.Adapter<BaseView> {
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing list for the cards: position i shows items.get(i). getItems and itemsOf hand out
     * this same list, not a copy.
     */
    public List<ShortVideoEntity> items;
    public OnRetryListener retryListener;
    // 默认不显示任何footer提示
    public int footerState = 1107;
    /**
     * The duration label stays off unless setShowVideoTime(true) is called, and a change shows
     * only on rows bound after it.
     */
    public boolean showVideoTime = false;

    public ShortVideoListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * These static accessors are how the click and animation listeners reach the adapter's
     * context, list and retry listener; itemsOf returns the list without its element type.
     */
    public static List itemsOf(ShortVideoListAdapter adapter) {
        return adapter.items;
    }

    public static Context contextOf(ShortVideoListAdapter adapter) {
        return adapter.context;
    }

    public static OnRetryListener retryListenerOf(ShortVideoListAdapter adapter) {
        return adapter.retryListener;
    }

    /**
     * Entry point LikeAnimatorListener uses to reach likeVideo once the animation has already
     * updated the entity.
     */
    public static void forwardLike(ShortVideoListAdapter adapter, ShortVideoEntity video, RelativeLayout like_all,
            TextView likeNum, String like_num, int position) {
        adapter.likeVideo(video, like_all, likeNum, like_num, position);
    }

    /**
     * Notifies only the last position, the footer, with VIEW_TYPE_FOOTER as payload, so the
     * three-argument onBindViewHolder updates the footer views without a full rebind.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1, VIEW_TYPE_FOOTER);
    }

    /**
     * New items are inserted at the old size, which is where the footer sat, so the footer moves
     * down and stays last. Example: 10 items put the footer at 10; adding 4 inserts positions 10
     * to 13 and moves the footer to 14.
     */
    public void addData(List<ShortVideoEntity> list) {
        int oldSize = items.size();
        items.addAll(list);
        notifyItemRangeInserted(oldSize, list.size());
    }

    /**
     * Removes only the first item with that id; an unknown id changes nothing.
     */
    public void deletePai(int videoId) {
        int position = indexOfId(videoId);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still shows the footer at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public List<ShortVideoEntity> getItems() {
        return items;
    }

    /**
     * 根据视频宽高计算封面高度：双列，左右共留 35dp，高度不小于列宽的 0.7 倍
     */
    public final int calcCoverHeight(int videoWidth, int videoHeight) {
        // Example: a 1080 px screen at 3x density gives (1080 - 105) / 2 = 487.5 px per column and
        // a floor of 341.25 px. A 720x1280 video wants 1280 / 720 × 487.5 ≈ 866.7 and gets 866,
        // while a 1280x720 one wants about 274.2 and gets the floor, 341.
        float columnWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 35.0F)) / 2.0F; // 双列
        final float minHeight = 0.7F * columnWidth;
        // With a zero width the float ratio is Infinity, which casts to Integer.MAX_VALUE. If the
        // height is also zero it is NaN, which fails the comparison below and casts to 0.
        final float expectHeight = (float) videoHeight / videoWidth * columnWidth;
        final float totalHeight = expectHeight < minHeight ? minHeight : expectHeight;
        return (int) totalHeight;
    }

    // 设置Footer占满2列
    public void setFullSpanIfFooter(RecyclerView.ViewHolder holder, int viewType) {
        // The second argument is used as an adapter position, since onViewAttachedToWindow passes
        // getLayoutPosition. The cast below holds because that caller has already checked for
        // staggered layout params.
        if (getItemViewType(viewType) == VIEW_TYPE_FOOTER) {
            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            lp.setFullSpan(true);
        }
    }

    public final boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && (lp instanceof StaggeredGridLayoutManager.LayoutParams);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // video
        if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
            // The entity is captured for this bind, and every listener is set again here because a
            // recycled view still carries the listeners of the item it showed before.
            final ShortVideoEntity video = items.get(position);
            final RImageView cover = holder.getView(R.id.riv_cover);
            final ImageView avatar = holder.getView(R.id.iv_avatar);
            final TextView username = holder.getView(R.id.tv_username);
            final TextView likeNum = holder.getView(R.id.tv_like_num);
            final ImageView like = holder.getView(R.id.imv_like);
            final TextView content = holder.getView(R.id.tv_content);
            final RoundedImageView bottomMask = holder.getView(R.id.imv_bottom_bg);
            final TextView ad = holder.getView(R.id.tv_ad);
            final ImageView friend = holder.getView(R.id.imv_friend);
            final RelativeLayout like_all = holder.getView(R.id.rl_like);
            final LinearLayout llUser = holder.getView(R.id.ll_user);
            final TextView videoTime = holder.getView(R.id.tv_video_time);

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Fast repeat taps are dropped; otherwise the card's direct link is opened
                    // through UrlRouter.
                    UrlRouter.openLinkWithLogin(context, video.getDirect(), false);
                }
            });

                    // 圆角
            int radius = DensityUtils.dpToPx(context, 4.0F);

            // 文案处理
            if (StringUtils.isEmpty(video.getContent())) {
                // With no text, the cover rounds all four corners and the bottom mask rounds its
                // lower two; with text, the cover rounds only its top corners and the mask gets no
                // rounding.
                content.setVisibility(View.GONE);
                RBaseHelper authHelper = cover.getHelper();
                authHelper.setRadius(radius);
                bottomMask.setCornerRadius(0.0F, 0.0F, radius, radius);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(DigitsUtils.buildContentText(context, content, video.getContent(), video.getContent(), false, null, 0, 0, false));
                RBaseHelper authHelper = cover.getHelper();
                authHelper.setRadii(radius, radius, 0, 0);
                bottomMask.setCornerRadius(0);
            }

            // Cover height and image are set only when there is at least one attachment, and the
            // first attachment supplies both the size and the URL.
            if (video.getAttaches() != null && video.getAttaches().size() > 0) {
                CommonAttachEntity attachEntity = video.getAttaches().get(0);
                ConstraintLayout.LayoutParams coverLp = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
                coverLp.height = calcCoverHeight(attachEntity.getWidth(), attachEntity.getHeight());
                cover.setLayoutParams(coverLp);
                ImageLoader instance = ImageLoader.INSTANCE;
                // Concatenating with an empty string turns a null URL into the text "null" instead
                // of passing null on.
                String url = "" + attachEntity.getUrl();
                // The same grey colour serves as placeholder and error image, and the image is
                // center-cropped into the computed height.
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
                builder.errorId = R.color.color_c3c3c3;
                builder.errorDrawable = null;
                builder.centerCrop = true;
                instance.loadUrlWith(cover, url, builder.build());
            }

            if (video.getShow_ad() == 1) {
                ad.setVisibility(View.VISIBLE);
            } else {
                ad.setVisibility(View.GONE);
            }

            CommonUserEntity user = video.getAuthor();
            if (!StringUtils.isEmpty(user.getAvatar())) { // 个人头像
                AvatarLoader.loadAvatar(avatar, user.getAvatar());
            }
            username.setText(user.getUsername());
            // Reads the author and its tags without null checks; the friend badge shows only when
            // is_join_meet is 1.
            if (video.getAuthor().getTags().getIs_join_meet() == 1) {
                friend.setVisibility(View.VISIBLE);
            } else {
                friend.setVisibility(View.GONE);
            }
            likeNum.setText("" + video.getLike_num());

            llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openLinkWithLogin(context, video.getAuthor().getDirect(), false);
                }
            });
            // 判断点赞状态
            if (video.getIs_liked() == 1) {
              // Liked items get the tinted icon and all others the plain one. These are the same
              // two looks that LikeAnimatorListener switches between after a tap.
              Drawable icon = ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like);
                ImageTintUtil.setTintedDrawable(context, icon, like);
            } else {
                like.setImageResource(R.mipmap.icon_short_video_list_like);
            }

            // 展示视频时长
            if (StringUtils.isEmpty(video.getVideo_time()) || video.getShow_ad() == 1 || !showVideoTime) {
                // Duration shows only when its text is non-empty, the item is not an ad, and
                // showVideoTime is on.
                videoTime.setVisibility(View.GONE);
            } else {
                videoTime.setVisibility(View.VISIBLE);
                videoTime.setText(video.getVideo_time());
            }

            // 点赞
            like_all.setOnClickListener(new ShortVideoClickListener(this, like_all, video, like, likeNum, position));
    }
        else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            final TextView tvNoMore = holder.getView(R.id.tv_footer_nomore);
            final TextView tvAgain = holder.getView(R.id.tv_footer_again);
        final ProgressBar pb = holder.getView(R.id.pro_footer);
            final LinearLayout llLoading = holder.getView(R.id.ll_footer);
            final TextView tvLoadMore = holder.getView(R.id.tv_footer_loadmore);

            // Only the values 1103 to 1107 set visibility; any other value leaves the footer views
            // as the recycled row had them.
            switch (footerState) {
                case 1103: // 加载中
                    pb.setVisibility(View.VISIBLE);
                    tvAgain.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case 1106: // 加载失败
                    pb.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.VISIBLE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case 1105: // 没有更多
                    pb.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.VISIBLE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case 1107: // 不显示
                    pb.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case 1104: // 点击加载更多
                    pb.setVisibility(View.GONE);
                    tvAgain.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.VISIBLE);
                    break;
            }
            // Retry does nothing until setRetryListener has been called.
            tvAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.OnTryAgain();
                        }
                    }
                });
            }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise only the first payload is read, it must be an
        // Integer or the cast throws ClassCastException, and only VIEW_TYPE_FOOTER leads to any
        // work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int payload = (int) payloads.get(0);
            if (payload == VIEW_TYPE_FOOTER) { // footer
                final TextView tvNoMore = holder.getView(R.id.tv_footer_nomore);
                final TextView tvAgain = holder.getView(R.id.tv_footer_again);
                final ProgressBar pb = holder.getView(R.id.pro_footer);
                final LinearLayout llLoading = holder.getView(R.id.ll_footer);
                final TextView tvLoadMore = holder.getView(R.id.tv_footer_loadmore);

                // This mapping must match the one in the full bind, so that a payload update and a
                // full rebind leave the footer looking the same.
                switch (footerState) {
                    case 1103: // 加载中
                        pb.setVisibility(View.VISIBLE);
                        tvAgain.setVisibility(View.GONE);
                        tvNoMore.setVisibility(View.GONE);
                        tvLoadMore.setVisibility(View.GONE);
                        break;
                    case 1106: // 加载失败
                        pb.setVisibility(View.GONE);
                        tvAgain.setVisibility(View.VISIBLE);
                        tvNoMore.setVisibility(View.GONE);
                        tvLoadMore.setVisibility(View.GONE);
                        break;
                    case 1105: // 没有更多
                        pb.setVisibility(View.GONE);
                        tvAgain.setVisibility(View.GONE);
                        tvNoMore.setVisibility(View.VISIBLE);
                        tvLoadMore.setVisibility(View.GONE);
                        break;
                    case 1107: // 不显示
                        pb.setVisibility(View.GONE);
                        tvAgain.setVisibility(View.GONE);
                        tvNoMore.setVisibility(View.GONE);
                        tvLoadMore.setVisibility(View.GONE);
                        break;
                    case 1104: // 点击加载更多
                        pb.setVisibility(View.GONE);
                        tvAgain.setVisibility(View.GONE);
                        tvNoMore.setVisibility(View.GONE);
                        tvLoadMore.setVisibility(View.VISIBLE);
                        break;
                }
                tvAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.OnTryAgain();
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_VIDEO gets the footer layout.
        if (viewType == VIEW_TYPE_VIDEO) {
            return new BaseView(inflater.inflate(R.layout.layout_short_video, parent, false));
        } else {
            return new BaseView(inflater.inflate(R.layout.item_footer, parent, false));
        }
    }

    public void setData(List<ShortVideoEntity> list) {
            // Replaces the whole list and redraws every row, including the footer.
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered grid layout params can span columns, so other layout managers skip this;
        // in a staggered grid the footer is made to fill both columns.
        if (isStaggeredItem(holder)) {
            setFullSpanIfFooter(holder, holder.getLayoutPosition());
        }
    }

    /**
     * 点赞/取消点赞
     */
    public final void likeVideo(ShortVideoEntity video, RelativeLayout like_all, TextView likeNum, String like_num, int position) {
        // The area stays disabled while the request is pending; onAfter turns both enabled and
        // clickable back on.
        like_all.setEnabled(false);
        PaiService apiService = ApiClient.getInstance().create(PaiService.class);
        // The same arguments go out for likes and unlikes alike, since only the video id varies.
        apiService.requestPaiLike(video.getId() + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errCode) {
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // By now LikeAnimatorListener has written the new state, so 0 here means the click
                // removed a like. The log call gets 1 after a removal and 2 after a new like.
                if (video.getIs_liked() == 0) {

                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), video.getId() + "", video.getContent(), 1, "6");
                } else {

                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), video.getId() + "", video.getContent(), 2, "6");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int errCode) {
                // Puts back the count text from before the click and flips is_liked of the entry
                // at the position the row was bound with.
                likeNum.setText(like_num);
                if (items.get(position).getIs_liked() == 1) {
                    items.get(position).setIs_liked(0);
                } else {
                    items.get(position).setIs_liked(1);
                }
            }

            @Override
            public void onAfter() {
                like_all.setEnabled(true);
                like_all.setClickable(true);
            }
        });
    }

    public interface OnRetryListener {
        void OnTryAgain();
    }

    public void setShowVideoTime(boolean show) {
        this.showVideoTime = show;
    }

    private int indexOfId(int videoId) {
        // Linear scan that returns the first index whose id matches, or -1 if none does.
        final int size = items.size();
        int result = -1;
        for (int i = 0; i < size; i++) {
            if (videoId == items.get(i).getId()) {
                return i;
            }
        }
        return result;
    }

    /**
     * 点赞状态发生变化时，更新数据并刷新界面；param为true点赞，false取消点赞
     */
    public void updateLikeState(int videoId, boolean param) {
        // Unknown ids are ignored.
        int position = indexOfId(videoId);
        if (position < 0){
            return;
        }
        int likeNum = items.get(position).getLike_num();
        if (param) {
            items.get(position).setIs_liked(1); // 点赞
            likeNum++;
        }else{
            items.get(position).setIs_liked(0); // 取消点赞
            likeNum--;
        }
        // Example: a count of 0 with param false drops to -1 and is clamped back to 0. The notify
        // below has no payload, so the whole row is rebound with the new icon and count.
        likeNum = likeNum < 0 ? 0 : likeNum;
        items.get(position).setLike_num(likeNum);
        notifyItemChanged(position);
    }
}
