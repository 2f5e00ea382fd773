/*
 * Shows a red packet handed in through showForJs, fills the layout from its entity, and turns a
 * tap on the open area into one open request. The request's callbacks report through answer, and
 * its onAfter closes the dialog; every way of closing runs onDismiss. answer and onDismiss share
 * the answered flag, so whichever runs first settles the outcome and the listener is called at
 * most once: openResult after a reply, or dialogCancel when the dialog closes before one.
 */
package com.cyrofen.base.wedgit.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRedPacketEntity;
import com.cyrofen.base.entity.packet.ReceiveRedPacketEntity;
import com.zallalix.forum.R;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A red packet handed over by a web page: its sender, greeting and state message, opened with a
 * tap (package/open). The listener hears whether it opened, or dialogCancel when the dialog is
 * closed unopened.
 */
public class ChatRedPacketDialog extends DialogFragment {

    public interface JsNeedListener {
        void dialogCancel();

        void openResult(boolean isOpenSuc);
    }

    /**
     * Set only by showForJs; an instance shown any other way has none and closes itself.
     */
    private ChatRedPacketEntity entity;
    private JsNeedListener listener;
    /**
     * True once the listener has been told anything. Both answer and onDismiss check and set it,
     * which keeps openResult and dialogCancel from both firing.
     */
    private boolean answered;

    public void showForJs(FragmentManager manager, ChatRedPacketEntity entity, JsNeedListener listener) {
        this.entity = entity;
        this.listener = listener;
        show(manager, "ChatRedPacketDialog");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no entity there is nothing to show, so the dialog dismisses itself; onDismiss then
        // reports dialogCancel if a listener is set.
        if (entity == null) {
            dismissAllowingStateLoss();
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.layout_new_open_red_packet, container, false);
        // Glide is bound to this fragment, so the avatar load ends with it; circleCrop draws the
        // avatar round.
        Glide.with(this).load(entity.getAvatar()).circleCrop().into((ImageView) view.findViewById(R.id.iv_icon));
        ((TextView) view.findViewById(R.id.tv_title)).setText(entity.getUsername());
        ((TextView) view.findViewById(R.id.tv_content)).setText(entity.getText());
        ((TextView) view.findViewById(R.id.tv_state_des)).setText(entity.getMsg());
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing unopened goes through onDismiss, which reports dialogCancel.
                dismiss();
            }
        });
        view.findViewById(R.id.rl_open_red_packet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so further taps cannot start a second open request while one is
                // pending; the dialog closes after the reply, so the view is never re-enabled.
                v.setEnabled(false);
                open();
            }
        });
        return view;
    }

    private void open() {
        ApiClient.getInstance().create(PackageService.class).requestOpenRedPackage(entity.getPackageId())
                .enqueue(new ApiCallback<BaseEntity<ReceiveRedPacketEntity.DataBean>>() {
                    @Override
                    public void onSuc(BaseEntity<ReceiveRedPacketEntity.DataBean> response) {
                        answer(true);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ReceiveRedPacketEntity.DataBean>> call, Throwable t, int httpCode) {
                        answer(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ReceiveRedPacketEntity.DataBean> response, int ret) {
                        // The reply may arrive after the fragment is detached, when getContext
                        // returns null; the toast is skipped then, but the result is still
                        // reported.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                        }
                        answer(false);
                    }

                    @Override
                    public void onAfter() {
                        // Closes the dialog when the request ends; if answer ran first, answered
                        // is already set and onDismiss adds no dialogCancel.
                        dismissAllowingStateLoss();
                    }
                });
    }

    private void answer(boolean opened) {
        if (answered) {
            return;
        }
        answered = true;
        if (listener != null) {
            listener.openResult(opened);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!answered && listener != null) {
            answered = true;
            listener.dialogCancel();
        }
    }
}
