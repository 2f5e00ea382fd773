/*
 * Shows an advertisement as an image with a close button and an ad label. The constructor takes
 * the ad's pixel width and height, and initViews sizes the image from those and the screen size in
 * AppConstants before anything is shown. showAd then loads the image URL, picks one of two label
 * styles from the ad entity and displays the dialog. The caller wires the close and image clicks
 * through the getters.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.wedgit.SmartAdTag;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;
import app.config2.AppConstants;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class GlobalAdDialog extends Dialog {

    public Context context;

    public ImageView closeButton,adImage;
    public TextView adTagText;
    /**
     * Pixel size of the ad creative. Only their ratio is used, so the image keeps the ad's shape
     * when it is resized.
     */
    public int baseWidth,baseHeight;
    public SmartAdTag smartAdTag;

    public ImageView getAdImage() {
        return adImage;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public GlobalAdDialog(Context context,int width,int height) {
        super(context, R.style.DialogTheme);
        this.baseWidth = width;
        this.baseHeight = height;
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_global_ad);
        // A touch outside does not close the ad, so it is left through the close button or the
        // back key.
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.btn_close);
        adImage = findViewById(R.id.sdv_image);
        adTagText = findViewById(R.id.tv_ad_tag);
        smartAdTag = findViewById(R.id.smart_ad_tag);
        try {
            // The ad's height-to-width ratio; screenRatio is the screen's width-to-height ratio.
            float adRatio = baseHeight*1.0f / baseWidth;
            int screenWidth = AppConstants.screenWidth;
            int screenHeight = AppConstants.screenHeight;
            float screenRatio = screenWidth*1.0f / screenHeight;
            ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            int width,height;
            // Example: a 1080x1920 screen gives screenRatio of about 0.56. A 600x400 ad (adRatio about 0.67)
            // takes the else branch: height 1080/3*2 = 720 and width 720/0.67 = 1080.
            if (adRatio < screenRatio) {
                // 1920/1.36 gives a width of 1411, and the height is then worked out from adRatio.
                width = (int) (screenHeight / 1.36f);
                height = (int) (width * adRatio);
            } else {
                // This is integer arithmetic, so dividing before multiplying drops the remainder.
                // A 1079-pixel-wide screen gives 359 * 2 = 718.
                height = screenWidth / 3 * 2;
                width = (int) (height / adRatio);
            }
            // Writes the size into the existing RelativeLayout params. If the cast or any earlier
            // step throws, the empty catch leaves the image at its layout size.
            params.width = width;
            params.height = height;
            adImage.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    public void showAd(String url, QfAdEntity entity) {
        // Loads the image center-cropped, with a grey color as both placeholder and error fill.
        // The load is skipped when StringUtils.isEmpty reports the URL empty, so no placeholder is
        // applied then either.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader instance = ImageLoader.INSTANCE;
            ImageView imageView = adImage;
            ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
            builder.error(R.color.color_c3c3c3);
            builder.errorDrawable(null);
            builder.placeholder(R.color.color_c3c3c3);
            builder.placeholderDrawable(null);
            builder.setCrossFade(true);
            instance.loadUrlWith(imageView, url, builder.build());
        }
        // Content type 1 uses the SmartAdTag with the entity's tag text and its close control
        // hidden; any other type uses the plain text label with a fixed string. In both cases,
        // show_ad equal to 1 is what makes the chosen label visible, and the other label is
        // hidden.
        if (entity.getAdContentType() == 1) {
            adTagText.setVisibility(View.GONE);
            if (entity.getShow_ad() == 1) {
                smartAdTag.setVisibility(View.VISIBLE);
            } else {
                smartAdTag.setVisibility(View.GONE);
            }
            smartAdTag.setData(entity.getTag_text(), null);
            smartAdTag.setCloseVisibility(View.GONE);
        } else {
            smartAdTag.setVisibility(View.GONE);
            if (entity.getShow_ad() == 1) {
                adTagText.setVisibility(View.VISIBLE);
            } else {
                adTagText.setVisibility(View.GONE);
            }
            adTagText.setText("广告");
        }
        show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
