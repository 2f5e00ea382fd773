/*
 * Shows a list of users from meet records in a RecyclerView, with one footer row after them whose
 * look follows footerState. Callers fill the list with refreshData, which also sets mode, or with
 * addData, and move the footer with setFooterState; tapping the footer's retry view sends a
 * message to the Handler given to the constructor. Each user row shows avatar, name, VIP mark, a
 * gender-coloured age badge, height and education, and in mode 1 also online state and last-login
 * text. Tapping a row opens one of two profile screens, picked by a base setting. The option
 * button opens a chat, shows a make-friend dialog or starts a greeting through sayHi, and
 * deleteRecord removes a row once the server accepts the drop.
 */
package com.zallalix.forum.fragment.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.DatingHomeActivity;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.MeetRecordListUserEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.LayoutUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dialog.ProgressDialogFactory;
import api.MeetApi;
import callback.ApiCallback;
import event.TypeSelectEvent;
import user.UserManager;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    public Context context;
    /**
     * User rows in display order. The footer is not stored here, so every adapter position below
     * items.size() is also the index into this list.
     */
    public List<MeetRecordListUserEntity> items;
    public LayoutInflater inflater;
    /**
     * Gets message 1106 when the retry view in the footer is tapped; the owning screen decides
     * what to reload.
     */
    public Handler handler;

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on; they only
     * need to differ from each other.
     */
    public final static int ITEM_TYPE_FOOTER = 1203;
    public static final int ITEM_TYPE_CONTENT = 1204;
    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public int footerState = 1103;
    /**
     * 15 dp turned into pixels once in the constructor, then passed to
     * LayoutUtils.setRoundBackground for each age badge.
     */
    public int borderWidth;
    /**
     * Created on the first deleteRecord call and reused by later calls.
     */
    public ProgressDialog progressDialog;
    public Custom2btnDialog dialog;
    public int mode;  // 1: show online status and open the chat directly
    public int fromType;  // 2: the option button sends a message, otherwise it sends a greeting

    /**
     * mode stays 0 until refreshData is called, so rows hide online state and last-login text
     * until then.
     */
    public MyMeetFragmentAdapter(Context context, Handler handler, int fromType) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.fromType = fromType;
        items = new ArrayList<>();
        borderWidth = DensityUtils.dpToPx(context, 15f);
    }

    /**
     * Appends to the current rows; a null list is ignored. The full notify also rebinds the
     * footer, which sits after the new rows.
     */
    public void addData(List<MeetRecordListUserEntity> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still gives a count of 1, with the
        // footer at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. Example: with 3 users the count is 4; position 3
        // gives changePos 4, equal to the count, so it is the footer, while positions 0 to 2 are
        // content.
        int changePos = position + 1;
        if (changePos == getItemCount()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Asks the server to drop the like for otherProfileId and, on success, removes the row at
     * position. The removal uses the index passed in, not a lookup by id, and runs only when the
     * callback arrives, so that index must still point at the same user then.
     */
    public final void deleteRecord(int otherProfileId, int position) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        // ProgressDialogHelper gets the dialog and the API class and returns the MeetApi instance
        // used for the request.
        MeetApi api = ProgressDialogHelper.showDialogAndRequest(progressDialog, MeetApi.class);
        api.dropLike(otherProfileId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> ret) {
                // Any exception thrown in this block is caught and ignored.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    items.remove(position);
                    // A full notify rather than a single-item remove, so every later row and the
                    // footer bind again at their new positions.
                    notifyDataSetChanged();
                    // The TypeSelectEvent(2) is posted on the app bus only when the adapter was
                    // built with fromType 1.
                    if (fromType == 1) {
                        MyApplication.getBus().post(new TypeSelectEvent(2));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> ret, int code) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MeetViewHolder) {
            MeetViewHolder viewHolder = (MeetViewHolder) holder;
            // The position is always inside items here, because the footer position gets a
            // MeetFooterViewHolder instead.
            MeetRecordListUserEntity data = items.get(position);
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.avatarView, data.getData().getAvatar(), ImageOptions.circleCropBuilder().errorId(R.mipmap.icon_default_avatar).placeholder(R.mipmap.icon_default_avatar).build());
            // Both branches set every view because holders are reused: a row that showed online
            // state must hide it when bound to a user in another mode.
            if (mode == 1) {
                if (data.getData().is_online() == 1) {
                    viewHolder.onlineIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.onlineIcon.setVisibility(View.GONE);
                }
                // The last-login text is followed by the online string resource; an empty or null
                // value hides the whole line.
                if (TextUtils.isEmpty(data.getData().getLast_login())) {
                    viewHolder.descView.setVisibility(View.GONE);
                } else {
                    viewHolder.descView.setVisibility(View.VISIBLE);
                    viewHolder.descView.setText(data.getData().getLast_login() + context.getString(R.string.online));
                }
            } else {
                viewHolder.onlineIcon.setVisibility(View.GONE);
                viewHolder.descView.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(data.getData().getUsername());
            // Set both ways so a reused holder does not keep the previous user's VIP mark.
            if (data.getData().is_vip() == 1) {
                viewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.vipIcon.setVisibility(View.GONE);
            }

            // Gender 1 gets the first badge colour and the boy icon; any other value, including 0,
            // gets the second colour and the other icon.
            if (data.getData().getGender() == 1) {
                LayoutUtils.setRoundBackground(viewHolder.ageLayout, Color.parseColor("#3BC9FF"), borderWidth);
                viewHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                LayoutUtils.setRoundBackground(viewHolder.ageLayout, Color.parseColor("#FF6596"), borderWidth);
                viewHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            viewHolder.ageView.setText(data.getData().getAge());
            if (TextUtils.isEmpty(data.getData().getHeight())) {
                viewHolder.heightView.setVisibility(View.GONE);
            } else {
                viewHolder.heightView.setVisibility(View.VISIBLE);
                viewHolder.heightView.setText(data.getData().getHeight());
            }
            if (TextUtils.isEmpty(data.getData().getEducation())) {
                viewHolder.educationView.setVisibility(View.GONE);
            } else {
                viewHolder.educationView.setVisibility(View.VISIBLE);
                viewHolder.educationView.setText(data.getData().getEducation());
            }

            // The label follows fromType only; what the tap does is decided in the listener below.
            if (fromType == 2) {
                viewHolder.optionView.setText("发消息");
            } else {
                viewHolder.optionView.setText("打招呼");
            }

            // A new listener is set on each bind and holds the data for this row.
            viewHolder.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to login, and nothing else happens.
                    if (!UserManager.getInstance().isLogin()) {
                        NavigationUtils.openLogin();
                        return;
                    }
                    if (fromType == 2) {
                        // Chat opens only in mode 1. In any other mode a MakeFriendDialog is
                        // shown, and its callback opens PayMakeFriendsActivity whatever Integer it
                        // gets.
                        if(mode==1){
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips",true);
                            intent.putExtra("uid", "" + data.getData().getUser_id());
                            intent.putExtra("nickname", data.getData().getUsername());
                            intent.putExtra("headimagename", data.getData().getAvatar());
                            context.startActivity(intent);
                        }else{
                            MakeFriendDialog makeFriendDialog = new MakeFriendDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }
                            });
                            makeFriendDialog.show();
                        }
                    } else {
                        // Every fromType other than 2 starts a greeting.
                        sayHi(data);
                    }
                }
            });

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the advanced setting is 1, the row opens DatingHomeActivity with the id
                    // under "user_id"; otherwise it opens PersonHomeActivity with the id under
                    // "uid". Both pass the user id as a string.
                    if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", data.getData().getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", data.getData().getUser_id() + "");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MeetFooterViewHolder) {
            updateFooter(holder);
        }
    }

    /**
     * For each of the four known states exactly one footer view is visible; any other state value
     * leaves the views as they were.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {
        MeetFooterViewHolder footerViewHolder = (MeetFooterViewHolder) holder;
        switch (footerState) {
            case 1103: {
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            }
            case 1104: {
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;

            }
            case 1105: {
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;

            }
            case 1106: {
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                // The listener is set again each time the footer binds in this state; a tap sends
                // message 1106 to the handler.
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;

            }
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type is logged and null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_CONTENT:
                holder = new MeetViewHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            case ITEM_TYPE_FOOTER:
                holder = new MeetFooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * Integer.parseInt throws NumberFormatException if the user id is not a decimal integer.
     * Greetings are loaded through DatingHiUtil. With code 0 and a non-empty list a PaiGreetDialog
     * opens; with code 0 and null or empty data the response text is shown as a toast; any other
     * code does nothing here.
     */
    public final void sayHi(MeetRecordListUserEntity data) {
        DatingHiUtil.INSTANCE.loadPaiHi(Integer.parseInt(data.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> response, Integer code) {
                if (code == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        new PaiGreetDialog(context,"MyMeetActivity").showGreetDialog(Integer.parseInt(data.getData().getUser_id()), response.getData(), data.getData().getAvatar(), data.getData().getUsername(), data.getData().is_vip() ==1);
                    } else {
                        Toast.makeText(context, "" + response.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    /**
     * Holds the views of one item_my_meet row, looked up once by id so binds do not search again.
     */
    public class MeetViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;

        public ImageView onlineIcon;
        public TextView nameView;
        public ImageView vipIcon;
        public ImageView sexIcon;
        public TextView ageView;
        public TextView heightView;
        public TextView educationView;
        public TextView optionView;
        public TextView descView;
        public LinearLayout ageLayout;

        public MeetViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineIcon = itemView.findViewById(R.id.iv_line_item_meet);
            nameView = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageView = itemView.findViewById(R.id.tv_age_item_meet);
            heightView = itemView.findViewById(R.id.tv_height_item_meet);
            educationView = itemView.findViewById(R.id.tv_education_item_meet);
            optionView = itemView.findViewById(R.id.tv_option_item_meet);
            descView = itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Holds the views of the item_footer row; container is looked up but not read by this adapter.
     */
    public class MeetFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView retryView;
        public TextView loadMoreView;
        public LinearLayout container;

        public MeetFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            container = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * mode is stored even when data is null; the rows are replaced only for a non-null list.
     */
    public void refreshData(List<MeetRecordListUserEntity> data, int mode) {
        this.mode = mode;
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * The footer is always the last position, so only that row is rebound.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(this.getItemCount() - 1);
    }

}
