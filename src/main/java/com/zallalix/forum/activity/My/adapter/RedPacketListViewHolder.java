/*
 * View holder that draws one red packet row and handles its redeem-code check. bindRedPacket fills
 * the detail rows and picks buttons, badge and coloured text from the packet's status. It also
 * sets click listeners that open the packet dialog or start the receive flow through
 * RedPacketReceiveListener. Confirming that flow calls verifyRedPacketCode, which runs
 * requestCheckCode. Each holder keeps its own loading dialog for that request, and a successful
 * check is reported through the application bus as a RedPacketStateEvent.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.cyrofen.base.entity.my.RedPacketListEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import app.dialog.OpenRedPacketDialog;
import app.dialog.ProgressDialogFactory;
import retrofit2.Call;

/**
 * 红包Item
 */
public class RedPacketListViewHolder extends BaseViewHolder {

    /**
     * Created once per holder and reused for every request this row starts.
     */
    public ProgressDialog loadingDialog;

    /**
     * The spinner-style dialog is set up here rather than per request, so each row builds it only
     * once.
     */
    public RedPacketListViewHolder(View itemView, Context context) {
        super(itemView);
        loadingDialog = ProgressDialogFactory.createProgressDialog(context);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Static accessor for a holder's loading dialog.
     */
    public static ProgressDialog getLoadingDialog(RedPacketListViewHolder holder) {
        return holder.loadingDialog;
    }

    /**
     * Static entry point used by ConfirmClickListener to start the code check on a given row's
     * holder.
     */
    public static void verifyRedPacketCode(RedPacketListViewHolder holder, int id) {
        holder.requestCheckCode(id);
    }

    /**
     * 校验真实兑奖码
     */
    public final void requestCheckCode(int id) {
        // Passes this holder's loading dialog to ProgressDialogHelper and gets back the
        // UserService that makes the call.
        UserService userService = ProgressDialogHelper.showDialogAndRequest(loadingDialog, UserService.class);
        // Sends the packet's user_envelope_id to the check endpoint and handles the result
        // asynchronously.
        userService.checkRealCode(id, "").enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                if (baseEntity != null) {
                    // Only ret 0 counts as success. A null body or any other ret posts nothing.
                    if (baseEntity.getRet() == 0) {
                        RedPacketStateEvent event = new RedPacketStateEvent();
                        event.setId(id);
                        // State 5 is the value bindRedPacket renders as redeemed. The adapter's
                        // updateStatusById takes the same id and status pair.
                        event.setState(5);
                        MyApplication.getBus().post(event);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int errorCode) {
            }

            @Override
            public void onAfter() {
                // The loading dialog is dismissed here, in onAfter, rather than in onSuc, onFail
                // or onOtherRet.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 绑定红包
     */
    public void bindRedPacket(Context context, RedPacketListEntity.RedPacketEntity entity) {
        ImageView imvState = (ImageView) getView(R.id.imv_state);
        TextView tvActiveLabel = (TextView) getView(R.id.tv_active_label);
        // An item_id of 0 picks the "receive" validity label, and any other item_id picks the
        // "redeem" label.
        if (entity.getItem_id() == 0) {
            tvActiveLabel.setText("领取有效时间:");
        }else{
            tvActiveLabel.setText("兑奖有效时间:");
        }
        LinearLayout llReceive = (LinearLayout) getView(R.id.ll_receive);
        RRelativeLayout reachAccount = (RRelativeLayout) getView(R.id.reach_account);
        TextView tvConfirmReceive = (TextView) getView(R.id.tv_confirm_receive);
        LinearLayout llName = (LinearLayout) getView(R.id.ll_name);
        TextView tvName = (TextView) getView(R.id.tv_name);
        LinearLayout llSource = (LinearLayout) getView(R.id.ll_source);
        TextView tvSource = (TextView) getView(R.id.tv_source);
        LinearLayout llTime = (LinearLayout) getView(R.id.ll_time);
        TextView tvTime = (TextView) getView(R.id.tv_time);
        LinearLayout llOpenTime = (LinearLayout) getView(R.id.ll_open_time);
        TextView tvOpenTime = (TextView) getView(R.id.tv_open_time);
        LinearLayout llReward = (LinearLayout) getView(R.id.ll_reward);
        TextView tvReward = (TextView) getView(R.id.tv_reward);
        LinearLayout llActiveTime = (LinearLayout) getView(R.id.ll_active_time);
        TextView tvActiveTime = (TextView) getView(R.id.tv_active_time);
        LinearLayout llContacts = (LinearLayout) getView(R.id.ll_contacts);
        TextView tvContacts = (TextView) getView(R.id.tv_contacts);
        LinearLayout llPhone = (LinearLayout) getView(R.id.ll_phone);
        TextView tvPhone = (TextView) getView(R.id.tv_phone);
        LinearLayout llAddress = (LinearLayout) getView(R.id.ll_address);
        TextView tvAddress = (TextView) getView(R.id.tv_address);
        // Each detail row is shown only when its field has text, so absent fields take no space.
        // Cases 4 to 7 below later overwrite the active-time text.
        setRowText(entity.getName(), llName, tvName);
        setRowText(entity.getSource(), llSource, tvSource);
        setRowText(entity.getGet_time(), llTime, tvTime);
        setRowText(entity.getOpen_time(), llOpenTime, tvOpenTime);
        setRowText(entity.getReward(), llReward, tvReward);
        setRowText(entity.getActive_time(), llActiveTime, tvActiveTime);
        setRowText(entity.getReal_linkman(), llContacts, tvContacts);
        setRowText(entity.getReal_tel(), llPhone, tvPhone);
        setRowText(entity.getReal_address(), llAddress, tvAddress);
        llReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("llReceive");
                // 打开红包
                entity.getEnvelope().setSource(entity.getSource());
                // The dialog is shown in whatever activity is on top of the stack. openMode is set
                // to 1 before show().
                OpenRedPacketDialog openRedPacketDialog = new OpenRedPacketDialog(ActivityStackUtils.getCurrentActivity(), entity.getEnvelope());
                openRedPacketDialog.openMode = 1;
                openRedPacketDialog.show();

            }
        });
        // A new listener is attached on every bind, so the receive button always acts on the
        // entity and holder of the current bind.
        tvConfirmReceive.setOnClickListener(new RedPacketReceiveListener(this, entity, context));
        // Holders are recycled, so these two colours and the reachAccount view are reset before
        // the status switch. Otherwise a row would keep the red text or account badge of the
        // packet it showed before.
        tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        tvActiveTime.setTextColor(context.getResources().getColor(R.color.color_333333));
        reachAccount.setVisibility(View.GONE);
        // Status decides which of the badge image, the open button, the confirm-receive button and
        // the reached-account view are shown. Cases 4 to 7 also replace the active-time text with
        // two lines.
        switch (entity.getStatus()) {
            case 1: // 未领取
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.VISIBLE);
                tvConfirmReceive.setVisibility(View.GONE);
                tvOpenTime.setTextColor(context.getResources().getColor(R.color.color_FE3737));
                break;
            case 2: // 谢谢参与
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_thank_join);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 3: // 已到账
                imvState.setVisibility(View.GONE);
                reachAccount.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
            case 4: // 待兑奖
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.VISIBLE);
                // The first line is the active time and the second is a status note. The SpanUtils
                // colour field is set before create() builds the text.
                SpanUtils spanUtils = new SpanUtils().append(entity.getActive_time() + "\n").append("奖品未兑");
                spanUtils.foregroundColor = Color.parseColor("#FE3737");
                tvActiveTime.setText(spanUtils.create());
                break;
            case 5: // 已兑奖
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_received_red_packet);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                // For redeemed packets the open time, not the active time, is written into the
                // active-time field.
                SpanUtils spanUtils2 = new SpanUtils().append(entity.getOpen_time() + "\n").append("奖品已兑");
                spanUtils2.foregroundColor = Color.parseColor("#29BF9B");
                tvActiveTime.setText(spanUtils2.create());
                break;
            case 6: // 兑奖过期
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_red_packet_shixiao);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                SpanUtils spanUtils3 = new SpanUtils().append(entity.getActive_time() + "\n").append("奖品过期未兑");
                spanUtils3.foregroundColor = Color.parseColor("#FE3737");
                tvActiveTime.setText(spanUtils3.create());
                break;
            case 7: // 过期
                imvState.setVisibility(View.VISIBLE);
                imvState.setImageResource(R.mipmap.icon_red_packet_expire);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                SpanUtils spanUtils4 = new SpanUtils().append(entity.getActive_time() + "\n").append("红包过期未拆");
                spanUtils4.foregroundColor = Color.parseColor("#FE3737");
                tvActiveTime.setText(spanUtils4.create());
                break;
            // Any status outside 1 to 7 hides the badge and both buttons.
            default: // 无状态
                imvState.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
                tvConfirmReceive.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 有内容时显示该行并设置文字，否则隐藏该行
     */
    public final void setRowText(String text, LinearLayout llRow, TextView textView) {
        // Empty or null text hides the whole row rather than showing a blank value.
        if (!StringUtils.isEmpty(text)) {
            llRow.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            llRow.setVisibility(View.GONE);
        }
    }
}
