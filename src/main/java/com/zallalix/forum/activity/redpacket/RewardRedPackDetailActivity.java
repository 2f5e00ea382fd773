/*
 * Shows the detail page of a received reward, built entirely from an EnvelopeDetail passed in as a
 * serialized extra. init binds the views and picks one of three setups for the draggable
 * MoveGroupView body, depending on whether there are story items and a custom cover. It then fills
 * the texts by state: expired, no longer issued, or awarded as a coupon or as money. With stories,
 * a looping banner sits behind the body, and MoveGroupView's callbacks cross-fade the banner
 * against the cover image as the body is dragged. A static listener given to navToActivity is
 * called once with an empty string when the page is destroyed.
 */
package com.zallalix.forum.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.RedPacketListActivity;
import com.zallalix.forum.activity.My.wallet.MyWalletDetailActivity;
import com.zallalix.forum.activity.coupon.CouponDesActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.my.EnvelopeDetail;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import user.UserManager;

/**
 * Implementing View.OnClickListener lets one onClick handle the back, share, account, brand-name
 * and history views. CustomAdapt lets this screen override AutoSize's scaling.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public ImageView backImage, shareImage, loggerImage;
    public TextView brandDescText, storyDescText, awardNameMiddleText, expireText, packetNameText, brandNameText, storyTitleText, replyRewardText, moneyText, otherRewardText, awardDescText;
    public TextView redCouponPriceText;
    public TextView redCouponNameText;
    public TextView redCouponDesText;
    public LinearLayout goToAccountLayout;
    public LinearLayout bottomBodyLayout;
    public RelativeLayout topLayout;
    public RelativeLayout bodyLayout;
    public RelativeLayout topBodyLayout;
    public RelativeLayout historyLayout;
    public RelativeLayout brandNameLayout;
    /**
     * Draggable body container. init binds bodyLayout to it, and its state listener drives the
     * alpha of the other views and the banner's looping.
     */
    public MoveGroupView moveGroupView;
    public ImageView brandNameImage;
    public AlignedImageView bgImage;
    /**
     * Read from the "data" extra in init and dereferenced right away, so navToActivity must supply
     * a non-null detail. Every text, image and layout choice on the page comes from it.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout redCouponLayout;
    public ImageView blueImage;
    /**
     * Screen width in pixels, captured in init. All heights and margins below are fractions of it;
     * for example, 1080 px gives a 0.45 top body of 486 px.
     */
    public int screenWidth = 0;
    public BannerViewPager bannerPager;
    public NormalIndicator indicator;

    /**
     * The listener cannot travel in the Intent, so it is parked in the static dataListener, and a
     * second call before the first page is destroyed replaces it. The detail goes in as a
     * Serializable extra under "data", the key init reads back.
     */
    public static void navToActivity(Context mContext, EnvelopeDetail envelopeDetail, GetDataListener<String> getDataListener) {
        Intent intent = new Intent(mContext, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        RewardRedPackDetailActivity.dataListener = getDataListener;
        mContext.startActivity(intent);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        // Shown here and dismissed by getData at the very end of init, so the loading view stays
        // up only while init binds and fills the views.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Must be set before the branches below, which size the top body and banner from it.
        screenWidth = DensityUtils.getScreenWidth(ActivityStackUtils.getTopActivity());
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        brandNameImage = (ImageView) findViewById(R.id.iv_brand_name);
        storyTitleText = (TextView) findViewById(R.id.tv_story_title);
        bodyLayout = (RelativeLayout) findViewById(R.id.ll_body);
        bottomBodyLayout = (LinearLayout) findViewById(R.id.ll_bottom_body);
        backImage = (ImageView) findViewById(R.id.iv_back);
        bgImage = (AlignedImageView) findViewById(R.id.iv_pic_bg);
        loggerImage = (ImageView) findViewById(R.id.iv_logger);
        blueImage = (ImageView) findViewById(R.id.iv_pic_blue);
        moveGroupView = (MoveGroupView) findViewById(R.id.move_group_view);
        topBodyLayout = (RelativeLayout) findViewById(R.id.rl_top_body);

        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = (RelativeLayout) findViewById(R.id.rl_brand_name);
        brandDescText = (TextView) findViewById(R.id.tv_brand_desc);
        storyDescText = (TextView) findViewById(R.id.tv_story_desc);
        awardDescText = (TextView) findViewById(R.id.tv_award_desc);
        brandNameText = (TextView) findViewById(R.id.tv_brand_name);
        packetNameText = (TextView) findViewById(R.id.tv_packet_name);
        awardNameMiddleText = (TextView) findViewById(R.id.tv_award_name_middle);
        otherRewardText = (TextView) findViewById(R.id.tv_other_jiangli);
        replyRewardText = (TextView) findViewById(R.id.tv_reply_jiangli);
        expireText = (TextView) findViewById(R.id.tv_expire);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        moneyText = (TextView) findViewById(R.id.tv_money);
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = findViewById(R.id.ll_red_coupon);//优惠券模块
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDesText = findViewById(R.id.tv_des_red_coupon);

        awardNameMiddleText.getPaint().setFakeBoldText(true);
        // The cover starts opaque. The story branch below sets it to 0 so the banner shows first,
        // and onAlphaChanged later moves it between those two values.
        bgImage.setAlpha(1);
        // The three branches differ in the arguments given to bindContent and in the top body
        // height. With stories: 2, 0 and 0.75 of width. Without stories or a custom cover: 0,
        // minus 0.3 of width and 0.45. With a custom cover: 1, 0 and 0.45. On a 1080 px screen the
        // heights are 810, 486 and 486.
        if (envelopeDetail.getStory_items() != null
                && envelopeDetail.getStory_items().size() > 0) { // 有故事列表
            moveGroupView.bindContent(bodyLayout, 2, 0);//设置故事板块
            RelativeLayout.LayoutParams topBodyParams = ((RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams());
            topBodyParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(topBodyParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // Called only here, after the story list was checked non-empty. adjustBannerLayout
            // relies on that for get(0) and for the indicator count.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            // Half alpha with a running banner matches the state that open() in the listener sets,
            // so the page starts in its opened look.
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.startLoop();
            bgImage.setAlpha(0);
            // Tapping the dimmed bottom body collapses the expanded group; when the group is not
            // expanded the tap does nothing.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isExpanded()) {
                        moveGroupView.close();
                    }
                }
            });
        } else { // 无故事列表
            brandNameImage.setVisibility(View.GONE);
            if (envelopeDetail.getCustom_cover() == 0) { // 没有上传封面
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.bindContent(bodyLayout, 0,
                        -((int) (DensityUtils.getScreenWidth(ActivityStackUtils.getContext()) * 0.3)));
                RelativeLayout.LayoutParams topBodyParams = ((RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams());
                topBodyParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(topBodyParams);
            } else {
                moveGroupView.bindContent(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams topBodyParams = ((RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams());
                topBodyParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(topBodyParams);
            }
        }

        // When a coupon is awarded and the status is neither 7 nor carries an empty notice, the
        // branch further down overwrites this text with the coupon's expire text and forces it
        // visible.
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        } else {
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(envelopeDetail.getAward_desc());
        }
        // 品牌 logo：有优惠券店铺图标时优先使用店铺图标
        boolean useCustomLogger = true;
        // useCustomLogger ends true only when a coupon exists and its store icon is non-empty. The
        // logo is therefore hidden only if the brand logo is empty as well.
        if (envelopeDetail.getAward_coupon() == null
                || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
            useCustomLogger = false;
        }
        if (StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && !useCustomLogger) {
            loggerImage.setVisibility(View.GONE);
        } else {
            loggerImage.setVisibility(View.VISIBLE);
            // Same test as useCustomLogger: the store icon wins over the brand logo. Both loads
            // round the corners by 3 dp.
            if (envelopeDetail.getAward_coupon() == null ||
                    TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + envelopeDetail.getBrand_logo())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3.0f), 0)))
                        .into(loggerImage);
            } else {
                Glide.with(mContext).load("" + envelopeDetail.getAward_coupon().getStore_icon())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 3.0f), 0)))
                        .into(loggerImage);
            }
        }
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            // INVISIBLE, unlike the GONE used for the other empty fields, keeps the view's space
            // in the layout.
            storyDescText.setVisibility(View.INVISIBLE);
        } else {
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(envelopeDetail.getStory_desc());
        }
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {//设置品牌名
            // Falls back to the app name, so the brand row always has text.
            brandNameText.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameText.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {//设置故事标题
            storyTitleText.setVisibility(View.GONE);
        } else {
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(envelopeDetail.getStory_title());
        }

        // The coupon's remark and name take these two fields when a coupon is present. Without a
        // coupon, brand_desc goes into brandDescText and the packet name into packetNameText.
        if (envelopeDetail.getAward_coupon() != null) {
            brandDescText.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameText.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDescText.setText(envelopeDetail.getBrand_desc());
            packetNameText.setText(envelopeDetail.getPacketName());
        }

        // Applied after either branch above has set the text, so the name is bold for both the
        // coupon and the packet case.
        packetNameText.getPaint().setFakeBoldText(true);

        // Status 7 takes priority over award_empty_notice, which takes priority over showing the
        // award. Each branch sets the visibility of the money, sub-reward, coupon, account and
        // expire views itself.
        if (envelopeDetail.getStatus() == 7) {
            // 红包过期
            moneyText.setVisibility(View.GONE);
            otherRewardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is required for the ClickableSpan below to receive taps.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The Intent is built from this activity's mContext through
                            // getActivityContext but started from the top activity on the stack.
                            // Type 0 is the same value the tv_go_to_account click uses.
                            Intent intent = new Intent(getActivityContext(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            ActivityStackUtils.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint paint) {
                            super.updateDrawState(paint);
                            // Colors the link text without an underline; calling super first keeps
                            // the span's other default drawing.
                            paint.setColor(Color.parseColor("#507DAF"));
                            paint.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。")
                    .create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            // 红包不再发放
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherRewardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            // The notice replaces all reward views. Unlike the expired branch, this one also hides
            // awardNameMiddleText.
            expireText.setText(envelopeDetail.getAward_empty_notice());
        } else {
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);
            // A coupon replaces the money and sub-reward rows with the coupon block.
            if (envelopeDetail.getAward_coupon() != null) {
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherRewardText.setVisibility(View.GONE);
                redCouponPriceText.setText(envelopeDetail.getAward_coupon().getCash());
                String redCouponNameStr = "";
                // Types 1 to 4 each get a fixed label; any other type leaves the string empty,
                // which clears the label.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        redCouponNameStr = "实物核销券";
                        break;
                    case 2:
                        redCouponNameStr = "现金核销券";
                        break;
                    case 3:
                        redCouponNameStr = "福利券";
                        break;
                    case 4:
                        redCouponNameStr = "商城券";
                        break;
                    default:
                        break;
                }
                redCouponNameText.setText(redCouponNameStr);
                redCouponDesText.setText(envelopeDetail.getAward_coupon().getRemark());
                awardDescText.setVisibility(View.VISIBLE);
                // Overrides whatever award_desc set near the start of init.
                awardDescText.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                redCouponLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                } else {
                    moneyText.setVisibility(View.VISIBLE);
                    // isBold is set after appending the award name, and fontSize 13 with
                    // fontSizeIsDp after appending the unit. create() then builds one text from
                    // both pieces.
                    SpanUtils moneySpan = new SpanUtils().append(envelopeDetail.getAward_name());
                    moneySpan.isBold = true;
                    SpanUtils unitSpan = moneySpan.append(envelopeDetail.getAward_name_unit());
                    unitSpan.fontSize = 13;
                    unitSpan.fontSizeIsDp = true;
                    moneyText.setText(unitSpan.create());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherRewardText.setVisibility(View.GONE);
                } else {
                    otherRewardText.setVisibility(View.VISIBLE);
                    otherRewardText.setText(envelopeDetail.getAward_sub_name());
                }
                // Only this money branch decides the middle name; the coupon branch leaves it as
                // laid out.
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                } else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }
        // Footer text, shown in every status when present.
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyRewardText.setVisibility(View.VISIBLE);
            replyRewardText.setText(envelopeDetail.getFoot());//底部描述
        } else {
            replyRewardText.setVisibility(View.GONE);
        }

        // The history row, whose click opens this link, appears only when a link exists.
        // adjustBannerLayout also uses the link to choose the story description margin.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // The group reports drags through these callbacks, and they keep the cover, banner,
        // indicator and brand row in step with it.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onDragToTop() {
                bottomBodyLayout.setAlpha(1f);
            }

            @Override
            public void onAlphaChanged(float offset) {
                // offset fades the cover and brand row in while the banner and indicator fade out
                // by the same amount. For example, 0.3 gives a cover alpha of 0.3 and a banner
                // alpha of 0.7.
                bgImage.setAlpha(offset);
                bannerPager.setAlpha(1 - offset);
                indicator.setAlpha(1 - offset);
                brandNameLayout.setAlpha(offset);
            }

            @Override
            public void close() {
                // When collapsed, the brand row is shown so a tap on rl_brand_name can reopen the
                // group, the body becomes fully opaque and the banner stops looping.
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerPager.stopLoop();
            }

            @Override
            public void open() {
                // When opened, the reverse of close: the brand row is hidden, the body is dimmed
                // and the banner loops again.
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.startLoop();
            }
        });
        // Loading as a Bitmap into a custom target lets the scale type and bottom alignment be set
        // right after the bitmap arrives.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bgImage.setImageBitmap(resource);
                        // 1. 指定 ScaleType
                        bgImage.setScaleType(ImageView.ScaleType.MATRIX);
                        // 2. 指定图片显示位置(关键)
                        bgImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }
                });
        // One handler serves all these views; onClick tells them apart by view id.
        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        // Last step of init; it only dismisses the loading view.
        getData();
    }

    /**
     * Sizes the banner, indicator and story description for story types 1 and 2, then loads the
     * story items into the banner. It requires a non-empty story list; other types get only the
     * data and indicator setup.
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams bannerPagerParams = ((RelativeLayout.LayoutParams) bannerPager.getLayoutParams());
        // Type 2 lets the banner fill its parent from the top. The indicator sits 0.177 of width
        // above the bottom, which is 191 px at 1080.
        if (this.envelopeDetail.getStory_type() == 2) {
            bannerPagerParams.topMargin = 0;
            bannerPagerParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(bannerPagerParams);
            RelativeLayout.LayoutParams indicatorParams = ((RelativeLayout.LayoutParams) indicator.getLayoutParams());
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            RelativeLayout.LayoutParams storyDescParams = ((RelativeLayout.LayoutParams) storyDescText.getLayoutParams());
            // With a link the margin is 0.1 of width instead of 0.056, which is 108 px versus 60
            // px at 1080.
            if (StringUtils.isEmpty(this.envelopeDetail.getLink())) {
                storyDescParams.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(storyDescParams);
        }
        // Type 1 makes the banner a strip with a top margin of 0.190 and a height of 0.346 of
        // width, 205 and 373 px at 1080. The first story image, blurred with radius 25 and
        // sampling 8, fills blueImage.
        if (this.envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = ((RelativeLayout.LayoutParams) indicator.getLayoutParams());
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);

            bannerPagerParams.topMargin = (int) (screenWidth * 0.190f);
            bannerPagerParams.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(bannerPagerParams);
            Glide.with(mContext).load(this.envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(blueImage);
            RelativeLayout.LayoutParams storyDescParams = ((RelativeLayout.LayoutParams) storyDescText.getLayoutParams());
            storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescText.setLayoutParams(storyDescParams);
        }
        // Setting the offscreen limit to the item count keeps every page alive.
        bannerPager.setOffscreenPageLimit(this.envelopeDetail.getStory_items().size());
        // mContext is cast to BaseActivity to get its lifecycle. Each page is inflated from
        // red_packet_history_item and filled by bindBannerItem.
        bannerPager.setData(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item,
                        (view, image, position) -> bindBannerItem(view, image, position))
                .setIndicator(indicator);
        // The indicator is shown only when there is more than one page to switch between.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the story image at position in envelopeDetail's list into the page's iv_pic, looking
     * the item up by position.
     */
    public final void bindBannerItem(View v, EnvelopeDetail.Story_itemsEntity data, int position) {
        ImageView imageView = v.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url)
                .into(imageView);
    }


    /**
     * Static accessor so anonymous classes, such as the expired link's span, can reach this
     * activity's mContext.
     */
    public static Context getActivityContext(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.dismissLoadingView();
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_history:
                UrlRouter.openLinkWithLogin(mContext, this.envelopeDetail.getLink(), true);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // A user who is not logged in is sent to LoginActivity instead of the wallet
                // detail.
                if (!UserManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_brand_name:
                // Expands the group; the listener's open() then hides this row and dims the body.
                moveGroupView.open();

                break;
            case R.id.tv_go_to_account:
                // Coupon awards open that coupon's detail by its user coupon id. Otherwise the red
                // packet list opens with type 0, as in the expired link.
                if (envelopeDetail.getAward_coupon() != null) {
                    intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                } else {
                    intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                }
                ActivityStackUtils.getTopActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Static so navToActivity can set it before the instance exists; it is shared by all instances
     * of this page.
     */
    public static GetDataListener<String> dataListener;             //奖励页面回调


    /**
     * 销毁活动，上报奖励页面的回调
     */
    @Override
    public void onDestroy() {
        // Fires the listener once with an empty string, then clears it so a later destroy does not
        // repeat the call.
        super.onDestroy();
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
