/*
 * Builds the panel in code when the dialog is created and starts loading the gift list at once.
 * The load fills a four-column grid and the gold line; tapping a cell records it in selected and
 * moves the highlight to it. The send button posts the selected gift with quantity 1 and the
 * fields of giftSource. Success toasts, posts a GiftResultEvent with 1 and closes; a server
 * refusal posts 0 and keeps the panel open; a network failure only toasts.
 */
package com.cyrofen.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.apiservice.GiftService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.gift.GiftDialogApiEntity;
import com.cyrofen.base.entity.gift.GiftSendApiEntity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.util.DefaultBus;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The gift panel: loads the gifts for the source's type (gift/dialog), shows them with their
 * price in gold, and sends the chosen one (gift/send) to the source's user, thread or post.
 */
public class GiftDialog extends DialogFragment {

    /** Who and what the gift is for (type, toUid, targetId, fid), as the opener fills it. */
    public GiftSourceEntity giftSource;
    /** The web page's callback and tag when a page opened the panel, else null. */
    public String jsCallbackName;
    public String webTag;
    private GridLayout giftGrid;
    private TextView goldText;
    /**
     * The tapped gift and its cell. At most one cell is highlighted, and sendGift and postResult
     * read selected.
     */
    private GiftDialogApiEntity.Gift selected;
    private TextView selectedView;

    /**
     * Stores the source in a field before show, so the load started in onCreateDialog sees its
     * type.
     */
    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        giftSource = source;
        show(manager, "GiftDialog");
    }

    /**
     * Sets the page fields first, then opens as usual; the plain overload leaves them as they
     * were, which is null on a new instance.
     */
    public void showGift(FragmentManager manager, GiftSourceEntity source, String jsCallbackName, String webTag) {
        this.jsCallbackName = jsCallbackName;
        this.webTag = webTag;
        showGift(manager, source);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF222222);
        // 12dp in pixels, for example 24px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        giftGrid = new GridLayout(requireContext());
        giftGrid.setColumnCount(4);
        root.addView(giftGrid);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        goldText = new TextView(requireContext());
        goldText.setTextColor(0xFFFFD54F);
        // Width 0 with weight 1 gives the gold text all the width the send button leaves.
        bar.addView(goldText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText("赠送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        bar.addView(send);
        root.addView(bar);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Docks the panel at the bottom across the full width, with its height following the
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        loadGifts();
        return dialog;
    }

    private void loadGifts() {
        // With no source, the list for type 0 is requested.
        int type = giftSource == null ? 0 : giftSource.getType();
        ApiClient.getInstance().create(GiftService.class).requestGiftDialog(type).enqueue(new ApiCallback<BaseEntity<GiftDialogApiEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftDialogApiEntity> response) {
                GiftDialogApiEntity data = response.getData();
                // Without data the grid stays empty and the gold text blank.
                if (data == null || giftGrid == null) {
                    return;
                }
                goldText.setText("金币：" + data.getGold());
                // Cleared first so a repeated load replaces the cells rather than adding to them.
                giftGrid.removeAllViews();
                if (data.getList() == null) {
                    return;
                }
                // Cells fill rows of four: six gifts give one full row and a second row with two.
                for (final GiftDialogApiEntity.Gift gift : data.getList()) {
                    final TextView item = new TextView(requireContext());
                    // Two lines per cell; for example, a gift named Rose costing 10 reads Rose,
                    // then 10金币.
                    item.setText(gift.getName() + "\n" + gift.getGold() + "金币");
                    item.setTextColor(0xFFFFFFFF);
                    item.setGravity(Gravity.CENTER);
                    int pad = (int) (8 * getResources().getDisplayMetrics().density);
                    item.setPadding(pad, pad, pad, pad);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the old highlight before setting the new one; tapping the
                            // same cell again leaves it selected.
                            if (selectedView != null) {
                                selectedView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            selected = gift;
                            selectedView = item;
                            item.setBackgroundColor(0xFF555555);
                        }
                    });
                    giftGrid.addView(item);
                }
            }

            // A failed load leaves the grid empty, so sendGift can only ask for a selection.
            @Override
            public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<GiftDialogApiEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void sendGift() {
        // Also stops a send when no source was given, with the same prompt.
        if (selected == null || giftSource == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        // The quantity is fixed at 1, matching the count postResult reports.
        ApiClient.getInstance().create(GiftService.class).requestSendGift(selected.getId(), 1, giftSource.getType(), giftSource.getTargetId(),
                giftSource.getToUid(), giftSource.getFid()).enqueue(new ApiCallback<BaseEntity<GiftSendApiEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftSendApiEntity> response) {
                Toast.makeText(getContext(), "赠送成功", Toast.LENGTH_SHORT).show();
                postResult(1);
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(Call<BaseEntity<GiftSendApiEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(getContext(), "赠送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<GiftSendApiEntity> response, int ret) {
                // The server refused: the event carries 0, and the panel stays open with the same
                // selection.
                postResult(0);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Tells the screens (and the web page that opened the panel, by its tag) whether the gift was sent. */
    private void postResult(int isSuccess) {
        GiftResultEvent event = new GiftResultEvent();
        event.setIsSuccess(isSuccess);
        event.setTag(webTag);
        event.setJsCallbackName(jsCallbackName);
        GiftResultEvent.DisplayEntityEntity display = new GiftResultEvent.DisplayEntityEntity();
        // selected is non-null here because sendGift only sends with a selection; its name is read
        // when the reply arrives.
        display.setGiftName(selected.getName());
        display.setGiftCount(1);
        event.setDisplayEntity(display);
        DefaultBus.post(event);
    }
}
