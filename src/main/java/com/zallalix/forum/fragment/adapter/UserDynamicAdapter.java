/*
 * Feeds a list view with a user's posts plus one trailing footer row, binding each post's date,
 * text, thumbnail and like state, and the footer's loading, no-more or retry display. getView
 * picks the item or footer layout from getItemViewType and keeps the child views in a holder
 * stored as the view's tag. When a logged-in user taps the like area of an unliked post, an
 * animation plays. When it ends, the entry is marked liked and its count raised, then a forum or
 * Pai like request is sent depending on the entry's source, and that request's onOtherRet callback
 * undoes the change. The caller's list is used directly, so appendItems, clearItems and the like
 * flow all change it in place.
 */
package com.zallalix.forum.fragment.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.my.ResultUserDynamicEntity.UserDynamicEntity;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.OpenRedPacketDialog;
import app.prinevo.PrineVoHolder;
import network.ApiClient;
import callback.ApiCallback;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import retrofit2.Call;
import user.UserManager;

import java.util.List;

public class UserDynamicAdapter extends BaseAdapter {
    /**
     * These are view type ids: every post row is type 0, and only the last position, the footer,
     * is type 1.
     */
    private static int footerType = 1, itemType = 0;
    /**
     * This is the caller's list, held without copying; the footer row is not stored here but added
     * by getCount.
     */
    private List<UserDynamicEntity> userDynamics;
    private LayoutInflater inflater;
    private Context context;

    private OnTryAgainListener onTryAgainListener;
    /**
     * It starts at 1, so the footer shows the spinner until setFooterState is called; a value
     * outside 1 to 3 leaves a recycled footer's visibilities as they were, because the switch has
     * no default.
     */
    private int footerState = 1;//1：加载中 2：没有更多 3：加载失败
    /**
     * It is shown in place of the no-more text, but only when the state is 2 and the message is
     * non-empty.
     */
    private String footerMessage;

    /**
     * The given list is kept as is, so the caller and the adapter see the same entries.
     */
    public UserDynamicAdapter(Context context,List<UserDynamicEntity> userDynamics) {
        this.userDynamics = userDynamics;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The new page is added to the end of the shared list and the list is redrawn; the footer
     * stays last because it is counted, not stored.
     */
    public void appendItems(List<UserDynamicEntity> items) {
        userDynamics.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnTryAgainListener {
        void OnTryAgain();
    }

    public void setOnTryAgainListener(OnTryAgainListener onTryAgainListener) {
        this.onTryAgainListener = onTryAgainListener;
    }

    @Override
    public int getCount() {
        // One extra row is counted for the footer: 3 posts give 4, with position 3 as the footer,
        // and an empty list still yields the single footer row.
        return userDynamics.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // The footer position has no backing entity, so null is returned for it.
        if(position+1==getCount()){
            return null;
        }
        return userDynamics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = itemType;
        // Only the last position, where position + 1 equals the count, is the footer; with 3
        // posts, positions 0 to 2 are items and 3 is the footer.
        if(position+1==getCount()){
            type = footerType;
        }else{
            type=itemType;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserDynamicEntity entity = null;
        int type = getItemViewType(position);
        ItemViewHolder holder = null;
        FooterViewHolder footerHolder=null;
        // The entity is looked up only for post positions; at the footer position, which equals
        // the list size, it stays null and is not read.
        if (userDynamics.size() > 0) {
            if (userDynamics.size() > position) {
                entity = userDynamics.get(position);
            }
        }

        // A new view is built for its type and its child views are cached in a holder set as the
        // tag; a recycled view is cast to the holder of this position's type because the list
        // recycles views by getItemViewType.
        if (convertView == null) {
            if (type == itemType) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.item_first, parent, false);
                holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
                holder.monthText = (TextView) convertView.findViewById(R.id.tv_month);
                holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
                holder.readNumText = (TextView) convertView.findViewById(R.id.tv_read_num);

                holder.likeCountText = (TextView) convertView.findViewById(R.id.tv_like_name);
                holder.likeIcon = (ImageView) convertView.findViewById(R.id.iv_like);
                holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.fl_image);
                holder.numLayout = (LinearLayout) convertView.findViewById(R.id.ll_num);
                holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
                holder.hotScoreText=(TextView)convertView.findViewById(R.id.tv_hot_score);
                holder.firstLayout = (LinearLayout)convertView.findViewById(R.id.ll_first);
                holder.secondLayout = (LinearLayout)convertView.findViewById(R.id.ll_second);
                holder.likeOperation = (LinearLayout)convertView.findViewById(R.id.ll_zan_operation);
                holder.oldYearLayout =  (LinearLayout)convertView.findViewById(R.id.ll_old_year);
                holder.oldYearText =  (TextView)convertView.findViewById(R.id.tv_old_year);


                convertView.setTag(holder);
            } else if(type == footerType) {
                footerHolder = new FooterViewHolder();
                convertView = inflater.inflate(R.layout.item_footer, parent, false);
                footerHolder.noMoreText = (TextView) convertView.findViewById(R.id.tv_footer_nomore);
                footerHolder.againText = (TextView) convertView.findViewById(R.id.tv_footer_again);
                footerHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pro_footer);
                footerHolder.permissionLayout = (RelativeLayout) convertView.findViewById(R.id.ll_permission_msg);
                footerHolder.permissionMsgText = (TextView) convertView.findViewById(R.id.tv_msg);

                convertView.setTag(footerHolder);
            }
        } else {
            if(type == footerType) {
                footerHolder = (FooterViewHolder) convertView.getTag();
            }else{
                holder = (ItemViewHolder) convertView.getTag();
            }
        }
        if(type == footerType){
            switch (footerState) {
                case 1:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2:
                        footerHolder.progressBar.setVisibility(View.GONE);
                        footerHolder.againText.setVisibility(View.GONE);
                        // A non-empty footerMessage replaces the no-more text with the message
                        // panel and its text.
                        if(!StringUtils.isEmpty(footerMessage)){
                            footerHolder.permissionLayout.setVisibility(View.VISIBLE);
                            footerHolder.permissionMsgText.setText(footerMessage);
                            footerHolder.noMoreText.setVisibility(View.GONE);
                        }else{
                            footerHolder.permissionLayout.setVisibility(View.GONE);
                            footerHolder.noMoreText.setVisibility(View.VISIBLE);
                        }
                        break;
                case 3:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.permissionLayout.setVisibility(View.GONE);
                    break;
            }
            // The listener is set again on every bind; it forwards to onTryAgainListener when one
            // is registered, and the retry text is visible only in state 3.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onTryAgainListener != null) {
                        onTryAgainListener.OnTryAgain();
                    }
                }
            });
        }else if (type == itemType) {

            // Source 1 takes the body content and any other source takes the subject; a null or
            // empty result becomes an empty string before formatting.
            String subject="";
            if(entity.getSource()== 1){
                //Pai--用正文内容
                subject=entity.getContent();
            }else{
                //论坛---用主题标题
                subject=entity.getSubject();
            }
            if(StringUtils.isEmpty(subject)){
                subject="";
            }
            // The same text goes to DigitsUtils.formatContent as both the plain content and the
            // HTML text.
            String htmlText = "" + subject;
            String content = "" + subject;
            // The year banner shows only when show_year is non-empty, and it is hidden otherwise
            // so a recycled row does not keep an old year.
            if(!StringUtils.isEmpty(entity.getShow_year())){
                holder.oldYearLayout.setVisibility(View.VISIBLE);
                holder.oldYearText.setText(entity.getShow_year());
            }else{
                holder.oldYearLayout.setVisibility(View.GONE);
            }

            holder.contentText.setText(DigitsUtils.formatContent(context, holder.contentText, content, htmlText, true, null, 0, 0, true));
            holder.readNumText.setText(entity.getHits());

            // When both day and month are present, the date block is shown; if either is empty,
            // the second block is shown instead.
            if(!StringUtils.isEmpty(entity.getDate_day())&&!StringUtils.isEmpty(entity.getDate_month())){
                holder.firstLayout.setVisibility(View.VISIBLE);
                holder.secondLayout.setVisibility(View.GONE);
                holder.dayText.setText(entity.getDate_day());
                holder.monthText.setText(entity.getDate_month());
            }else {
                holder.firstLayout.setVisibility(View.GONE);
                holder.secondLayout.setVisibility(View.VISIBLE);
            }
            // A count of zero shows a fixed label in place of the number.
            if (entity.getPingcount() == 0) {
                holder.likeCountText.setText("点赞");
            } else {
                holder.likeCountText.setText("" + entity.getPingcount());
            }
            // A liked entry gets the pressed icon tinted through ImageTintUtil and the main theme
            // color on its count; an unliked one gets the normal icon and the color_BBBBBB
            // resource.
            if (entity.getIs_liked() == 1) {
                Drawable like = ContextCompat.getDrawable(context, R.mipmap.icon_like_small_pressed);
                ImageTintUtil.setTintedDrawable(context,like,holder.likeIcon);
                holder.likeCountText.setTextColor(ConfigHelper.getColorMainInt(context));
            } else {
                holder.likeIcon.setImageResource(R.mipmap.icon_like_small_normal);
                TextColorUtil.setTextColor(context, R.color.color_BBBBBB,holder.likeCountText);
            }


            // A new listener is bound on every bind so it captures this row's entity, holder and
            // position for the like flow.
            holder.likeOperation.setOnClickListener(new LikeClickListener(this, entity, holder, position));
            // If the first video has a URL, the thumbnail area shows without the count strip, and
            // the first attachment's image is loaded only if it has a URL. Otherwise, if the first
            // attachment has a URL, its image shows along with the count from getNum. With
            // neither, the area is hidden.
            if (entity.getVideo() != null && entity.getVideo().size() > 0 && !StringUtils.isEmpty(entity.getVideo().get(0).getUrl())) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.numLayout.setVisibility(View.GONE);
                if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {

                    // The placeholder and the error image both use the color_c3c3c3 resource with
                    // their drawables cleared, and cross-fade is turned on.
                    ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
                    builder.errorId = R.color.color_c3c3c3;
                    builder.errorDrawable = null;
                    builder.placeholderId = R.color.color_c3c3c3;
                    builder.placeholderDrawable = null;
                    builder.setCrossFade(true);
                    ImageLoader.INSTANCE.loadUrl(holder.image, entity.getAttaches().get(0).getUrl(), builder.build());
                }
            } else if (entity.getAttaches() != null && entity.getAttaches().size() > 0 && !StringUtils.isEmpty(entity.getAttaches().get(0).getUrl())) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.numLayout.setVisibility(View.VISIBLE);
                ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
                builder.errorId = R.color.color_c3c3c3;
                builder.errorDrawable = null;
                builder.placeholderId = R.color.color_c3c3c3;
                builder.placeholderDrawable = null;
                builder.setCrossFade(true);
                ImageLoader.INSTANCE.loadUrl(holder.image, entity.getAttaches().get(0).getUrl(), builder.build());
                holder.hotScoreText.setText(entity.getAttaches().get(0).getNum());
            } else {
                holder.imageContainer.setVisibility(View.GONE);
            }
        }

        // A row tap opens the entry's direct link through UrlRouter with login; the bounds checks
        // make a tap on the footer, whose position equals the list size, do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position >= 0) {
                    if (getUserDynamics().size() > 0) {
                        if (userDynamics.size() > position) {
                            UserDynamicEntity entity = userDynamics.get(position);
                            UrlRouter.openLinkWithLogin(context, entity.getDirect(), false);

                        }
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * The shared list is emptied and redrawn, leaving only the footer row.
     */
    public void clearItems() {
        userDynamics.clear();
        notifyDataSetChanged();
    }

    /**
     * This returns the very list the adapter reads, not a copy.
     */
    public List<UserDynamicEntity> getUserDynamics() {
        return userDynamics;
    }


    private static class ItemViewHolder{
        LinearLayout firstLayout,secondLayout,oldYearLayout,numLayout,likeOperation;
        FrameLayout imageContainer;
        ImageView image,likeIcon;
        TextView contentText,dayText,monthText,hotScoreText,oldYearText,readNumText,likeCountText;
    }

    private static class FooterViewHolder{
        private TextView noMoreText, againText;
        private ProgressBar progressBar;
        private RelativeLayout permissionLayout;
        private TextView permissionMsgText;
    }




    //点赞打点
    private void likePai(final String tid, final int position, final String name) {

        // Sends the Pai like for the given id; on success, it logs a thumbs-up with the current
        // user id and the given name.
        PaiService paiService = ApiClient.getInstance().create(PaiService.class);

        paiService.requestPaiLike("" + tid, 0, 2).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> ret) {
                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(tid), name, 1, "6");
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int id) {
                // This rolls back the like that LikeAnimationListener applied: the liked flag is
                // cleared and one is subtracted, so a count raised from 4 to 5 returns to 4, then
                // the list is redrawn. The position must still point at the same entry.
                getUserDynamicsOf(UserDynamicAdapter.this).get(position).setIs_liked(0);
                int pingNum = userDynamics.get(position).getPingcount();
                userDynamics.get(position).setPingcount(pingNum - 1);
                notifyDataSetChanged();
            }

        });
    }

    //点赞打点
    private void pingForum(String authorid, String tid, final String name, final int position, int fid) {
        // The content event is reported before the request is sent, so it goes out whatever the
        // reply.
        AdStatisticsUtils.reportContentEvent("" + tid, "帖子", "" + fid, 1);

        ForumService forumService = ApiClient.getInstance().create(ForumService.class);
        // The author id and tid arrive as strings and are concatenated with an empty string before
        // being passed to the forum like request.
        forumService.requestPingForum(1, authorid + "", tid + "", name, 2).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> ret) {
                UserManager.getInstance().refreshUserInfo();
                UserManager.getInstance().refreshUserInfo();
                UserManager.getInstance().refreshUserInfo();
                PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), tid, name, 1, "4");

                // The reply data is handed to OpenRedPacketDialog.showIfTaskFinished, which
                // decides from it whether to show anything.
                OpenRedPacketDialog.showIfTaskFinished(ret.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> ret, int id) {
                // This undoes the like in the same way as the Pai path: the liked flag goes back
                // to 0, the count drops by one, and the list is redrawn.
                getUserDynamicsOf(UserDynamicAdapter.this).get(position).setIs_liked(0);
                int pingNum = userDynamics.get(position).getPingcount();
                userDynamics.get(position).setPingcount(pingNum - 1);
                notifyDataSetChanged();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int id) {

            }
        });

    }

    /**
     * Sets the footer mode and redraws, so the footer row is bound again with the new state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * This does not redraw; the message appears on the next bind, for example after a following
     * setFooterState(2).
     */
    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    /**
     * Holds a row's adapter, entity, holder and position from bind time, so the like can be
     * applied to that entry once the animation ends.
     */
    private static class LikeClickListener implements View.OnClickListener {

        private ItemViewHolder holder;
        private UserDynamicEntity entity;
        private UserDynamicAdapter adapter;
        private int position;

        LikeClickListener(UserDynamicAdapter adapter, UserDynamicEntity entity, ItemViewHolder holder, int position) {
            this.holder = holder;
            this.entity = entity;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            final UserManager mgr = UserManager.getInstance();
            // A logged-out user is sent to LoginActivity; for a logged-in user, a tap on an entry
            // that is already liked does nothing.
            if (mgr.isLogin()) {

                if (entity.getIs_liked() == 0) {
                    // The like area is made unclickable until the animation ends, so repeated taps
                    // cannot start a second like for the same row.
                    holder.likeOperation.setClickable(false);
                    AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(adapter), R.animator.btn_like_click);
                    animator.setTarget(holder.likeIcon);
                    animator.start();
                    animator.addListener(new LikeAnimationListener(this));
                }
            } else {
                Intent intent = new Intent(getContext(adapter), LoginActivity.class);
                adapter.context.startActivity(intent);
            }

        }

        private static class LikeAnimationListener extends AnimatorListenerAdapter{
            private LikeClickListener clickListener;

            LikeAnimationListener(LikeClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The like is applied before any request is sent: the entry is marked liked, its
                // count goes up by one (for example from 4 to 5), the list is redrawn, and the
                // like area becomes clickable again; the request callbacks may later undo this.
                getUserDynamicsOf(clickListener.adapter).get(clickListener.position).setIs_liked(1);
                int pingNum = clickListener.adapter.userDynamics.get(clickListener.position).getPingcount();
                clickListener.adapter.userDynamics.get(clickListener.position).setPingcount(pingNum + 1);
                clickListener.adapter.notifyDataSetChanged();
                clickListener.holder.likeOperation.setClickable(true);
                //0:论坛  1:pai
                if (clickListener.entity.getSource() == 0) {
                    // Source 0 sends the forum like with the author id, tid, subject and fid; any
                    // other source sends the Pai like with the tid and the body content.
                    callPingForum(clickListener.adapter,
                            String.valueOf(clickListener.entity.getAuthorid()),
                            String.valueOf(clickListener.entity.getTid()),
                            clickListener.entity.getSubject(),
                            clickListener.position,
                            getUserDynamicsOf(clickListener.adapter)
                                    .get(clickListener.position)
                                    .getFid());



                } else {
                    callLikeDynamic(
                            clickListener.adapter,
                            String.valueOf(clickListener.entity.getTid()),
                            clickListener.position,
                            clickListener.entity.getContent());
                }
            }
        }
    }

    /**
     * These static helpers let the static nested listener classes reach this adapter's context,
     * list and request methods through an explicit adapter instance.
     */
    private static Context getContext(UserDynamicAdapter adapter) {
        return adapter.context;
    }

    private static List<UserDynamicEntity> getUserDynamicsOf(UserDynamicAdapter adapter) {
        return adapter.userDynamics;
    }

    private static void callLikeDynamic(UserDynamicAdapter adapter, String tid, int position, String content) {
        adapter.likePai(tid,position,content);
    }

    private static void callPingForum(UserDynamicAdapter adapter, String authorId, String tid, String subject, int position, int fid) {
        adapter.pingForum(authorId,tid,subject,position,fid);
    }
}
