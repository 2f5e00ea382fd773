/*
 * Feeds a RecyclerView with a header row at position 0, one card per ShortVideoEntity in
 * videoList, and a footer row as the last position, so adapter positions are list indexes plus
 * one. The header row hosts a nested RecyclerView whose delegate adapter receives topList and
 * headList. Cards are built by one of two holder types chosen by styleId, which the constructor
 * reads once from resources. Data arrives through the setData, addData, setFeedData and appendFeed
 * overloads, which fill the shared lists and send the matching change notifications. Tapping a
 * card's like area sends a request, and on success the visible count and the stored entity are
 * both updated.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.util.UrlRouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.prinevo.PrineVoHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ColumnVideoAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * View type constants returned by getItemViewType. TYPE_FOOTER is also the change payload that
     * setFooterState sends and that the payload-aware onBindViewHolder checks.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_HEADER = 3;

    public Context context;
    /**
     * Items handed to the header's nested adapter on each full bind of position 0: topList goes in
     * through setData, then headList through addData.
     */
    public List<ModuleItemEntity> topList = new ArrayList<>();
    public List<ModuleItemEntity> headList = new ArrayList<>();
    /**
     * Backs every card row. The entry at index i is drawn at adapter position i + 1, and every
     * index conversion in this class relies on that.
     */
    public List<ShortVideoEntity> videoList = new ArrayList<>();
    /**
     * Called when the footer's try-again text is tapped. It may stay null, in which case taps do
     * nothing.
     */
    public TryAgainListener listener;
    /**
     * Picks both the card layout and the holder class: 3 and 2 use FashionItemHolder, every other
     * value uses VideoItemHolder. It is set only in the constructor, so onCreateViewHolder and
     * onBindViewHolder always agree on the holder type they cast to.
     */
    public int styleId;
    public boolean showLikeButton = true;//是否显示点赞按钮

    /**
     * Value passed to FooterHolder2.bindState. The starting value 1107 makes bindState hide the
     * progress bar and all three footer texts.
     */
    public int footerState = 1107;

    public void setListener(TryAgainListener listener) {
        this.listener = listener;
    }

    public interface TryAgainListener {
        void OnTryAgain();
    }

    public ColumnVideoAdapter(Context context) {
        this.context = context;
        videoList = new ArrayList<>();
        styleId = context.getResources().getInteger(R.integer.style_id);
    }


    public List<ShortVideoEntity> getVideoList() {
        return videoList;
    }

    /**
     * Marks header and footer rows as full span, so they stretch across every column of a
     * staggered grid while cards stay one column wide. The cast assumes StaggeredGridLayoutManager
     * params, and onViewAttachedToWindow checks for them before calling.
     */
    public void setFullSpan(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEADER) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    /**
     * Only StaggeredGridLayoutManager params support full span. This check keeps the cast in
     * setFullSpan from failing under any other layout manager.
     */
    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    public boolean getShowLikeButton() {
        return showLikeButton;
    }

    public void setShowLikeButton(boolean showLikeButton) {
        this.showLikeButton = showLikeButton;
    }

    /**
     * Replaces only the video cards, leaves topList and headList as they were, and redraws the
     * whole list.
     */
    public void setData(List<ShortVideoEntity> data) {
        videoList.clear();
        videoList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The range starts one past the old size. That is the adapter position of the first new entry.
     */
    public void addData(List<ShortVideoEntity> data) {
        int position = videoList.size();
        videoList.addAll(data);
        notifyItemRangeInserted(position + 1, data.size());
    }

    /**
     * Rebinds only the last position, the footer, with TYPE_FOOTER as payload. The partial
     * onBindViewHolder then updates the footer views without a full bind.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer. An empty or null videoList therefore still
        // yields 2 rows: the header at 0 and the footer at 1.
        return videoList != null ? videoList.size() + 2 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with 2 rows position 1 is the footer. With 5 videos the
        // count is 7, the footer is position 6 and positions 1 to 5 are cards.
        if (position == 0)
            return TYPE_HEADER;
        if (position == getItemCount() - 1)
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseView holder, final int position) {
        if (getItemViewType(position) == TYPE_ITEM) {//视频
            // Subtracting one skips the header row, so position 3 reads videoList index 2.
            final ShortVideoEntity entity = videoList.get(position - 1);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped before the card's link is opened through
                    // UrlRouter with a login requirement.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    UrlRouter.openLinkWithLogin(context, entity.getDirect(), false);
                }
            });

            // Must mirror the styleId test in onCreateViewHolder, or the cast below would not
            // match the holder that was actually created.
            if (styleId == 3 || styleId == 2) {//皮肤2、3
                FashionItemHolder viewHolder = (FashionItemHolder) holder;
                bindFashionItem(viewHolder, entity, position);
            } else {
                VideoItemHolder viewHolder = (VideoItemHolder) holder;
                bindVideoItem(viewHolder, entity, position);
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {//footer
            // The click listener is set again on every bind, since footer holders are reused.
            FooterHolder2 viewHolder = (FooterHolder2) holder;
            viewHolder.bindState(footerState);
            viewHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnTryAgain();
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_HEADER) {//top+head
            // Each full bind of the header pushes topList first and then headList into the nested
            // adapter, taking both from the current fields.
            HeadHolder viewHolder = (HeadHolder) holder;
            viewHolder.getAdapter().setData(topList);
            viewHolder.adapter.addData(headList);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it is cast to int, which matches the Integer that setFooterState passes.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            // The instanceof check keeps a footer payload from acting on any other holder type.
            if (type == TYPE_FOOTER && holder instanceof FooterHolder2) {
                FooterHolder2 viewHolder = (FooterHolder2) holder;
                viewHolder.bindState(footerState);
                viewHolder.tryAgainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnTryAgain();
                        }
                    }
                });
            } else if (type == TYPE_HEADER && holder instanceof HeadHolder) {
            }
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows inflate a layout that holds a nested RecyclerView. Any view type other than
        // header or item falls through to the footer holder.
        if (viewType == TYPE_HEADER) {
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
        } else if (viewType == TYPE_ITEM) {//视频
            if (styleId == 3) {//皮肤3
                return new FashionItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_short_video_fashion, parent, false));
            } else if (styleId == 2) {//皮肤2
                return new FashionItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_short_video_fresh, parent, false));
            } else {
                return new VideoItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_short_video, parent, false));
            }
        } else {
            return new FooterHolder2(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is applied when the row is attached, using its current layout position. It is
        // applied only when the layout manager supplied staggered-grid params.
        if (isStaggeredItem(holder)) {
            setFullSpan(holder, holder.getLayoutPosition());
        }
    }

    /**
     * Wraps the nested RecyclerView that shows the top and head modules. The nested delegate
     * adapter gets this RecyclerView's recycled view pool and layout manager. Its ModuleDivider is
     * built from the adapter's own list of sub-adapters, so the divider can only be added once the
     * adapter exists.
     */
    public class HeadHolder extends BaseView {
        public RecyclerView recyclerView;
        public VirtualLayoutManager layoutManager;
        public ForumPlateHeadDelegateAdapter adapter;

        public HeadHolder(View itemView) {
            super(itemView);
            this.recyclerView = (RecyclerView) this.getView(R.id.recyclerView);
            layoutManager = new VirtualLayoutManager(context);
            this.recyclerView.setLayoutManager(layoutManager);

            adapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, 0);
            this.recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
            recyclerView.setAdapter(adapter);
        }

        public ForumPlateHeadDelegateAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Card holder for any styleId other than 2 or 3. Its cover is an RImageView whose corner radii
     * bindVideoItem changes depending on whether text is shown under it.
     */
    public class VideoItemHolder extends BaseView {
        public RImageView cover;
        public ImageView avatar;
        public TextView username;
        public TextView likeNum;
        public ImageView likeIcon;
        public TextView content;
        public RoundedImageView bottomBg;
        public TextView adText;
        public ImageView friendIcon;
        public RelativeLayout likeLayout;
        public LinearLayout userLayout;
        public TextView videoTime;

        public VideoItemHolder(View view) {
            super(view);
            cover = (RImageView) getView(R.id.riv_cover);
            avatar = (ImageView) getView(R.id.iv_avatar);
            username = (TextView) getView(R.id.tv_username);
            likeNum = (TextView) getView(R.id.tv_like_num);
            likeIcon = (ImageView) getView(R.id.imv_like);
            content = (TextView) getView(R.id.tv_content);
            bottomBg = (RoundedImageView) getView(R.id.imv_bottom_bg);
            adText = (TextView) getView(R.id.tv_ad);
            friendIcon = (ImageView) getView(R.id.imv_friend);
            likeLayout = (RelativeLayout) getView(R.id.rl_like);
            userLayout = (LinearLayout) getView(R.id.ll_user);
            videoTime = (TextView) getView(R.id.tv_video_time);
        }


    }

    /**
     * Footer row holder. bindState sets the visibility of its progress bar and three texts from a
     * single int.
     */
    public class FooterHolder2 extends BaseView {


        public TextView noMoreText;
        public TextView tryAgainText;
        public TextView loadMoreText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterHolder2(@NonNull View itemView) {
            super(itemView);
            noMoreText = (TextView) getView(R.id.tv_footer_nomore);
            tryAgainText = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            footerLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreText = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each listed value shows at most one view and hides the rest: 1103 shows the progress
         * bar, 1105 noMoreText, 1106 tryAgainText, 1104 loadMoreText, and 1107 shows none. Any
         * other value leaves the views as they were last set.
         */
        public void bindState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Card holder for styleId 2 and 3. In place of the duration, ad and friend views of
     * VideoItemHolder it has a single videoIcon.
     */
    public class FashionItemHolder extends BaseView {
        public ImageView cover;
        public ImageView avatar;
        public TextView username;
        public TextView likeNum;
        public ImageView likeIcon;
        public TextView content;
        public ImageView videoIcon;
        public RelativeLayout likeLayout;

        public FashionItemHolder(View view) {
            super(view);
            cover = (ImageView) getView(R.id.riv_cover);
            avatar = (ImageView) getView(R.id.iv_avatar);
            username = (TextView) getView(R.id.tv_username);
            likeNum = (TextView) getView(R.id.tv_like_num);
            likeIcon = (ImageView) getView(R.id.imv_like);
            content = (TextView) getView(R.id.tv_content);
            videoIcon = (ImageView) getView(R.id.iv_video);
            likeLayout = (RelativeLayout) getView(R.id.rl_like);
        }
    }

    public final void bindFashionItem(FashionItemHolder viewHolder, ShortVideoEntity entity, int position) {
        ViewGroup.LayoutParams layoutParams = viewHolder.cover.getLayoutParams();
        // The cast assumes the cover sits in a FrameLayout in both the fashion and fresh layouts.
        // The height and bottom margin set below are written straight into these params.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            CommonAttachEntity attach = entity.getAttaches().get(0);
            // The first attachment's width and height set the cover height through
            // calcImageHeight. Concatenating with an empty string passes its URL on as a String.
            int imgH = calcImageHeight(attach.getWidth(), attach.getHeight());
            layoutParams2.height = imgH;
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.cover, "" + attach.getUrl(), options.roundCorner(8).build());

        } else {
            // With no attachment, a drawable from QfConstant.colorDrawables fills the cover. It is
            // chosen by a random index below 7.
            Drawable drawable = QfConstant.colorDrawables[new java.util.Random().nextInt(7)];
            // Without an attachment the cover takes the height of a square 500 by 500 image, which
            // calcImageHeight makes equal to the column width.
            layoutParams2.height = calcImageHeight(500, 500);
            ImageOptions.Builder options = ImageOptions.Companion.placeholderDrawable(drawable);
            options.placeholderDrawable = drawable;
            options.errorId = 0;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.cover, "", options.roundCorner(8).build());
        }

        CommonUserEntity user = entity.getAuthor();
        if (user != null) {
            if (!StringUtils.isEmpty(user.getAvatar())) {
                AvatarLoader.loadAvatar(viewHolder.avatar, user.getAvatar());
            }
            viewHolder.username.setText(user.getUsername());
        }
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getAuthor() == null) {
                    return;
                }
                UrlRouter.openLinkWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
        // The video icon needs all three conditions: a non-empty duration, show_ad other than 1,
        // and showVideoTime switched on.
        if (!StringUtils.isEmpty(entity.getVideo_time()) && entity.getShow_ad() != 1 && showVideoTime) {
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.videoIcon.setVisibility(View.GONE);
        }
        // A liked item gets the tinted like icon and the theme's main colour on its count.
        // Otherwise the icon and count are white, or for styleId 2 the normal icon with a gray
        // #888888 count.
        if (entity.getIs_liked() == 1) {
            Drawable likeDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like);
            ImageTintUtil.setTintedDrawable(context, likeDrawable, viewHolder.likeIcon);
            viewHolder.likeNum.setTextColor(ConfigHelper.getColorMainInt(context));
        } else {
            int like = R.mipmap.icon_like_small_white;
            int likeNumColor = Color.WHITE;
            if (styleId == 2) {
                like = R.mipmap.icon_like_small_normal;
                likeNumColor = Color.parseColor("#888888");
            }
            viewHolder.likeIcon.setImageResource(like);
            viewHolder.likeNum.setTextColor(likeNumColor);
        }
        if (showLikeButton) {
            viewHolder.likeLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.likeLayout.setVisibility(View.GONE);
        }
        viewHolder.likeNum.setText(entity.getLike_num() + "");
        // The new count is computed here but shown only after the request succeeds. Unliking
        // subtracts one but never goes below 0, so 5 becomes 4 and both 1 and 0 become 0; liking
        // adds one, so 0 becomes 1. The position captured at bind time is used later to find the
        // entity in videoList.
        viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String newCount = entity.getLike_num() + "";
                int nowNum = Integer.parseInt(newCount);
                if (entity.getIs_liked() == 1) {
                    newCount = (nowNum <= 1 ? 0 : (nowNum - 1)) + "";

                } else {
                    newCount = (nowNum + 1) + "";
                }
                requestLike(entity, (RelativeLayout) v, viewHolder.likeNum, newCount, position);
            }
        });
        // With text, the cover gets a 5 dp bottom margin above the content line. Without text the
        // margin is reset to 0, which matters because holders are reused.
        if (!StringUtils.isEmpty(entity.getContent())) {
            layoutParams2.bottomMargin = DensityUtils.dpToPx(context, 5);
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(DigitsUtils.formatText(context, viewHolder.content, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
        } else {
            viewHolder.content.setVisibility(View.GONE);
            layoutParams2.bottomMargin = 0;
        }
    }

    /**
     * Follows the same flow as bindFashionItem, but this cover sits in a ConstraintLayout and its
     * params are set back explicitly. The cover's corner radii also depend on the content text.
     */
    public final void bindVideoItem(final VideoItemHolder viewHolder, final ShortVideoEntity entity, final int position) {
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            CommonAttachEntity attach = entity.getAttaches().get(0);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.cover.getLayoutParams();
            int imgH = calcImageHeight(attach.getWidth(), attach.getHeight());
            layoutParams.height = imgH;
            viewHolder.cover.setLayoutParams(layoutParams);
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.placeholderDrawable = null;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.cover, "" + attach.getUrl(), options.build());
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.cover.getLayoutParams();
            int imgH = calcImageHeight(500, 500);
            layoutParams.height = imgH;
            viewHolder.cover.setLayoutParams(layoutParams);

            // As in bindFashionItem, a cover with no attachment is filled by a random one of the
            // first 7 colour drawables.
            Drawable drawable = QfConstant.colorDrawables[new java.util.Random().nextInt(7)];
            ImageOptions.Builder options = ImageOptions.Companion.placeholderDrawable(drawable);
            options.placeholderDrawable = drawable;
            options.errorId = 0;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.cover, "", options.roundCorner(8).build());
        }
        int corner = DensityUtils.dpToPx(context, 4);

        // Without a title, the cover rounds all four corners at 4 dp and the bottom background
        // rounds its two bottom corners. With a title, only the cover's top corners are rounded
        // and the background gets no radius.
        if (StringUtils.isEmpty(entity.getContent())) {//无title
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.cover.getHelper().setRadius(corner);
            viewHolder.bottomBg.setCornerRadius(0, 0, corner, corner);
        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(DigitsUtils.formatText(context, viewHolder.content, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
            viewHolder.cover.getHelper().setRadii(corner, corner, 0, 0);
            viewHolder.bottomBg.setCornerRadius(0);
        }

        if (entity.getShow_ad() == 1) {
            viewHolder.adText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.adText.setVisibility(View.GONE);
        }

        CommonUserEntity user = entity.getAuthor();
        if (user != null) {
            if (!StringUtils.isEmpty(user.getAvatar())) {
                AvatarLoader.loadAvatar(viewHolder.avatar, user.getAvatar());
            }
            viewHolder.username.setText(user.getUsername());
        }
        // The friend icon appears only for an author whose tags report is_join_meet 1.
        if (user != null && user.getTags().getIs_join_meet() == 1) {
            viewHolder.friendIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.friendIcon.setVisibility(View.GONE);
        }
        viewHolder.likeNum.setText(entity.getLike_num() + "");
        viewHolder.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getAuthor() == null) {
                    return;
                }
                UrlRouter.openLinkWithLogin(context, entity.getAuthor().getDirect(), false);
            }
        });
        // Both states use the same icon resource. Only the liked state passes it through
        // ImageTintUtil, and unlike bindFashionItem the count colour is never changed.
        if (entity.getIs_liked() == 1) {
            Drawable likeDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_short_video_list_like);
            ImageTintUtil.setTintedDrawable(context, likeDrawable, viewHolder.likeIcon);
        } else {
            viewHolder.likeIcon.setImageResource(R.mipmap.icon_short_video_list_like);
        }
        // The duration text shows under the same three conditions as the fashion card's video
        // icon.
        if (!StringUtils.isEmpty(entity.getVideo_time()) && entity.getShow_ad() != 1 && showVideoTime) {
            viewHolder.videoTime.setVisibility(View.VISIBLE);
            viewHolder.videoTime.setText(entity.getVideo_time());
        } else {
            viewHolder.videoTime.setVisibility(View.GONE);
        }
        if (showLikeButton) {
            viewHolder.likeLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.likeLayout.setVisibility(View.GONE);
        }
        viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String newCount = entity.getLike_num() + "";
                int nowNum = Integer.parseInt(newCount);
                if (entity.getIs_liked() == 1) {
                    newCount = (nowNum <= 1 ? 0 : (nowNum - 1)) + "";

                } else {
                    newCount = (nowNum + 1) + "";
                }
                requestLike(entity, (RelativeLayout) v, viewHolder.likeNum, newCount, position);
            }
        });
    }

    /**
     * Returns a cover height in pixels for a w by h image shown at column width, which is the
     * screen width minus 35 dp, halved. The height keeps the image's aspect ratio but never falls
     * below 0.7 of the width, and for styleId 3 it never exceeds 2.2 times the width. Example:
     * with a 1080 px screen where 35 dp is 105 px, the width is 487.5 and the floor 341.25. A 1000
     * by 500 image gives 243.75, raised to 341. A 500 by 2000 image gives 1950, cut to 1072 for
     * style 3.
     */
    private int calcImageHeight(int w, int h) {
        float mImageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 35)) / 2.0F;
        float defaultHeight = 0.7F * mImageWidth;
        // A w of 0 with h above 0 gives infinity, which passes the floor and, unless style 3 caps
        // it, casts to Integer.MAX_VALUE. When w and h are both 0 the result is NaN, which the
        // comparison keeps and the int cast turns into 0.
        float showHeight = (float) h / w * mImageWidth;
        float imgH = showHeight < defaultHeight ? defaultHeight : showHeight;

        float wid = mImageWidth;
        if (styleId == 3) {
            float maxh = wid * 2.2F;
            if (imgH > maxh) {
                imgH = maxh;
            }
        }
        return (int) imgH;
    }


    /**
     * Disables the tapped like area until onAfter re-enables it, so a second tap cannot send
     * another request meanwhile. The entity id is sent as text with fixed arguments 0 and 2, and
     * the same call goes out whether the entity is liked or not.
     */
    private void requestLike(final ShortVideoEntity entity, final RelativeLayout v, final TextView textView, final String text, final int position) {
        v.setEnabled(false);
        ApiClient.getInstance().create(PaiService.class).requestPaiLike(entity.getId() + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> res) {
                // The logged action is chosen from the flag before it is flipped below: 1 is
                // passed when the item was not liked, 2 when it was.
                if (entity.getIs_liked() == 0) {
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(entity.getId()), entity.getContent(), 1, "6");//点赞
                } else {
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(entity.getId()), entity.getContent(), 2, "6");//取消点赞
                }
                // This callback is the one that applies the new count, shown and stored, and flips
                // the stored liked flag.
                textView.setText(text);
                // The position captured at bind time becomes a list index again once the header
                // row is subtracted.
                videoList.get(position - 1).setLike_num(Integer.parseInt(text));
                if (videoList.get(position - 1).getIs_liked() == 1)
                    videoList.get(position - 1).setIs_liked(0);
                else
                    videoList.get(position - 1).setIs_liked(1);
            }

            // Failures and other return codes change nothing, so the shown count and stored state
            // stay as they were.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int code) {
            }

            @Override
            public void onAfter() {
                v.setEnabled(true);
                v.setClickable(true);
            }
        });
    }

    /**
     * Removes the first card with the given id and reports the removal at index plus one because
     * of the header row. An unknown id does nothing.
     */
    public void deletePai(int id) {
        int i = indexOfId(id);
        if (i >= 0) {
            videoList.remove(i);
            notifyItemRemoved(i + 1);
        }
    }

    /**
     * Scans the list in order and returns the first index whose entity id matches. It returns -1
     * when none matches or the list is empty.
     */
    private int indexOfId(int id) {
        for (int i = 0; i < videoList.size(); i++) {
            if (id == videoList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sets the liked flag on the matching card and moves its count by one in that direction,
     * clamped at 0, so an unlike at count 0 stays at 0. Only that card's row is redrawn, at index
     * plus one.
     */
    public void updateLikeState(int entityId, boolean like) {
        int i = indexOfId(entityId);
        if (i >= 0) {
            int likeCount = videoList.get(i).getLike_num();
            if (like) {
                videoList.get(i).setIs_liked(1);
                likeCount++;
            } else {
                videoList.get(i).setIs_liked(0);
                likeCount--;
            }
            if (likeCount < 0) {
                likeCount = 0;
            }
            videoList.get(i).setLike_num(likeCount);
            notifyItemChanged(i + 1);
        }
    }

    /**
     * Replaces the cards from a feed list and empties topList and headList without refilling them.
     * The header's nested adapter therefore receives empty lists on its next bind.
     */
    public void setFeedData(ModuleDataEntity.DataEntity mModuleDataEntity) {
        topList.clear();
        headList.clear();
        videoList.clear();
        for (ModuleItemEntity one : mModuleDataEntity.getFeed()) {
            Object data = one.getData();
            // Each feed item's raw data is converted to a ShortVideoEntity by
            // BaseQfDelegateAdapter.getInfoFlowEntity before it is stored.
            ShortVideoEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(data, ShortVideoEntity.class);
            videoList.add(entity);
        }
        notifyDataSetChanged();
    }

    public void appendFeed(ModuleDataEntity.DataEntity mModuleDataEntity) {
        for (ModuleItemEntity one : mModuleDataEntity.getFeed()) {
            Object data = one.getData();
            ShortVideoEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(data, ShortVideoEntity.class);
            videoList.add(entity);
        }
        // Old size plus one is the adapter position of the first appended card. For example, 10
        // cards plus 4 new ones gives 14 - 4 + 1 = 11.
        notifyItemRangeInserted(videoList.size() - mModuleDataEntity.getFeed().size() + 1, mModuleDataEntity.getFeed().size());
    }

    /**
     * Replaces all three lists from one response and then redraws everything, so the header and
     * every card are rebound.
     */
    public void setData(ModuleDataEntity.DataEntity mModuleDataEntity) {
        topList.clear();
        headList.clear();
        videoList.clear();
        topList.addAll(mModuleDataEntity.getTop());
        headList.addAll(mModuleDataEntity.getHead());
        for (ModuleItemEntity one : mModuleDataEntity.getFeed()) {
            Object data = one.getData();
            ShortVideoEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(data, ShortVideoEntity.class);
            videoList.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to all three lists. Position 0 is redrawn so the header pushes the grown topList and
     * headList into its nested adapter, and then the new cards are reported as in appendFeed.
     */
    public void addData(ModuleDataEntity.DataEntity mModuleDataEntity) {
        topList.addAll(mModuleDataEntity.getTop());
        headList.addAll(mModuleDataEntity.getHead());
        for (ModuleItemEntity one : mModuleDataEntity.getFeed()) {
            Object data = one.getData();
            ShortVideoEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(data, ShortVideoEntity.class);
            videoList.add(entity);
        }
        notifyItemChanged(0);
        notifyItemRangeInserted(videoList.size() - mModuleDataEntity.getFeed().size() + 1, mModuleDataEntity.getFeed().size());
    }

    public void setShowVideoTime(boolean showVideoTime) {
        this.showVideoTime = showVideoTime;
    }

    /**
     * Off by default, which hides the duration text and the video icon until
     * setShowVideoTime(true) is called. Rows already on screen pick up a change only on their next
     * bind.
     */
    public boolean showVideoTime = false;
}
