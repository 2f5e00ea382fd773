/*
 * Shows a bottom-anchored date picker and reports the chosen value as a string through
 * ClickSureListener. showWithDate gives the picker a range from a fixed start up to now and
 * selects either the given timestamp or now. The picker callback keeps selectedDate current. On
 * API 26 and above, the confirm button rewrites the day as the last day of the chosen month before
 * passing the string on.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import dateformat.DateFormatHelper;
import app.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Locale;

public class YearMonthDialog extends Dialog {
    public CustomDatePicker datePicker;
    public TextView cancelButton, sureButton;//取消和确定按钮
    /**
     * Given in seconds, since showWithDate multiplies it by 1000 before formatting. A value of 0
     * or less means none was given.
     */
    public long selectedTimeMillis = 0;
    public ClickSureListener listener;
    /**
     * Set by the picker's result handler, or to now when no timestamp was given, and read when
     * confirm is pressed.
     */
    public String selectedDate;
    public boolean showDay = false;

    public YearMonthDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public final void initView() {
        this.setContentView(R.layout.dialog_year_month);
        datePicker = findViewById(R.id.dateview);
        cancelButton = findViewById(R.id.tv_cancle_dialog);
        sureButton = findViewById(R.id.tv_sure_dialog);
        // The outside-touch dismiss is turned off, so the dialog closes only through the two
        // buttons.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        dialogWindow.setLayout(DensityUtils.getScreenWidth(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Splitting on "-" puts the year in the first part and the month in the
                    // second, and any time stays in the third part, which is discarded. A month
                    // field of 04 gives a length of 30, and it is written back as 4 because it
                    // passes through an int.
                    String[] split = selectedDate.split("-");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        int year = Integer.parseInt(split[0]);
                        int month = Integer.parseInt(split[1]);
                        YearMonth yearMonth = YearMonth.of(year, month);
                        int days = yearMonth.lengthOfMonth();
                        selectedDate = year + "-" + month + "-" + days;
                    }
                    listener.getSelectDate(selectedDate);
                }
                dismiss();
            }
        });
    }

    /**
     * Sets the picker range to run up to the current minute, with or without a day column as
     * showDay says, then selects the given day or now before showing.
     */
    public void showWithDate(long timeMillis, boolean showDay, ClickSureListener listener) {
        this.selectedTimeMillis = timeMillis;
        this.showDay = showDay;
        this.listener = listener;
        String formatDate = DateFormatHelper.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
        datePicker.init(new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String selectTime) {
                selectedDate = selectTime;
            }
        }, "2000-01-01 00:00", formatDate, false, this.showDay);
        datePicker.setIsLoop(false);
        datePicker.showTime(formatDate);
        if (this.selectedTimeMillis > 0) {
            // Only the date part is selected here, and selectedDate stays unchanged until the
            // picker's handler fires.
            datePicker.setSelectedTime(DateUtils.formatTimestamp(this.selectedTimeMillis * 1000, "yyyy-MM-dd"));
        } else {
            datePicker.setSelectedTime(formatDate);
            selectedDate = formatDate;
        }
        super.show();
    }

    public YearMonthDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public interface ClickSureListener {
        void getSelectDate(String selectDate);
    }
}
