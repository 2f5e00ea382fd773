/*
 * Shows an ad image in a dialog that stays open when the user touches outside it. The constructor
 * sets the layout and sizes the image once, from the source picture's dimensions and the screen
 * size held in AppConstants. bindAd then loads the picture, chooses which ad label to show, and
 * displays the dialog. Because the size is fixed at construction, a dialog built for one source
 * aspect ratio keeps that frame for any later picture.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.wedgit.SmartAdTag;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;
import app.config2.AppConstants;

/**
 * Description :广告弹窗
 */
public class AdDialog extends Dialog {

    public ImageView adImage; //广告图
    public ImageView closeButton; //关闭按钮
    public Context context;
    /**
     * Pixel size of the ad picture. Only the ratio between the two is used, when initViews sizes
     * adImage.
     */
    public int sourceWidth;
    public int sourceHeight;
    public TextView adTagView; //广告标签
    public SmartAdTag smartAdTag; //智能标签


    public ImageView getImageView() {
        return adImage;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public AdDialog(Context context, int sourcewidth, int sourceheight) {
        super(context, R.style.DialogTheme);
        this.sourceWidth = sourcewidth;
        this.sourceHeight = sourceheight;
        this.context = context;
        initViews();
    }


    public final void initViews() {
        setContentView(R.layout.dialog_global_ad);
        //点击外部弹窗不消失
        setCanceledOnTouchOutside(false);
        closeButton = findViewById(R.id.btn_close);
        adImage = findViewById(R.id.sdv_image);
        adTagView = findViewById(R.id.tv_ad_tag);
        smartAdTag = (SmartAdTag) findViewById(R.id.smart_ad_tag);
        try {
            // If sourceWidth is 0, the float division gives Infinity (or NaN when both values are
            // 0) instead of throwing. The comparison below is then false, the else branch runs,
            // and the width becomes 0.
            float sourceRatio = sourceHeight * 1.0f / sourceWidth;
            int screenHeight = AppConstants.screenHeight;
            int screenWidth = AppConstants.screenWidth;
            float currentRatio = screenHeight * 1.0f / screenWidth;
            // The cast needs the image's parent in the layout to be a RelativeLayout. Otherwise
            // the ClassCastException is caught below and the image keeps its layout size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
            // A source taller than the screen (ratio at or above) is capped at two thirds of the
            // screen height; otherwise the width is the screen width divided by 1.36. On a
            // 1080x1920 screen (ratio 1.778), a 600x800 source (1.333) gets width 794 and height
            // 1058. A 600x1200 source (2.0) gets height 1280, since 1920/3 is taken as an integer
            // first and then doubled, and width 640.
            if (sourceRatio < currentRatio) {
                int currentWidth = (int) (screenWidth / 1.36f);
                params.width = currentWidth;
                params.height = (int) (currentWidth * sourceRatio);
            } else {
                int currentHeight = screenHeight / 3 * 2;
                params.height = currentHeight;
                params.width = (int) (currentHeight / sourceRatio);
            }
            adImage.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定广告图
     */
    public void bindAd(String adimg, QfAdEntity adEntity) {
        //设置圆形
        if (!StringUtils.isEmpty(adimg)) {
            ImageLoader.INSTANCE.loadUrlWith(adImage, adimg, ImageOptions.Companion
                    .builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).circleCrop().build());
        }
        // Content type 1 shows the smart tag and hides the text tag; any other type does the
        // reverse. In both cases a show_ad value of 1 is what makes the chosen tag visible.
        if (adEntity.getAdContentType() == 1) {
            //智能广告
            adTagView.setVisibility(View.GONE);
            if (adEntity.getShow_ad() == 1) {
                smartAdTag.setVisibility(View.VISIBLE);
            } else {
                smartAdTag.setVisibility(View.GONE);
            }
            smartAdTag.setData(adEntity.getTag_text(), null);
            smartAdTag.setCloseVisibility(View.GONE);
        } else {
            smartAdTag.setVisibility(View.GONE);
            //普通广告
            if (adEntity.getShow_ad() == 1) {
                adTagView.setVisibility(View.VISIBLE);
            } else {
                adTagView.setVisibility(View.GONE);
            }
            adTagView.setText("广告");
        }
        // bindAd shows the dialog itself, so callers need no separate show() call.
        this.show();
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
