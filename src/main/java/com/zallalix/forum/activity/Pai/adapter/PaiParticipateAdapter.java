/*
 * Lists participating users in a RecyclerView, with one footer row after them whose look follows
 * footerState. Callers append pages with addData, and a null or empty page switches the footer to
 * the no-more state. Callers also set the footer directly with setFooterState. Tapping a user row
 * opens PersonHomeActivity. Tapping retry in the error footer sends message 1204 to the owner's
 * Handler. followUser closes the shared progress dialog when its request finishes, and on ret 0 it
 * marks the entity followed and refreshes its row.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiParticipateActivityEntity;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

public class PaiParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ITEM = 0;//普通Item View
    public static final int TYPE_FOOTER = 1;//底部FootView

    public static final int STATE_LOADING = 5;//正在加载
    public static final int STATE_LOAD_MORE = 6;//加载更多
    public static final int STATE_NO_MORE = 7;//没有更多
    public static final int STATE_ERROR = 8;//加载错误

    /**
     * Starts as loading, so the footer shows a spinner before the first page arrives.
     */
    public int footerState = STATE_LOADING;

    public List<PaiParticipateActivityEntity> activities;
    public Context context;
    /**
     * Receives message 1204 from the retry footer; the adapter does not reload data itself.
     */
    public Handler handler;
    /**
     * Built once here and reused by every followUser call.
     */
    public ProgressDialog progressDialog;

    public static final int REQUEST_CODE_LOGIN = 20;
    public static final int REQUEST_CODE_PUBLISH = 21;

    public int sourceType = 0;

    public Random random;//随机数

    public PaiParticipateAdapter(Context context, Handler handler, int sourceType) {
        this.context = context;
        this.handler = handler;

        this.sourceType = sourceType;
        random = new Random();
        activities = new ArrayList<>();
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    /**
     * Appends one page of users; the footer stays at the end because getItemCount always adds one.
     */
    public void addData(List<PaiParticipateActivityEntity> data) {
        if (data != null && data.size() > 0) {
            // The old size is the index where the new rows start: with 10 rows and 5 new ones, the
            // insert covers positions 10 to 14, and the footer moves from 10 to 15.
            int position = activities.size();
            // When the list was empty, everything is redrawn at once instead of reporting a range
            // insert.
            if (position == 0) {
                activities.addAll(data);
                notifyDataSetChanged();

            } else {
                activities.addAll(activities.size(), data);
                notifyItemRangeInserted(position, data.size());
            }
        } else {
            // A null or empty page is taken as the end of the data.
            setFooterState(STATE_NO_MORE);
        }
    }

    public void clear() {
        activities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position: with 3 users the count is 4, and position 3 is
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return activities.size() + 1;//数据长度加底部FootView
    }


    //底部FootView的ViewHolder，用以缓存findView操作
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadMore;


        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;//头像
        @BindView(R.id.name_nearby)
        TextView name;//name
        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        TextView number;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;

        }
    }

    /**
     * position indexes activities directly, which holds because all user rows come before the
     * footer.
     */
    public final void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final PaiParticipateActivityEntity entity = activities.get(position);
        viewHolder.name.setText(entity.getUser_name());
        viewHolder.customAvatar.loadAvatar(entity.getUser_icon(), entity.getUser_badges());
        viewHolder.userLevelLayout.setTags(entity.getTags());
        // A null or empty sign message is replaced by fixed placeholder text.
        if(TextUtils.isEmpty(entity.getUser_sign_message())){
            viewHolder.number.setText("这人很懒，什么都没有留下...");
        }else {
            viewHolder.number.setText(entity.getUser_sign_message());
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The uid goes out as a string, and position is the one captured when this row was
                // bound.
                intent.putExtra("uid", entity.getUser_id() + "");
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_zan_active", true);
                context.startActivity(intent);
            }
        });


    }


    /**
     * Each known state shows exactly one of the four footer views; any other state value leaves
     * the views as they were.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder viewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOAD_MORE:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            case STATE_LOADING:
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            case STATE_NO_MORE:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);

                break;
            case STATE_ERROR:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in the error state and stays on the view
                // after that.
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    public int getFooterState() {
        return footerState;
    }


    /**
     * Changes the follow flag of the user at position and redraws that row; position must lie
     * inside activities.
     */
    public void setFollowed(int position,int isFollowed) {
        activities.get(position).setIs_followed(isFollowed);
        notifyItemChanged(position);
    }

    public final void followUser(final int position, final PaiParticipateActivityEntity entity) {
        UserService userService = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
        // The user id is sent as a string, with 1 as the second argument.
        userService.followUser("" + entity.getUser_id(), 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 changes anything: the passed entity is marked followed, the row at
                // position is redrawn and a toast is shown.
                if (data.getRet() == 0) {
                    entity.setIs_followed(1);
                    PaiParticipateAdapter.this.notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    FollowHelper.INSTANCE.onUserAction(context, 2);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> result, int ret) {

            }

            @Override
            public void onAfter() {
                // Closes the dialog that was shared at the start of followUser.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

        });
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // getItemCount() - 1 equals activities.size(), which is the footer's position.
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so any holder that is not an ItemViewHolder is bound as a
        // footer.
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {//普通Item View，创建新View并实例化ViewHolder
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_participate, parent, false));
        } else {//底部FootView
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

}
