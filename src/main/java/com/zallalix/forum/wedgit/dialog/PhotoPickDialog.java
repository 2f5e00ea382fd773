/*
 * Bottom sheet for choosing a photo from the camera or the gallery, at full screen width with
 * content height. The constructor installs the inflated root, and initViews then finds the
 * first-use tip views, the take-picture row, the gallery button and the cancel button. Cancel
 * dismisses the sheet. Callers attach the camera and gallery actions through the getters.
 * showFirstTip displays the sheet with one of two tip arrangements.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

public class PhotoPickDialog extends Dialog {
    public final Context context;
    public final LinearLayout rootView;
    public LinearLayout takePictureLayout;
    public TextView openGalleryButton;
    public TextView cancelButton;
    public TextView firstTitle;
    public TextView firstHint;
    public TextView firstPhoto;

    public PhotoPickDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_add_photo, null);
        setContentView(rootView);
        Window win = getWindow();
        // 设置出现动画
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.qf_anim_bottom);
        win.setLayout(DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 初始化控件
        initViews();
    }

    public final void initViews() {
        // These three lookups go through the dialog's own findViewById, which works only because
        // setContentView has already run in the constructor.
        firstTitle = findViewById(R.id.tv_first);
        firstHint = findViewById(R.id.tv_first_hint);
        firstPhoto = findViewById(R.id.tv_first_photo);
        takePictureLayout = (LinearLayout) rootView.findViewById(R.id.btn_take_picture);
        openGalleryButton = (TextView) rootView.findViewById(R.id.btn_open_photo_gallery);
        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public View getOpenGalleryButton() {
        return openGalleryButton;
    }

    public View getTakePictureLayout() {
        return takePictureLayout;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    /**
     * Only the field is replaced. The dismiss listener set in initViews stays on the view found
     * first, and the new view is not placed in the layout.
     */
    public void setCancelButton(TextView cancelButton) {
        this.cancelButton = cancelButton;
    }

    /**
     * With isChat true, the title and hint show and the photo tip is hidden. With false, only the
     * photo tip shows.
     */
    public void showFirstTip(boolean isChat) {
        if (isChat) {
            firstTitle.setVisibility(View.VISIBLE);
            firstHint.setVisibility(View.VISIBLE);
            firstPhoto.setVisibility(View.GONE);
        } else {
            firstPhoto.setVisibility(View.VISIBLE);
            firstTitle.setVisibility(View.GONE);
            firstHint.setVisibility(View.GONE);
        }
        // Calls super.show() directly, so the visibility chosen above is already in place when the
        // dialog appears.
        super.show();
    }
}
