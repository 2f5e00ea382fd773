/*
 * Shows a bottom-anchored, screen-wide dialog built from the dialog_add_photo layout, holding a
 * take-picture control, a gallery control and a cancel control. The constructor inflates the
 * layout, sizes the window and then runs initViews to look up the views. Callers get the
 * take-picture and gallery views through the getters and attach their own click handling.
 * showWithFirstState switches which of three text views is visible, then shows the dialog.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class PhotoPickerDialog extends Dialog {
    public TextView cancelView;
    public LinearLayout takePictureLayout;
    public TextView openGalleryView;

    public TextView firstView, firstHintView, firstPhotoView;

    public final LinearLayout contentView;
    public final Context context;

    public PhotoPickerDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Inflated with no parent, so the window sizing below sets the width rather than the
        // layout root.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_add_photo, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        // Full screen width from DensityUtils; height wraps the content.
        dialogWindow.setLayout(DensityUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        // Must run after setContentView, because the view lookups search the content set above.
        initViews();
    }

    public View getOpenGalleryView() {
        return openGalleryView;
    }

    public View getTakePictureLayout() {
        return takePictureLayout;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public final void initViews() {
        firstView = this.findViewById(R.id.tv_first);
        firstHintView = this.findViewById(R.id.tv_first_hint);
        firstPhotoView = this.findViewById(R.id.tv_first_photo);

        takePictureLayout = contentView.findViewById(R.id.btn_take_picture);
        openGalleryView = contentView.findViewById(R.id.btn_open_photo_gallery);
        cancelView = contentView.findViewById(R.id.cancel);
        // Only cancel gets a listener here; the other two controls do nothing until a caller adds
        // listeners.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The dismiss listener stays on the original view and is not moved to the replacement.
     */
    public void setCancelView(TextView cancelView) {
        this.cancelView = cancelView;
    }

    public void showWithFirstState(boolean isFirst) {
        // With true, firstView and firstHintView show and firstPhotoView hides; with false, the
        // reverse.
        if (isFirst) {
            firstView.setVisibility(View.VISIBLE);
            firstHintView.setVisibility(View.VISIBLE);
            firstPhotoView.setVisibility(View.GONE);
        } else {
            firstPhotoView.setVisibility(View.VISIBLE);
            firstView.setVisibility(View.GONE);
            firstHintView.setVisibility(View.GONE);
        }
        super.show();
    }
}
