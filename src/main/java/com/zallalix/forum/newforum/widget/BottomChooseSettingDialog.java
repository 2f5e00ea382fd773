/*
 * Bottom sheet dialog with two options, all and not all, where a check mark shows the current
 * isChooseAll value. Confirming dismisses the sheet and reports that value to the callback given
 * in setData. show slides and fades the content up. dismiss plays the reverse animation and closes
 * the window only after it ends, ignoring further dismiss calls while the exit animation runs.
 */
package com.zallalix.forum.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.miterix.utilslibrary.DensityUtils;

import app.view.debounce.NoDoubleClickListener;

public class BottomChooseSettingDialog extends Dialog {

    private static final int ANIMATION_DURATION = 200;

    private View mContentView;
    TextView tv_title, tv_confirm;
    RelativeLayout rl_all, rl_not_all;
    TextView tv_cancel;
    ImageView iv_not_choose_all, iv_choose_all;

    /**
     * Starts true until setData runs; the option rows change it directly, and Cancel closes
     * without reporting it.
     */
    public boolean isChooseAll = true;
    GetDataListener<Boolean> callBack;

    /**
     * True only between the exit animation's start and end callbacks; dismiss checks it so that a
     * second tap does not restart the exit.
     */
    private boolean mIsAnimating = false;

    public void setData(boolean isChooseAll, GetDataListener<Boolean> callBack) {
        this.isChooseAll = isChooseAll;
        this.callBack = callBack;
        updateView();
    }

    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        findView();
        initView();
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // Y moves from one full content height below (1f relative to self) to the laid-out place,
        // so the sheet rises from the bottom edge while fading in.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.0f);

        AlphaAnimation alpha = new AlphaAnimation(0, 1f);

        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(translate);
        animSet.addAnimation(alpha);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(ANIMATION_DURATION);
        // fillAfter keeps the final transform once the 200 ms animation ends.
        animSet.setFillAfter(true);

        mContentView.startAnimation(animSet);
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        // Reverse of animateUp: the content moves down by its own height while fading out.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1f);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0);

        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(translate);
        animSet.addAnimation(alpha);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(ANIMATION_DURATION);
        animSet.setFillAfter(true);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismiss is posted rather than called inside onAnimationEnd, so it runs
                // after the animation callback returns; any exception it throws is swallowed.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentView.startAnimation(animSet);
    }

    @Override
    public void dismiss() {
        // Cancel, Confirm and any other dismiss call all route here, so the window closes only
        // after the exit animation.
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    @Override
    public void show() {
        // super.show comes first so the content view is attached before its enter animation
        // starts.
        super.show();
        animateUp();
    }

    private void findView() {
        // Inflated by hand instead of by layout id so mContentView can be kept and animated later.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomChooseSettingDialog.this.dismiss();
            }
        });
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = false;
                updateView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = true;
                updateView();
            }
        });
        // Runs before setData, with the default true, so the check marks are right from the start.
        updateView();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss only starts the exit animation, so the callback receives the current
                // choice at once, before the sheet has closed.
                BottomChooseSettingDialog.this.dismiss();
                if (callBack != null) {
                    callBack.getData(isChooseAll);
                }
            }
        });
    }

    private void initView() {
        //设置宽度，填充整个屏幕
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Dims the activity behind the sheet.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Exactly one of the two check marks is visible after each call.
     */
    private void updateView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }
}
