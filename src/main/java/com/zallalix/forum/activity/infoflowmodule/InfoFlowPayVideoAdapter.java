/*
 * Shows one paid-video module as a single list row. One layout is inflated, and binding chooses by
 * getItem_per_row: either a two-column grid of all items or an inline player for the first item.
 * In the grid case, a new VideoListAdapter is created on every bind and handed this adapter so it
 * can read videoEntity. In the single case, MainViewHolder.bindData fills in the player, counts,
 * like state and a click handler that opens the detail screen. The most recently created holder is
 * kept in viewHolder, where resumeVideo, pauseVideo and isEnoughVisible can be reached.
 */
package com.zallalix.forum.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity;
import com.zallalix.forum.wedgit.ShadowBackgroundDrawable;
import com.zallalix.forum.wedgit.playvideo.ListItemVideoPlayView;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 付费视频模块：每行两个时显示网格列表，否则显示单个视频
 */
public class InfoFlowPayVideoAdapter extends QfModuleAdapter<InfoFlowVideoEntity, InfoFlowPayVideoAdapter.MainViewHolder> {
    /**
     * Also read by VideoListAdapter through its outerAdapter field to find each item's grid index.
     */
    public InfoFlowVideoEntity videoEntity;
    public Context context;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the latest holder.
     */
    public MainViewHolder viewHolder;

    public InfoFlowPayVideoAdapter(Context context, InfoFlowVideoEntity videoEntity) {
        this.context = context;
        this.videoEntity = videoEntity;
    }

    @Override
    public int getItemCount() {
        // The whole module, grid or single video, is one row of the outer list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 128;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowVideoEntity getModuleData() {
        return videoEntity;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View oneLineView = LayoutInflater.from(context).inflate(R.layout.item_pay_video_list_new, parent, false);
        viewHolder = new MainViewHolder(oneLineView);
        return viewHolder;
    }

    @Override
    public void onQfBindViewHolder(@NonNull MainViewHolder holder, int position, int type2) {
        //列表
        if (videoEntity.getItem_per_row() == 2) {
            // Any value other than 2 goes to the single-video branch, including 1 or 3.
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.oneLineLayout.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // A fresh inner adapter is built on every bind. Passing this adapter lets the cells
            // work out their column from the item index.
            VideoListAdapter videoListAdapter = new VideoListAdapter(InfoFlowPayVideoAdapter.this, R.layout.infoflow_video_list_item_small, videoEntity.getItems());
            holder.recyclerView.setAdapter(videoListAdapter);
            //单个
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.oneLineLayout.setVisibility(View.VISIBLE);
            LogUtils.d("外部onQfBindViewHolder执行" + videoEntity.getTitle());
            // Only the first item is shown, so getItems must hold at least one entry, or get(0)
            // throws.
            holder.bindData(getModuleData().getItems().get(0), videoEntity);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // These three overrides only call the default behaviour and log the holder position.
        LogUtils.d("onViewAttachedToWindow111111111111111"+"holder.getAdapterPosition()" + holder.getAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MainViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtils.d("onViewDetachedFromWindow111111111111111"+"holder.getAdapterPosition()" + holder.getAdapterPosition());
    }

    @Override
    public void onViewRecycled(@NonNull MainViewHolder holder) {
        super.onViewRecycled(holder);
        LogUtils.d("onViewRecycled111111111111111"+"holder.getAdapterPosition()" + holder.getAdapterPosition());
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public ListItemVideoPlayView playView;
        public RelativeLayout oneLineLayout;
        public LinearLayout bottomLayout;
        public TextView tagText;
        public TextView lookNumberText;
        public ImageView praiseIcon;
        public TextView titleText;
        public TextView praiseNumberText;
        public TextView commentNumberText;
        public ContentPayVideoInfo currentInfo;
        public InfoFlowVideoEntity entity;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            this.recyclerView = itemView.findViewById(R.id.recyclerView);
            this.playView = itemView.findViewById(R.id.item_play_view);
            this.oneLineLayout = itemView.findViewById(R.id.onelie);
            this.bottomLayout = itemView.findViewById(R.id.ll_bottom);
            this.tagText = itemView.findViewById(R.id.tv_tag);
            this.praiseIcon = itemView.findViewById(R.id.praise_icon);
            this.lookNumberText = itemView.findViewById(R.id.tv_look_number);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.praiseNumberText = itemView.findViewById(R.id.tv_praise_number);
            this.commentNumberText = itemView.findViewById(R.id.tv_comment_number);
        }

        /**
         * The second parameter is the module entity, not a Context; it is stored in entity and
         * passed to the player.
         */
        public void bindData(ContentPayVideoInfo info, InfoFlowVideoEntity context) {
            currentInfo = info;
            entity = context;
            LogUtils.d("内部convert 执行" + info.getTitle());
            // The top activity from the stack supplies the drawables, theme colour and dp
            // conversions used below.
            Activity activity = ActivityStackUtils.getTopActivity();
            // Only tag_type 1 shows the tag; every other value hides it.
            if (info.getTag_type() == 1) {
                tagText.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
            }
            //初始化播放控件
            playView.setData(info, context);
            // Counts are compared as strings. For example, "35" shows "35次", while exactly "0"
            // shows the 播放 label instead. getView_num must not be null, or equals throws.
            if (!info.getView_num().equals("0")) {
                lookNumberText.setText(info.getView_num() + "次");
            } else {
                lookNumberText.setText("播放");
            }
            titleText.setText(info.getTitle() + "");
            //跳转到详情
            bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a play URL, the detail screen is opened with the current progress and a
                    // callback. Without one, only the id is passed and nothing comes back.
                    if (!StringUtils.isEmpty(info.getAttach().getPlay_url())) {
                        PayContentVideoDetailActivity.naveToActivity(ActivityStackUtils.getTopActivity(), info.getId() + "", info.getCurrentProgress(), true, new GetDataListener<ContentPayVideoInfo>() {
                            @Override
                            public void getData(ContentPayVideoInfo voInfo) {
                                // Copies the progress reported by the detail screen back into
                                // info, so the next open passes it along, then restarts the inline
                                // player.
                                info.setCurrentProgress(voInfo.getCurrentProgress());
                                resumeVideo();
                            }
                        });
                    } else {
                        PayContentVideoDetailActivity.naveToActivity(ActivityStackUtils.getTopActivity(), info.getId() + "");
                    }
                }
            });
            //初始化点赞
            if (info.getIs_like()) {
                // Liked state tints the selected icon and the count with the theme's main colour;
                // otherwise the plain icon and a fixed dark grey are used.
                Drawable drawableNight = DrawableTintUtil.tintDrawable(ContextCompat.getDrawable(activity, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(activity));
                praiseIcon.setImageDrawable(drawableNight);
                praiseNumberText.setTextColor(ConfigHelper.getColorMainInt(activity));
            } else {
                praiseIcon.setImageResource(R.mipmap.praise_icon);
                praiseNumberText.setTextColor(Color.parseColor("#222222"));
            }
            // Same "0" rule as the view count: a zero shows the 评论 or 点赞 label instead of a
            // number.
            if (!info.getReply_num().equals("0")) {
                commentNumberText.setText(info.getReply_num() + "");
            } else {
                commentNumberText.setText("评论");
            }
            if (!info.getLike_num().equals("0")) {
                praiseNumberText.setText(info.getLike_num() + "");
            } else {
                praiseNumberText.setText("点赞");
            }
            //设置阴影
            ShadowBackgroundDrawable.applyBackground(bottomLayout, Color.parseColor("#ffffff"), DensityUtils.dp2px(activity, 0.00f), Color.parseColor("#29000000"), DensityUtils.dp2px(activity, 4f), 0, DensityUtils.dp2px(activity, 1.5f));
        }

        /**
         * 是否还有足够部分显示在屏幕内
         *
         * @return true 滑出屏幕的高度不超过200dp的2/3
         */
        public boolean isEnoughVisible() {
            // getTop turns negative once the item scrolls above its parent's top, so the negated
            // value is the number of pixels hidden above. For example, a top of -100 gives 100. An
            // item not yet scrolled past the top gives 0 or less and always passes.
            int itemVisibleHeight = -itemView.getTop();

            LogUtils.d("当前控件具体顶部高度" + itemVisibleHeight);

            // The 200dp limit is converted with the adapter's context. At density 3 it becomes
            // 600px, and 600 * 2 / 3 is 400. Multiplying before dividing keeps integer rounding to
            // a single step.
            int visibleTh1 = DensityUtils.dp2px(context, 200);
            LogUtils.d("当前控件的高度 需要减掉间距高度" + visibleTh1);
            return itemVisibleHeight <= visibleTh1 * 2 / 3;
        }


        /**
         * 恢复播放
         */
        public void resumeVideo() {
            // Both playback controls only forward to the player view.
            playView.startPlay();
        }

        /**
         * 暂停
         */
        public void pauseVideo() {
            playView.stopVideo();
        }

    }

}
