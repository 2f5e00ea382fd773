/*
 * Backs a list of a user's dynamic posts followed by one footer row; getCount adds one to the list
 * size, the last position renders the footer and every earlier position renders the entry at that
 * index. The footer's look comes from footerState and footerText, and tapping its retry text calls
 * the RetryListener. Tapping a row's like area hands off to LikeClickListener, whose
 * LikeAnimationListener marks the entry liked and then calls likeThread or likeSide through the
 * static bridges here. Those requests undo the change when the server returns a non-success code.
 * addData, clearList and setFooterState redraw at once; setFooterText does not.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import callback.ApiCallback;
import app.api.ForumApi;
import app.api.SideApi;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import app.dialog.NewOpenRedPacketDialog;

import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.ResultUserDynamicEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import user.UserManager;
import app.prinevo.PrineVoHolder;
import network.ApiClient;
import retrofit2.Call;

import java.util.List;

/**
 * 动态
 */
public class DynamicListAdapter extends BaseAdapter {
    /**
     * View type of a post row; getItemViewType returns it for every position before the last.
     */
    public static int TYPE_ITEM = 0;
    /**
     * View type of the single footer row, which sits at position list.size().
     */
    public static int TYPE_FOOTER = 1;

    /**
     * Footer mode read by getView: 1 shows the spinner, 2 shows the end-of-list text or the
     * permission panel, and 3 shows the tap-to-retry text. Any other value leaves the footer views
     * as they were. It starts at 1, so a fresh list shows loading.
     */
    public int footerState = 1;

    /**
     * Backing rows. The constructor keeps the caller's reference, so the caller and the adapter
     * share one list, and the like callbacks change entries in it by position.
     */
    public List<ResultUserDynamicEntity.UserDynamicEntity> list;
    public Context context;
    public LayoutInflater inflater;
    public RetryListener retryListener;
    /**
     * Message for footer mode 2; a non-empty value swaps the plain end-of-list text for the
     * permission panel.
     */
    public String footerText;

    /**
     * Appends a page to the shared list and redraws; the footer stays last because getCount always
     * adds one.
     */
    public void addData(List<ResultUserDynamicEntity.UserDynamicEntity> listRes) {
        list.addAll(listRes);
        notifyDataSetChanged();
    }

    /**
     * Fired when the user taps the retry text shown in footer mode 3.
     */
    public interface RetryListener {
        void onRetry();
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public DynamicListAdapter(Context context, List<ResultUserDynamicEntity.UserDynamicEntity> list) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessors that let LikeClickListener and LikeAnimationListener reach this adapter's
     * context, list and like requests.
     */
    public static Context getContext(DynamicListAdapter adapter) {
        return adapter.context;
    }

    public static List<ResultUserDynamicEntity.UserDynamicEntity> getListOf(DynamicListAdapter adapter) {
        return adapter.list;
    }

    public static void callLikeSide(DynamicListAdapter adapter, String tid, int position, String content) {
        adapter.likeSide(tid, position, content);
    }

    public static void callLikeThread(DynamicListAdapter adapter, String uid, String tid, String subject, int position, int fid) {
        adapter.likeThread(uid, tid, subject, position, fid);
    }

    /**
     * Four view types are declared to the ListView's recycler; getItemViewType itself returns only
     * TYPE_ITEM or TYPE_FOOTER.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        // One extra row for the footer, so an empty list still gives a count of 1 and shows only
        // the footer.
        return list.size() + 1;
    }


    @Override
    public Object getItem(int position) {
        // The last position is the footer and has no entity; with three posts getCount is 4, and
        // position 3 returns null.
        if (position + 1 == getCount()) {
            return null;
        } else {
            return list.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Same rule as getItem: only the final position is the footer.
        if (position + 1 == getCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ItemHolder holder = null;
        FooterHolder2 footerHolder2 = null;
        ResultUserDynamicEntity.UserDynamicEntity contentItem = null;
        // At the footer position, which equals list.size(), contentItem stays null; only the
        // TYPE_ITEM branch below reads it.
        if (list.size() > 0 && list.size() > position) {
            contentItem = list.get(position);
        }
        // A new row is inflated once, and its views are looked up into a holder stored as the
        // view's tag. Recycled rows reuse that holder, which relies on the ListView passing back a
        // convertView of the same view type.
        if (convertView == null) {
            //初始化
            if (type == TYPE_ITEM) {
                holder = new ItemHolder();
                convertView = inflater.inflate(R.layout.item_first, parent, false);
                holder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
                holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
                holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tvReadNum = (TextView) convertView.findViewById(R.id.tv_read_num);
                holder.tvLikeName = (TextView) convertView.findViewById(R.id.tv_like_name);
                holder.ivLike = (ImageView) convertView.findViewById(R.id.iv_like);

                //图片
                holder.flImage = (FrameLayout) convertView.findViewById(R.id.fl_image);
                holder.llNum = (LinearLayout) convertView.findViewById(R.id.ll_num);
                holder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.tvHotScore = (TextView) convertView.findViewById(R.id.tv_hot_score);

                //布局
                holder.llFirst = (LinearLayout) convertView.findViewById(R.id.ll_first);
                holder.llSecond = (LinearLayout) convertView.findViewById(R.id.ll_second);
                holder.llZanOperation = (LinearLayout) convertView.findViewById(R.id.ll_zan_operation);

                //年份显示
                holder.llOldYear = (LinearLayout) convertView.findViewById(R.id.ll_old_year);
                holder.tvOldYear = (TextView) convertView.findViewById(R.id.tv_old_year);

                convertView.setTag(holder);
            } else if (type == TYPE_FOOTER) {
                footerHolder2 = new FooterHolder2();
                convertView = inflater.inflate(R.layout.item_footer, parent, false);

                footerHolder2.tvNoMore = (TextView) convertView.findViewById(R.id.tv_footer_nomore);
                footerHolder2.tvAgain = (TextView) convertView.findViewById(R.id.tv_footer_again);
                footerHolder2.proFooter = (ProgressBar) convertView.findViewById(R.id.pro_footer);
                footerHolder2.llPermissionMsg = (RelativeLayout) convertView.findViewById(R.id.ll_permission_msg);
                footerHolder2.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
                convertView.setTag(footerHolder2);
            }
        } else {
            //复用
            if (type == TYPE_FOOTER) {
                footerHolder2 = (FooterHolder2) convertView.getTag();
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
        }
        // Each footer mode sets the visibility of the spinner, retry text, end text and permission
        // panel. A recycled footer would otherwise keep the previous mode's views.
        if (type == TYPE_FOOTER) {
            //底部布局渲染
            switch (footerState) {
                case 1:
                    // 加载中...
                    footerHolder2.proFooter.setVisibility(View.VISIBLE);
                    footerHolder2.tvAgain.setVisibility(View.GONE);
                    footerHolder2.tvNoMore.setVisibility(View.GONE);
                    footerHolder2.llPermissionMsg.setVisibility(View.GONE);
                    break;
                case 2:
                    // 滑到底部
                    footerHolder2.proFooter.setVisibility(View.GONE);
                    footerHolder2.tvAgain.setVisibility(View.GONE);
                    // In mode 2, a footerText turns the plain end text into the permission panel
                    // carrying that message.
                    if (!StringUtils.isEmpty(footerText)) {
                        //禁止浏览提示
                        footerHolder2.llPermissionMsg.setVisibility(View.VISIBLE);
                        footerHolder2.tvMsg.setText(footerText);
                        footerHolder2.tvNoMore.setVisibility(View.GONE);
                    } else {
                        footerHolder2.llPermissionMsg.setVisibility(View.GONE);
                        footerHolder2.tvNoMore.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    //点我重试
                    footerHolder2.proFooter.setVisibility(View.GONE);
                    footerHolder2.tvAgain.setVisibility(View.VISIBLE);
                    footerHolder2.tvNoMore.setVisibility(View.GONE);
                    footerHolder2.llPermissionMsg.setVisibility(View.GONE);
                    break;
            }
            // The retry listener is reattached on every bind and does nothing until
            // setRetryListener has been called.
            footerHolder2.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry();
                    }
                }
            });
        } else if (type == TYPE_ITEM) {
            String content;
            // Source 1 entries show their content body and every other source shows the subject;
            // empty text is normalised to "" before formatting.
            if (contentItem.getSource() == 1) {
                content = contentItem.getContent();
            } else {
                content = contentItem.getSubject();
            }

            if (StringUtils.isEmpty(content)) {
                content = "";
            }

            // The year header is shown only for entries that carry a show_year value.
            if (!StringUtils.isEmpty(contentItem.getShow_year())) {
                holder.llOldYear.setVisibility(View.VISIBLE);
                holder.tvOldYear.setText(contentItem.getShow_year());
            } else {
                holder.llOldYear.setVisibility(View.GONE);
            }

            holder.tvContent.setText(DigitsUtils.formatContent(context, holder.tvContent, content + "", content + "", true, null, 0, 0, true));
            holder.tvReadNum.setText(contentItem.getHits());
            // Day and month are shown only when both are present; if either is missing, the
            // alternate llSecond layout is shown instead.
            if (StringUtils.isEmpty(contentItem.getDate_day()) || StringUtils.isEmpty(contentItem.getDate_month())) {
                holder.llFirst.setVisibility(View.GONE);
                holder.llSecond.setVisibility(View.VISIBLE);
            } else {
                holder.llFirst.setVisibility(View.VISIBLE);
                holder.llSecond.setVisibility(View.GONE);
                holder.tvDay.setText(contentItem.getDate_day());
                holder.tvMonth.setText(contentItem.getDate_month());
            }
            // A count of zero shows the fixed like label instead of "0"; a pingcount of 5 shows
            // "5".
            if (contentItem.getPingcount() == 0) {
                holder.tvLikeName.setText("点赞");
            } else {
                holder.tvLikeName.setText(String.valueOf(contentItem.getPingcount()));
            }

            // Liked rows get the pressed icon tinted with the skin's main colour and that same
            // colour on the count. Other rows get the normal icon and grey text.
            if (contentItem.getIs_liked() == 1) {
                holder.ivLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(context)));
                holder.tvLikeName.setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                holder.ivLike.setImageResource(R.mipmap.icon_like_small_normal);
                holder.tvLikeName.setTextColor(context.getResources().getColor(R.color.color_BBBBBB));
            }

            // Each bind creates a new listener that captures this row's entity, holder and
            // position. A recycled row therefore never acts on the entity it showed before.
            holder.llZanOperation.setOnClickListener(new LikeClickListener(this, contentItem, holder, position));

            // A post with a video URL shows the image frame with the first attachment as its
            // thumbnail and hides the llNum badge. Without a video, a first attachment with a URL
            // is shown with its num in the badge. With neither, the frame is hidden.
            if (contentItem.getVideo() != null && contentItem.getVideo().size() > 0 && !StringUtils.isEmpty(contentItem.getVideo().get(0).getUrl())) {
                holder.flImage.setVisibility(View.VISIBLE);
                holder.llNum.setVisibility(View.GONE);
                if (contentItem.getAttaches() != null) {
                    if (contentItem.getAttaches().size() > 0 && !StringUtils.isEmpty(contentItem.getAttaches().get(0).getUrl())) {
                        ImageLoader.INSTANCE.loadUrlWith(holder.ivImage,
                                contentItem.getAttaches().get(0).getUrl(), ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());
                    }
                }

            } else {
                if (contentItem.getAttaches() != null && contentItem.getAttaches().size() > 0 && !StringUtils.isEmpty(contentItem.getAttaches().get(0).getUrl())) {
                    holder.flImage.setVisibility(View.VISIBLE);
                    holder.llNum.setVisibility(View.VISIBLE);
                    ImageLoader.INSTANCE.loadUrlWith(holder.ivImage,
                            contentItem.getAttaches().get(0).getUrl(), ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).crossFade(true).build());
                    // The badge text is the first attachment's num value.
                    holder.tvHotScore.setText(contentItem.getAttaches().get(0).getNum());
                } else {
                    holder.flImage.setVisibility(View.GONE);
                }
            }


        }
        // A whole-row tap opens the entry's direct link through UrlRouter with a login check. The
        // bounds test makes a tap on the footer position, which equals list.size(), do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0 && list.size() > 0 && list.size() > position) {
                    ResultUserDynamicEntity.UserDynamicEntity item = list.get(position);
                    UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
                }

            }
        });
        return convertView;
    }


    /**
     * View lookups for a post row, cached as the row's tag so recycling skips findViewById. The
     * static getters are used by LikeClickListener.
     */
    public static class ItemHolder {
        public TextView tvDay;
        public TextView tvMonth;
        public TextView tvContent;
        public TextView tvReadNum;
        public TextView tvLikeName;
        public ImageView ivLike;
        //图片
        public FrameLayout flImage;
        public ImageView ivImage;
        public LinearLayout llNum;
        public TextView tvHotScore;

        public LinearLayout llFirst;
        public LinearLayout llSecond;
        public LinearLayout llZanOperation;

        //年份显示
        public LinearLayout llOldYear;
        public TextView tvOldYear;

        public static LinearLayout getLlZanOperation(ItemHolder holder) {
            return holder.llZanOperation;
        }

        public static ImageView getIvLike(ItemHolder holder) {
            return holder.ivLike;
        }
    }

    /**
     * Cached footer views, stored as the footer row's tag.
     */
    public static class FooterHolder2 {
        public TextView tvNoMore;
        public TextView tvAgain;
        public ProgressBar proFooter;
        public RelativeLayout llPermissionMsg;
        public TextView tvMsg;
    }

    /**
     * Empties the shared list in place, leaving only the footer row.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<ResultUserDynamicEntity.UserDynamicEntity> getList() {
        return list;
    }

    /**
     * 点赞
     */
    public final void likeSide(String tid, final int position, final String content) {
        // Sends the like for a non-thread entry with its tid and the fixed arguments 0 and 2.
        // LikeAnimationListener has already marked the row liked before calling this.
        ApiClient.getInstance().create(SideApi.class).likeSide(tid + "", 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int error_code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> result) {
                // On success the like is logged with the current uid, the tid, the content and
                // type "6".
                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserManager.getInstance().getUid() + "", String.valueOf(tid), content, 1, "6");

            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int error_code) {
                // A non-success reply undoes the optimistic like: the flag returns to 0 and the
                // count drops by one, for example 6 back to 5, then the list redraws. This assumes
                // position still points at the same entry.
                list.get(position).setIs_liked(0);
                int lastLike = list.get(position).getPingcount();
                list.get(position).setPingcount(lastLike - 1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 点赞帖子
     */
    public final void likeThread(String uid, final String tid, final String subject, final int position, int fid) {
        // Reports the tap to ad statistics as a thread ("帖子") with its fid, before the like
        // request is sent.
        AdStatisticsUtils.report(tid + "", "帖子", fid + "", 1);
        ApiClient.getInstance().create(ForumApi.class).pingThread(1, uid + "", tid + "", subject, 2).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable cause, int error_code) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> result) {
                UserManager.getInstance().getUid();
                UserManager.getInstance().getToken();
                // On success the like is logged with type "4", and the response data is passed to
                // NewOpenRedPacketDialog.showIfTaskFinished.
                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(String.valueOf(UserManager.getInstance().getUid()), tid, subject, 1, "4");
                NewOpenRedPacketDialog.showIfTaskFinished(result.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> result, int error_code) {
                // Same rollback as likeSide when the server returns a non-success code.
                list.get(position).setIs_liked(0);
                int lastLike = list.get(position).getPingcount();
                list.get(position).setPingcount(lastLike - 1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Redraws so the footer row picks up the views for its new mode.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the text appears on the next bind, such as after setFooterState(2).
     */
    public void setFooterText(String string) {
        this.footerText = string;
    }
}
