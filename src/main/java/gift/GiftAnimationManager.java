/*
 * Queues gift entities and shows them one at a time as GiftFragment dialogs. showGift posts its
 * work to the main looper, so the queue, the showing flag and the stored FragmentManager are only
 * touched on the main thread. showNext shows the head of the queue and schedules itself
 * SHOW_MILLIS later to dismiss it and continue. The chain stops when the queue is empty or the
 * FragmentManager has saved its state. A fragment recreated without its gift writes its manager
 * back into the singleton.
 */
package gift;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.gift.GiftDisplayEntity;

import java.util.ArrayDeque;
import java.util.Queue;

import imageloader.ImageLoader;

/**
 * Shows the gifts sent in a live room one after another: each appears for SHOW_MILLIS in a small
 * window (sender's avatar, "name giftName xcount", the gift's picture); gifts that arrive while
 * one shows wait their turn.
 */
public final class GiftAnimationManager {
    static final long SHOW_MILLIS = 3000L;
    private static final GiftAnimationManager INSTANCE = new GiftAnimationManager();

    private final Queue<GiftDisplayEntity> waiting = new ArrayDeque<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by every showGift call, so later gifts appear on whichever screen called most
     * recently.
     */
    private FragmentManager fragmentManager;
    /**
     * True from the moment a gift is shown until showNext finds nothing it can show; it stops
     * showGift from starting a second chain.
     */
    private boolean showing;

    public static GiftAnimationManager getInstance() {
        return INSTANCE;
    }

    public void showGift(GiftDisplayEntity gift, FragmentManager fm) {
        handler.post(() -> {
            fragmentManager = fm;
            waiting.add(gift);
            if (!showing) {
                showNext();
            }
        });
    }

    private void showNext() {
        GiftDisplayEntity gift = waiting.peek();
        // The code peeks rather than polls, so when state is saved the gift stays queued and is
        // shown at the next showGift call.
        if (gift == null || fragmentManager == null || fragmentManager.isStateSaved()) {
            showing = false;
            return;
        }
        // The gift is removed only after the checks have passed.
        waiting.poll();
        showing = true;
        GiftFragment fragment = new GiftFragment();
        fragment.gift = gift;
        fragment.show(fragmentManager, "gift");
        // After SHOW_MILLIS the dialog is dismissed if it is still attached, since it may have
        // left with its screen, and the chain moves on. Allowing state loss avoids an exception if
        // the state was saved in the meantime.
        handler.postDelayed(() -> {
            if (fragment.isAdded()) {
                fragment.dismissAllowingStateLoss();
            }
            showNext();
        }, SHOW_MILLIS);
    }

    public static class GiftFragment extends DialogFragment {
        GiftDisplayEntity gift;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext());
            // gift is a plain field, not a fragment argument, so a dialog the system recreates
            // arrives with gift null. It then stores its manager on the singleton and dismisses
            // itself on the next loop turn, returning an empty dialog in the meantime.
            if (gift == null) {
                INSTANCE.fragmentManager = getParentFragmentManager();
                INSTANCE.handler.post(this::dismissAllowingStateLoss);
                return dialog;
            }
            LinearLayout row = new LinearLayout(requireContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView avatar = new ImageView(requireContext());
            TextView text = new TextView(requireContext());
            ImageView cover = new ImageView(requireContext());
            // 40dp in pixels; at density 3 both images are 120 px square.
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            row.addView(text);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            text.setText(gift.getUserName() + " " + gift.getGiftName() + " x" + gift.getGiftCount());
            if (gift.getAvatar() != null) {
                ImageLoader.INSTANCE.loadUrl(avatar, gift.getAvatar());
            }
            if (gift.getGiftCover() != null) {
                ImageLoader.INSTANCE.loadUrl(cover, gift.getGiftCover());
            }
            // A window feature must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(row);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // No dimming and no touches, so the live room behind the gift stays visible and
                // keeps receiving input.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            return dialog;
        }
    }
}
