/*
 * Shows a fixed-size filter dialog for gender, time range and age, and reports the result through
 * OnFilterSelectedListener. Tapping an option row only recolors the rows, stores a temp value and
 * sets a change flag. The selected fields change only on confirm, which copies the temp values,
 * calls the listener and dismisses. Age comes from a separate NearbyPicker whose callback writes
 * tempAge. The constructor must run initView before setListeners, because setListeners uses the
 * bound views and the picker that initView creates.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.zallalix.forum.wedgit.NearbyPicker;
import com.miterix.utilslibrary.DensityUtils;

public class NearbyDialog extends Dialog implements View.OnClickListener {
    public Context context;

    @BindView(R.id.lin_all)
    LinearLayout linAll;
    @BindView(R.id.lin_male)
    LinearLayout linMale;
    @BindView(R.id.lin_female)
    LinearLayout linFemale;
    @BindView(R.id.tx_all)
    TextView txAll;
    @BindView(R.id.tx_male)
    TextView txMale;
    @BindView(R.id.tx_female)
    TextView txFemale;
    @BindView(R.id.lin_all_time)
    LinearLayout linAllTime;
    @BindView(R.id.lin_15_min)
    LinearLayout lin15Min;
    @BindView(R.id.lin_3_day)
    LinearLayout lin3Day;
    @BindView(R.id.lin_1_day)
    LinearLayout lin1Day;
    @BindView(R.id.lin_1_hour)
    LinearLayout lin1Hour;
    @BindView(R.id.tx_all_time)
    TextView txAllTime;
    @BindView(R.id.tx_15_min)
    TextView tx15Min;
    @BindView(R.id.tx_1_hour)
    TextView tx1Hour;
    @BindView(R.id.tx_1_day)
    TextView tx1Day;
    @BindView(R.id.tx_3_day)
    TextView tx3Day;
    @BindView(R.id.rel_age)
    RelativeLayout relAge;
    @BindView(R.id.lin_cancel)
    LinearLayout linCancel;
    @BindView(R.id.tx_cancel)
    TextView txCancel;
    @BindView(R.id.lin_confirm)
    LinearLayout linConfirm;
    @BindView(R.id.tx_confirm)
    TextView txConfirm;
    @BindView(R.id.tx_age)
    TextView txAge;

    /**
     * The confirm handler calls this directly, so setListener must be called before the user can
     * tap confirm.
     */
    public OnFilterSelectedListener listener;
    /**
     * Created in initView; shown when the age row is tapped.
     */
    public NearbyPicker picker;

    public int selectedGender = 0; // 0：全部，1：男，2：女
    public int selectedTime = 0; // 0：全部时间，1：过去15分钟，2：过去1小时，3：过去1天，4：过去3天
    /**
     * Age code passed to the listener, copied from tempAge on every confirm.
     */
    public int selectedAge = 0;
    /**
     * Written by the picker callback: picker index 0 gives 0, and indices 1 to 4 give 2 to 5.
     */
    public int tempAge = 0;
    /**
     * Pending gender and time codes, using the same values as the selected fields. They are copied
     * only on confirm, and only while the matching change flag is set.
     */
    public int tempGender = 0;
    public int tempTime = 0;

    /**
     * These flags control whether tempGender and tempTime are copied on confirm. timeChanged
     * starts true, so the first confirm copies tempTime even if no time row was tapped; with
     * tempTime still 0, that keeps all time.
     */
    public boolean genderChanged = false;
    public boolean timeChanged = true;


    /**
     * Runs initView first, because setListeners needs the bound rows and the picker.
     */
    public NearbyDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        setListeners();
    }

    /**
     * Makes this dialog the click handler for the gender rows, the time rows, the age row, cancel
     * and confirm, and installs the age callback. Calling it before initView would dereference
     * unbound fields and a null picker.
     */
    public final void setListeners() {
        linAll.setOnClickListener(this);
        linMale.setOnClickListener(this);
        linFemale.setOnClickListener(this);

        linAllTime.setOnClickListener(this);
        lin15Min.setOnClickListener(this);
        lin1Hour.setOnClickListener(this);
        lin1Day.setOnClickListener(this);
        lin3Day.setOnClickListener(this);

        relAge.setOnClickListener(this);

        linCancel.setOnClickListener(this);
        linConfirm.setOnClickListener(this);

        picker.setOnAgeSelectedListener(new NearbyPicker.OnAgeSelectedListener() {
            @Override
            public void onAgeSelected(int age) {
                // Converts the picker's index into an age code and clears txAge in every case. For
                // example, index 3 sets tempAge to 4. An index outside 0 to 4 matches no case and
                // leaves tempAge unchanged.
                switch (age) {
                    case 0:
                        txAge.setText("");
                        tempAge = 0;
                        break;
                    case 1:
                        txAge.setText("");
                        tempAge = 2;
                        break;

                    case 2:
                        txAge.setText("");
                        tempAge = 3;
                        break;

                    case 3:
                        txAge.setText("");
                        tempAge = 4;
                        break;

                    case 4:
                        txAge.setText("");
                        tempAge = 5;
                        break;
                }
            }
        });
    }

    /**
     * Inflates the layout and binds the fields. Then it sizes the window to 300 by 260 dp with a
     * transparent background, and creates the picker.
     */
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.nearby_dialog, null);
        // Binds the fields from the inflated view before it is attached, so the rows can be
        // changed right away.
        ButterKnife.bind(this, view);

        // The 15-minute row is hidden, but its click case and time code 1 are still handled.
        lin15Min.setVisibility(View.GONE);

        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view);
        WindowManager wm = getWindow().getWindowManager();

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        WindowManager.LayoutParams parms = getWindow().getAttributes();
        // The dp sizes are converted to pixels so the dialog has the same physical size at any
        // screen density.
        parms.width = DensityUtils.dp2px(context, 300);
        parms.height = DensityUtils.dp2px(context, 260);
        getWindow().setAttributes(parms);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        picker = new NearbyPicker(context);
        // Only outside touches are disabled; cancelability itself is not changed here.
        setCanceledOnTouchOutside(false);
    }


    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int gender, int time, int age);
    }

    @Override
    public void onClick(View v) {
        // Each gender case highlights its own row, greys the other two, recolors their texts,
        // stores tempGender and sets genderChanged. The time cases do the same for the five time
        // rows, using codes 0 to 4.
        switch (v.getId()) {
            case R.id.lin_all:
                linAll.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                linMale.setBackgroundResource(R.drawable.selector_bg_grey);
                linFemale.setBackgroundResource(R.drawable.selector_bg_grey);

                tempGender = 0;
                genderChanged = true;

                TextColorUtil.setTextColor(context, R.color.color_15bfff, txAll);
                TextColorUtil.setTextColor(context, R.color.color_666666, txMale);
                TextColorUtil.setTextColor(context, R.color.color_666666, txFemale);
                break;
            case R.id.lin_male:
                linAll.setBackgroundResource(R.drawable.selector_bg_grey);
                linMale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                linFemale.setBackgroundResource(R.drawable.selector_bg_grey);
                // Example: tapping the male row and then confirm makes selectedGender 1.
                tempGender = 1;
                genderChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, txMale);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAll);
                TextColorUtil.setTextColor(context, R.color.color_666666, txFemale);
                break;
            case R.id.lin_female:
                linAll.setBackgroundResource(R.drawable.selector_bg_grey);
                linMale.setBackgroundResource(R.drawable.selector_bg_grey);
                linFemale.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                tempGender = 2;
                genderChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, txFemale);
                TextColorUtil.setTextColor(context, R.color.color_666666, txMale);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAll);
                break;
            case R.id.lin_all_time:
                linAllTime.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                // Time codes are 0 for all time, 1 for 15 minutes, 2 for 1 hour, 3 for 1 day and 4
                // for 3 days.
                tempTime = 0;
                timeChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, txAllTime);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx15Min);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Hour);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx3Day);
                break;
            case R.id.lin_15_min:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tempTime = 1;
                timeChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, tx15Min);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAllTime);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Hour);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx3Day);
                break;
            case R.id.lin_1_hour:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tempTime = 2;
                timeChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, tx1Hour);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx15Min);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAllTime);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx3Day);
                break;
            case R.id.lin_1_day:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);
                lin3Day.setBackgroundResource(R.drawable.selector_bg_grey);

                tempTime = 3;
                timeChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, tx1Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx15Min);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Hour);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAllTime);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx3Day);
                break;
            case R.id.lin_3_day:
                linAllTime.setBackgroundResource(R.drawable.selector_bg_grey);
                lin15Min.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Hour.setBackgroundResource(R.drawable.selector_bg_grey);
                lin1Day.setBackgroundResource(R.drawable.selector_bg_grey);
                lin3Day.setBackgroundResource(R.drawable.nearby_cornor_background_inner_pressed);

                tempTime = 4;
                timeChanged = true;
                TextColorUtil.setTextColor(context, R.color.color_15bfff, tx3Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx15Min);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Hour);
                TextColorUtil.setTextColor(context, R.color.color_666666, tx1Day);
                TextColorUtil.setTextColor(context, R.color.color_666666, txAllTime);
                break;
            case R.id.rel_age:
                // The picker reports its choice back through the callback installed in
                // setListeners.
                picker.show();
                break;

            // Cancel clears both flags but leaves the temp values and row highlights unchanged. A
            // later confirm with no new taps therefore keeps selectedGender and selectedTime, but
            // still copies the pending tempAge.
            case R.id.lin_cancel:
                genderChanged = false;
                timeChanged = false;
                dismiss();
                break;

            case R.id.lin_confirm:
                // Trace: starting from selectedGender 0, tapping the female row sets tempGender 2
                // and genderChanged true. Confirm then makes selectedGender 2, and the listener
                // receives (2, selectedTime, tempAge).
                if (genderChanged) {
                    selectedGender = tempGender;
                }

                if (timeChanged) {
                    selectedTime = tempTime;
                }

                // Age has no change flag, so the last picker value is copied on every confirm.
                selectedAge = tempAge;

                listener.onFilterSelected(selectedGender, selectedTime, selectedAge);

                // Resetting the flags means a later confirm with no taps leaves gender and time as
                // they are.
                genderChanged = false;
                timeChanged = false;
                dismiss();
        }
    }
}
