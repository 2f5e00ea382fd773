/*
 * A full-screen dialog fragment that shows the current day, weekday and month/year above a
 * four-column grid of entrance items. It animates its content in after showing and animates it out
 * before dismissing. The caller fills the list with setEntrances, then opens the dialog with
 * showWithActivity, which stores the activity used for animations and screen measurement before
 * the views exist. A click on the background starts the exit animation, and onStart sizes and
 * styles the window. A nested evaluator gives the list's entry slide a back-ease overshoot.
 */
package com.zallalix.forum.wedgit.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.PublishListDialogRecyclerAdapter;
import com.zallalix.forum.entity.EntranceEntity;
import com.cyrofen.base.wedgit.Rotate3dAnimation;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishListDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.rl_close)
    FrameLayout rlClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.rc_list)
    RecyclerView mRcList;
    public Activity activity;
    public Unbinder unbinder;
    public boolean clicked;
    public boolean viewCreated;
    public Animation scaleAnimation;
    public boolean pendingDismiss;
    public boolean animationRunning;
    /**
     * List handed to the adapter. It is refilled by setEntrances and emptied in onDestroyView.
     */
    public List<EntranceEntity> entrances = new ArrayList<>();
    public PublishListDialogRecyclerAdapter adapter;
    public boolean dialogShown;
    /**
     * Created on the thread that constructs the fragment and bound to that thread's Looper, so the
     * delayed animation and dismiss runnables run there.
     */
    public Handler handler = new Handler();

    public static final String TAG = "PublishListDialog";

    /**
     * Returns the activity stored by showWithActivity, which is null until that call.
     */
    public static Activity getActivity(PublishListDialog publishListDialog) {
        return publishListDialog.activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Only the theme is chosen here; size, gravity and background are set later in
        // configureDialogWindow.
        return new Dialog(getContext(), R.style.FullScreenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Exceptions during setup are caught and ignored. The result is null if one is thrown
        // before the wrapper exists, or a partly built wrapper otherwise.
        FrameLayout frameLayout = null;
        try {
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_list, null, false);
            frameLayout = new FrameLayout(getContext());
            frameLayout.addView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
            Date date = new Date();
            // Formats the current time with the default locale: "dd" gives the two-digit day,
            // "EEEE" the full weekday name, and "MM/yyyy" the month and year.
            SimpleDateFormat dateSDF = new SimpleDateFormat("dd");
            String dataString = dateSDF.format(date);
            tvDay.setText(dataString);
            dateSDF = new SimpleDateFormat("EEEE");
            dataString = dateSDF.format(date);
            tvWeek.setText(dataString);
            dateSDF = new SimpleDateFormat("MM/yyyy");
            dataString = dateSDF.format(date);
            tvDate.setText(dataString);


            // Needs activity, which showWithActivity assigns before showing. Fill-after keeps the
            // final scale once the animation ends.
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_big_slow);
            scaleAnimation.setFillAfter(true);


            relBg.setOnClickListener(PublishListDialog.this);

            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcList.setHasFixedSize(true);
            // The fifth module is read only when the layout configuration has at least five modules.
            List<Module> modules = ConfigProvider.getInstance(getContext()).getConfig().getLayout_setting().getModules();
            Module module = modules.size() > 4 ? modules.get(4) : null;
            // The adapter gets a reference to the same entrances list and to this fragment.
            adapter = new PublishListDialogRecyclerAdapter(entrances, getContext(), this);
            mRcList.setAdapter(adapter);

            // Replaces the manager set above with a four-column grid that reports scrolling as
            // allowed both vertically and horizontally.
            mRcList.setLayoutManager(new GridLayoutManager(getContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            });

        } catch (Exception ignored) {

        }
        return frameLayout;
    }

    /**
     * Clears the list, then wraps each Entrance, in order, in a new EntranceEntity with cancel set
     * to false. An empty input leaves the list empty.
     */
    public void setEntrances(List<Entrance> entrances) {
        this.entrances.clear();
        for (int i = 0; i < entrances.size(); i++) {
            EntranceEntity entranceEntity = new EntranceEntity();
            entranceEntity.setCancel(false);
            entranceEntity.setEntrance(entrances.get(i));
            this.entrances.add(entranceEntity);
        }
    }

    public void showWithActivity(FragmentManager manager, Activity activity) {
        this.activity = activity;
        // super.show only commits a fragment transaction, so the views do not exist yet when it
        // returns; both animations post their work 50 ms later.
        super.show(manager, TAG);
        animateInList();
        animateInTop();
    }

    public final void animateInList() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Slides the list from 600 px below its place up to 0 over 300 ms. With the
                // overshoot evaluator it passes 0 and then settles back.
                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(mRcList, "translationY", 600, 0);

                valueAnimator.setDuration(300);
                OvershootEvaluator overshootEvaluator = new OvershootEvaluator();
                overshootEvaluator.setTotalDistance(150);
                valueAnimator.setEvaluator(overshootEvaluator);
                valueAnimator.start();
                // Posted to the icon so its width and height are measured first. Their halves form
                // the pivot given to Rotate3dAnimation with angles 0 and -45.
                iv_close.post(new Runnable() {
                    @Override
                    public void run() {
                        float centerX = iv_close.getWidth() / 2.0f;
                        float centerY = iv_close.getHeight() / 2.0f;
                        Rotate3dAnimation rotation = new Rotate3dAnimation(activity, 0, -45, centerX, centerY, true, 2);
                        rotation.setDuration(300);
                        rotation.setFillAfter(true);
                        rotation.setInterpolator(new LinearInterpolator());
                        iv_close.startAnimation(rotation);

                    }
                });
            }
        }, 50);
    }

    public final void animateInTop() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fades the top header from transparent to opaque over 300 ms.
                ValueAnimator valueAnimator = ObjectAnimator.ofFloat(rlTop, "alpha", 0, 1);
                valueAnimator.setDuration(300);
                valueAnimator.start();

            }
        }, 50);
    }

    public final void animateOutAndDismiss() {
        // The list's top ends 100 px past the screen height. For example, a 1920 px screen and top
        // 800 give endTop = 1920 - 800 + 100 = 1220.
        int startTop = mRcList.getTop();
        int endTop = DensityUtils.getScreenHeight(activity) - startTop + 100;
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(mRcList, "translationY", 0, endTop);
        valueAnimator.setDuration(60);

        ValueAnimator valueAnimator2 = ObjectAnimator.ofFloat(relBg, "alpha", 1, 0);
        valueAnimator2.setDuration(20);

        ValueAnimator valueAnimator3 = ObjectAnimator.ofFloat(mRcList, "alpha", 1, 0.8f);
        valueAnimator3.setDuration(60);

        // The list slide and list fade run 60 ms and the background fade runs 20 ms, all started
        // together.
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(valueAnimator).with(valueAnimator2).with(valueAnimator3);
        animatorSet2.start();


        // The 70 ms delay outlasts the longest animation (60 ms). The list is then hidden and the
        // fragment dismissed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRcList.setVisibility(View.INVISIBLE);
                dismiss();
            }
        }, 70);
    }

    /**
     * Back-ease evaluator: the value moves from start toward end, overshoots past end, then
     * returns. evaluate multiplies fraction by totalDistance and easeOutBack divides it back out,
     * so the curve depends only on fraction. A totalDistance of 0 makes this 0/0, which is NaN.
     */
    public class OvershootEvaluator implements TypeEvaluator<Float> {

        public float totalDistance = 0;
        public final float overshootTension = 1.70158f;

        public void setTotalDistance(final float totalDistance) {
            this.totalDistance = totalDistance;
        }

        public Float easeOutBack(
                float x,
                final float b,
                final float c,
                final float d
        ) {
            float s = this.overshootTension;
            // With t = x/d - 1, the result is c·(t²((s+1)t + s) + 1) + b, so t = -1 gives b and t
            // = 0 gives b + c. Example for 600→0 at fraction 0.8: t = -0.2, the bracket is
            // 0.04·1.1613 + 1 ≈ 1.0465, and the value is ≈ 600 - 627.9 = -27.9, past the end.
            return c * (( x = x / d - 1 ) * x * (( s + 1 ) * x + s) + 1) + b;
        }

        @Override
        public Float evaluate(
                float fraction,
                Float startValue,
                Float endValue
        ) {
            return easeOutBack(
                    fraction * totalDistance,
                    startValue,
                    endValue - startValue,
                    totalDistance
            );
        }
    }

    @Override
    public void onClick(View v) {
        // A click within 300 ms of the previous one, as ClickUtils judges it, is ignored, so a
        // double tap does not start the exit twice.
        if (ClickUtils.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rel_bg:
                animateOutAndDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. entrances is emptied as well, so setEntrances has to fill
        // it again before the next showing.
        unbinder.unbind();
        entrances.clear();
    }

    /**
     * Makes the window full size and anchors it to the bottom. It also applies the window
     * animation style, allows cancelling by touching outside, and makes the window background
     * transparent. Any exception is ignored.
     */
    public void configureDialogWindow(Dialog dialog) {
        try {
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                dialog.setCanceledOnTouchOutside(true);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        // Runs before super.onStart, which shows the dialog, so the window is configured first.
        configureDialogWindow(getDialog());
        super.onStart();
    }
}
