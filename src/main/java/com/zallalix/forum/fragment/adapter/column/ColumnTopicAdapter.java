/*
 * Feeds a RecyclerView with one header row, a run of topic cards and one footer row. setData
 * replaces the top, head and feed lists, and addData appends to them; both convert each feed
 * module item into a TopicItemEntity. The header row hands the top and head items to a nested
 * delegate adapter, each card binds the feedItems entry at its position minus one, and the footer
 * shows footerState. A tap on a card's like area goes through LikeClickListener and
 * LikeAnimationListener, which end by calling sendLike here to post the like and to roll back the
 * count text and flag when the server returns another result. On staggered grids the header and
 * footer are stretched across all columns when they attach.
 */
package com.zallalix.forum.fragment.adapter.column;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.entity.home.TopicItemEntity;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.databinding.FooterHolder;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DigitsUtils;
import com.miterix.utilslibrary.DensityUtils;

import network.ApiClient;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.prinevo.PrineVoHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ColumnTopicAdapter extends RecyclerView.Adapter<BaseView> {
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_HEADER = 3;

    public Context context;
    /**
     * Status code passed unchanged to FooterHolder.setStatus when the footer binds; setFooterState
     * changes it and rebinds only the last row.
     */
    public int footerState = 1107;

    public FooterHolder.OnFooterClickListener footerClickListener;

    /**
     * top and head feed only the header row; feedItems holds the converted cards, with card i
     * shown at adapter position i + 1.
     */
    public List<ModuleItemEntity> topItems = new ArrayList<>();
    public List<ModuleItemEntity> headItems = new ArrayList<>();
    public List<TopicItemEntity> feedItems = new ArrayList<>();

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }


    /**
     * Appends a page without clearing. Top and head items are appended too, but only the feed
     * range is announced, so the header shows them the next time it is rebound.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());
        for (ModuleItemEntity moduleItemEntity : data.getFeed()) {
            TopicItemEntity topicItemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), TopicItemEntity.class);
            feedItems.add(topicItemEntity);
        }
        // The start index is the old feed size plus one for the header row; with a page of 3
        // added to 10 the call announces positions 11 to 13.
        notifyItemRangeInserted(feedItems.size() - data.getFeed().size() + 1, data.getFeed().size());

    }

    /**
     * Replaces all three lists and rebinds every row, header and footer included.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        topItems.clear();
        headItems.clear();
        feedItems.clear();

        topItems.addAll(data.getTop());
        headItems.addAll(data.getHead());

        for (ModuleItemEntity moduleItemEntity : data.getFeed()) {
            TopicItemEntity topicItemEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), TopicItemEntity.class);
            feedItems.add(topicItemEntity);
        }
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // Two rows more than the feed: with 10 topics the count is 12, position 0 is the header
        // and position 11 is the footer. With no topics the header and footer still show.
        return null != feedItems ? feedItems.size() + 2 : 2;   // 增加上一个头部以及一个脚部
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_CONTENT;
    }

    public void setFooterClickListener(FooterHolder.OnFooterClickListener clickListener) {
        this.footerClickListener = clickListener;
    }

    /**
     * Casts the layout params without a type check, so callers must first confirm a staggered
     * layout, as onViewAttachedToWindow does through isStaggeredItem. Content cards keep their
     * single-column span.
     */
    public void applyFullSpan(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_HEADER) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                    .getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                return (new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_fragment_topic_content, parent, false)));
            case TYPE_FOOTER:
                return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
            case TYPE_HEADER:
                return new PlateHeadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false));
        }

        // Only reached for a view type other than the three that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, final int position) {

        switch (getItemViewType(position)) {
            case TYPE_CONTENT:

                // Position 1 maps to feedItems index 0 because the header takes position 0.
                final TopicItemEntity entity = feedItems.get(position - 1);

                final TopicViewHolder viewHolder = (TopicViewHolder) holder;

                if (null != entity) {
                    viewHolder.likeCountText.setText(entity.getLike_num() + "");
                    if (entity.getIs_liked() == 0) {
                        //点赞默认情况
                        viewHolder.likeIcon.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        //已点赞情况
                        ImageTintUtil.setTintedDrawable(context, ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), viewHolder.likeIcon);
                    }
                    viewHolder.likeLayout.setVisibility(View.VISIBLE);
                    // A new listener on each bind ties the click to this holder and this entity,
                    // so a recycled card acts on the entity bound last.
                    viewHolder.likeLayout.setOnClickListener(new LikeClickListener(this, viewHolder, entity));
                    List<TopicItemEntity.AttachesEntity> attaches = entity.getAttaches();
                    if (null != attaches && attaches.size() > 0) {
                        // Only the first attachment decides the image size, the image URL and the
                        // video time label.
                        TopicItemEntity.AttachesEntity attachesEntity = attaches.get(0);
                        if (null != attachesEntity) {
                            // Type 2 shows the video duration. Any other type hides the label with
                            // INVISIBLE, which keeps its space in the layout.
                            if (attachesEntity.getType() == 2) {
                                viewHolder.videoTimeText.setVisibility(View.VISIBLE);
                                viewHolder.videoTimeText.setText(entity.getVideo_time());
                            } else {
                                viewHolder.videoTimeText.setVisibility(View.INVISIBLE);
                            }


                            ViewGroup.LayoutParams layoutParams = viewHolder.contentImage.getLayoutParams();
                            // The height follows the attachment's aspect ratio scaled to the card
                            // width, with a floor; see calculateImageHeight.
                            layoutParams.height = calculateImageHeight(attachesEntity.getWidth(), attachesEntity.getHeight());
                            viewHolder.contentImage.setLayoutParams(layoutParams);

                            ImageOptions.Builder optionsBuilder = ImageOptions.Companion.placeholder(R.color.grey_image_default_bg);
                            optionsBuilder.errorId = R.color.grey_image_default_bg;
                            optionsBuilder.errorDrawable = null;
                            optionsBuilder = optionsBuilder.roundCornerDp(4);
                            optionsBuilder.centerCrop = true;
                            ImageLoader.INSTANCE.loadUrlWith(
                                    viewHolder.contentImage,
                                    ("" + attachesEntity.getUrl()),
                                    optionsBuilder.build()
                            );
                        }

                    }
                    // The image click is set even when there is no attachment, and it opens the
                    // topic's direct link through the login-aware router.
                    viewHolder.contentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openLinkWithLogin(context, entity.getDirect(), false);
                        }
                    });

                    final TopicItemEntity.AuthorEntity author = entity.getAuthor();    // 作者信息
                    if (null != author) {
                        AvatarLoader.loadAvatar(viewHolder.avatarImage, Uri.parse(author.getAvatar() + ""));
                        viewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UrlRouter.openLinkWithLogin(context, author.getDirect(), false);
                            }
                        });
                        viewHolder.nameText.setText(author.getUsername() + "");

                        TopicItemEntity.AuthorEntity.TagsEntity tagsEntity = author.getTags();     // 相遇标签 是否显示
                        if (null != tagsEntity) {
                            // 相遇标签状态
                            if (tagsEntity.getIs_join_meet() == 1) {
                                viewHolder.friendIcon.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.friendIcon.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    //文章的文本内容
                    viewHolder.contentText.setText(
                            DigitsUtils.parseContent(context, viewHolder.contentText, entity.getContent(), entity.getContent(), false, null, 0, 0, false)
                    );
                }
                break;

            case TYPE_HEADER:
                ((PlateHeadViewHolder) holder).delegateAdapter.setData(topItems);
                ((PlateHeadViewHolder) holder).delegateAdapter.addData(headItems);
                break;

            case TYPE_FOOTER:
                FooterHolder footerHolder = ((FooterHolder) holder);
                footerHolder.setStatus(footerState);
                // The click is forwarded only when a listener has been set through
                // setFooterClickListener.
                footerHolder.footerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerClickListener != null) {
                            footerClickListener.onFooterClick();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Posts the like request for the topic id and keeps the like area disabled meanwhile.
     * LikeAnimationListener calls it after it has already flipped is_liked and changed the count,
     * and preNum is the count text from before that change.
     */
    public final void sendLike(int id, LinearLayout likeLayout, final TextView likeText, final String preNum, final TopicItemEntity entity) {
        likeLayout.setEnabled(false);
        ApiClient.getInstance().create(PaiService.class).requestPaiLike(id + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>(){
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                // is_liked already holds the new state here, so the value logged follows the state
                // just set rather than the one the user tapped from.
                if (entity.getIs_liked() == 0) {
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(id), entity.getContent(), 1, "6");

                } else {
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(id), entity.getContent(), 2, "6");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int i) {

            }

            @Override
            public void onAfter() {
                // Re-enables the area, undoing both setEnabled(false) above and
                // setClickable(false) from LikeClickListener.
                likeLayout.setEnabled(true);
                likeLayout.setClickable(true);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int i) {
                // On any other server result the shown count goes back to preNum and the flag is
                // flipped back, undoing the change made when the animation ended.
                likeText.setText(preNum);//recovery the number text

                if (entity.getIs_liked() == 1) {
                    entity.setIs_liked(0);
                } else {
                    entity.setIs_liked(1);
                }
            }
        });

    }

    // 高度按图片比例计算，最小为宽度的0.7倍
    private int calculateImageHeight(int img_width, int img_height) {
        // Two columns share the screen minus 35 dp of margins. On a 1080 px screen where 35 dp is
        // 105 px, a card is 487.5 px wide with a floor of 341.25 px. A 400 by 300 image gives 365
        // px, while an 800 by 400 image gives 243.75 and is raised to 341. A zero width makes the
        // float division Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        int sysWidth = DensityUtils.getScreenWidth(context);

        float itemWidth = (sysWidth - DensityUtils.dp2px(context, 17 * 2 + 1)) / 2f;
        float itemHeight = itemWidth * 0.7f;

        float realHeight = (float) img_height / img_width * itemWidth;

        if (realHeight < itemHeight) {
            realHeight = itemHeight;
        }

        return (int) realHeight;
    }

    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only rows laid out by a StaggeredGridLayoutManager carry these params; null or any other
        // type gives false.
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    @Override
    public void onViewAttachedToWindow(BaseView holder) {
        super.onViewAttachedToWindow(holder);

        if (isStaggeredItem(holder)) {
            // getLayoutPosition checks the row's current place, so the full span follows the
            // header and footer positions.
            applyFullSpan(holder, holder.getLayoutPosition());
        }
    }

    public void setFooterState(int state) {
        // Only the last row is rebound. The TYPE_FOOTER payload is not read here, because only the
        // two-argument onBindViewHolder is overridden, so the footer gets a full bind.
        footerState = state;

        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public class TopicViewHolder extends BaseView {
        public ImageView contentImage;
        public ImageView avatarImage;
        public TextView nameText;
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeCountText;
        //内容标签，比如视频时长
        public TextView videoTimeText;
        //文章内容
        public TextView contentText;
        //作者是否加入相遇
        public ImageView friendIcon;
        public View rootView;

        /**
         * Looks up the card's views once per holder, so binding only sets values and listeners.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            contentImage = getView(R.id.riv_content);
            avatarImage = getView(R.id.sdv_head);
            nameText = getView(R.id.tv_name);
            likeLayout = getView(R.id.ll_zan);
            likeIcon = getView(R.id.imv_zan);
            friendIcon = getView(R.id.iv_friend);
            videoTimeText = getView(R.id.tv_video);
            likeCountText = getView(R.id.tv_zan_num);
            contentText = getView(R.id.tv_content);
        }
    }

    /**
     * An inner class because it uses the adapter's context. Each header holder builds its own
     * nested list with a VirtualLayoutManager and a ForumPlateHeadDelegateAdapter, which is given
     * that list's recycled view pool and layout manager.
     */
    public class PlateHeadViewHolder extends BaseView {
        public RecyclerView recyclerView;
        public VirtualLayoutManager layoutManager;
        public ForumPlateHeadDelegateAdapter delegateAdapter;

        public PlateHeadViewHolder(View itemView) {
            super(itemView);

            recyclerView = getView(R.id.recyclerView);
            layoutManager = new VirtualLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            delegateAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, 0);
            recyclerView.setAdapter(delegateAdapter);
            // A zero change duration makes updates in the nested list swap content without the
            // default change animation.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
        }
    }

}
