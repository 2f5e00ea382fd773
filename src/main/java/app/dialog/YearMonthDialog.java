/*
 * Shows a bottom date picker and hands the caller the chosen date string on confirm; on Android O
 * and later, the day is rewritten to the last day of the chosen month. showPicker stores the
 * callback and range flag, sets up the picker from a fixed start up to the current time, and shows
 * the dialog. The picker's handler keeps selectedTime current, and the confirm button rewrites it
 * before calling back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Date;
import java.util.Locale;

import app.util.date.DateUtils;

public class YearMonthDialog extends Dialog {
    public TextView cancelView, confirmView;
    public CustomDatePicker datePicker;
    public String selectedTime;
    public boolean fullRange;
    /**
     * Seconds since the epoch; showPicker multiplies it by 1000 before formatting. A value of 0 or
     * less means the picker starts at the current time.
     */
    public long initialTime = 0;
    public OnDateSelectedListener callback;

    public YearMonthDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The delegated constructor already calls initView, so on this path it runs twice. The
        // second call resets the layout and re-registers the button listeners on the new views.
        initView();
    }

    public YearMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_year_month);

        datePicker = findViewById(R.id.dateview);
        cancelView = findViewById(R.id.tv_cancle_dialog);
        confirmView = findViewById(R.id.tv_sure_dialog);

        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // selectedTime is split on '-' and comes either from the picker handler or
                    // from the "yyyy-MM-dd HH:mm" now string. On O and later the day becomes the
                    // month length: a month part of 04 parses to 4 and yields y-4-30, losing the
                    // leading zero. Below O the string is passed on as received.
                    String[] timeTmp = selectedTime.split("-");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int y = Integer.parseInt(timeTmp[0]);
                        int m = Integer.parseInt(timeTmp[1]);
                        YearMonth yearMonthObject = YearMonth.of(y, m);
                        int daysInMonth = yearMonthObject.lengthOfMonth();
                        selectedTime = y + "-" + m + "-" + daysInMonth;
                    }
                    callback.onSelected(selectedTime);
                }
                dismiss();
            }
        });
    }

    public void showPicker(long mTime, boolean mHaveTime, OnDateSelectedListener call) {
        this.initialTime = mTime;
        this.fullRange = mHaveTime;
        this.callback = call;
        // now is both the upper end of the picker range and the default selection.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date(time));
        datePicker.initPicker(new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                selectedTime = time;
            }
        }, "2000-01-01 00:00", now, false, fullRange);
        datePicker.setIsLoop(false);
        datePicker.setCurrentTime(now);
        // When initialTime is positive, only the picker is moved. selectedTime is not set here and
        // holds whatever the handler last delivered.
        if (initialTime > 0) {
            datePicker.setSelectedTime(DateUtils.formatTimestamp(initialTime * 1000, "yyyy-MM-dd"));
        } else {
            datePicker.setSelectedTime(now);
            selectedTime = now;
        }

        // super.show() is called directly; this class does not override show.
        super.show();
    }

    public interface OnDateSelectedListener {
        void onSelected(String selectedTime);
    }
}
