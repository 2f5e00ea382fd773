/*
 * Lets the user view and change a birthday and a secrecy setting and saves both to the server.
 * init reads the current user from UserManager, fills the labels, sets the toggle from is_secrecy
 * and sets up the CustomDatePicker, whose handler writes each picked time into birthday and the
 * labels. The toggle listener keeps secrecy in step, and updateClickable makes the birthday row
 * unclickable while secrecy is on. Saving sends user_id, is_secrecy and birthday through
 * userRemoteAvatar. Only on success does it update the in-memory user and the local database
 * record, post a BirthdayChangedEvent and close the screen.
 */
package com.zallalix.forum.activity.My;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.date.DateUtils;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.wedgit.date.CustomDatePicker;
import com.miterix.dbhelper.model.UserDataEntity;

import event.BirthdayChangedEvent;

import callback.ApiCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import database.DaoSessionManager;

import retrofit2.Call;

import user.UserManager;

import dateformat.DateFormatHelper;

public class BirthdaySetActivity extends BaseActivity {

    /**
     * Snapshot of the logged-in user taken in init; when it is null, the labels, the toggle state
     * and the picker are not set up.
     */
    public UserDataEntity userEntity;
    /**
     * Value sent on save: it starts as the stored birthday and is replaced each time the picker
     * reports a time.
     */
    public String birthday;
    @BindView(R.id.rl_finish_birthday)
    RelativeLayout rl_finnish;
    @BindView(R.id.tv_save_birthday)
    TextView tvSave;
    @BindView(R.id.tb_baomi_birthday)
    ToggleButton tbBaomi;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_xingzuo_birthday)
    TextView tvXingzuo;
    @BindView(R.id.datePickerView)
    CustomDatePicker datePickerView;
    /**
     * Mirrors the toggle; updateClickable reads it, and the save handler maps it to an is_secrecy
     * value of 1 or 0.
     */
    public boolean secrecy;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_birthdayset);
        ButterKnife.bind(this);
        setSlideBack();

        userEntity = UserManager.getInstance().getUserDataEntity();
        if (userEntity != null) {
            birthday = userEntity.getBirthday();
            tvBirthday.setText(userEntity.getBirthday());
            tvXingzuo.setText(DateUtils.getZodiacDash(userEntity.getBirthday()));
            // Only an is_secrecy of exactly 1 counts as on; 0 or any other value turns secrecy
            // off.
            if (userEntity.getIs_secrecy() == 1)
                secrecy = true;
            else
                secrecy = false;
            tbBaomi.setToggle(secrecy);
            // The toggle listener is registered only further down, so the row's clickability for
            // the starting state has to be applied here.
            updateClickable();
            //设置时间选择器
            String endDate = DateFormatHelper.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA));
            datePickerView.init(new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Picking only changes the field and the labels; nothing reaches the server
                    // until save is tapped.
                    birthday = time;
                    tvBirthday.setText(birthday);
                    tvXingzuo.setText(DateUtils.getZodiacDash(birthday));
                }
            },"1900-01-01 00:00",endDate);
            datePickerView.setIsLoop(false);
            datePickerView.setSelectedTime(birthday);
        }

        // Registered outside the null check, so toggling still updates secrecy and the row even
        // without a user.
        tbBaomi.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on){
                    secrecy = true;
                }else {
                    secrecy = false;
                }
                updateClickable();
            }
        });
    }

    @OnClick({R.id.rl_finish_birthday, R.id.tv_save_birthday,R.id.rl_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish_birthday: {
                finish();
            }
            break;
            case R.id.tv_save_birthday: {
                Map<String, Object> params = new HashMap<>();
                // The user id is sent as a string by concatenating it onto "".
                params.put("user_id", "" + userEntity.getUser_id());
                // Final so the anonymous callback can capture it and store the same value that was
                // sent.
                final int secrecyValue;
                if (secrecy) {
                    secrecyValue = 1;
                    params.put("is_secrecy",  secrecyValue);
                } else {
                    secrecyValue = 0;
                    params.put("is_secrecy",  secrecyValue);
                }

                // Either the originally stored birthday or the last time reported by the picker.
                params.put("birthday", birthday);

                // onOtherRet, onFail and onAfter are empty, so a failed save leaves the screen
                // open and the local user unchanged.
                ApiClient.getInstance().create(UserService.class).userRemoteAvatar(params).enqueue(new ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bean, int type) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable exc, int type) {

                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> bean) {
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                        // The local copies are changed before the database write and the event
                        // post, so subscribers to BirthdayChangedEvent see the new values.
                        userEntity.setBirthday(birthday);
                        UserManager.getInstance().getUserDataEntity().setBirthday(birthday);
                        UserManager.getInstance().getUserDataEntity().setIs_secrecy(secrecyValue);
                        DaoSessionManager.getInstance().updateUser(UserManager.getInstance().getUserDataEntity());
                        MyApplication.getBus().post(new BirthdayChangedEvent());
                        finish();
                    }

                    @Override
                    public void onAfter() {

                    }

                });
            }
            break;
        }
    }

    /**
     * While secrecy is on, taps on the birthday row are ignored; turning it off makes the row
     * tappable again.
     */
    public final void updateClickable() {
        if (secrecy) {
            rlBirthday.setClickable(false);
        }else{
            rlBirthday.setClickable(true);
        }
    }

    /**
     * Reads the label text, keeps only the part before any "T", and falls back to today as
     * yyyy-MM-dd when it is empty. It then takes fixed positions 0–4, 5–7 and 8–10, so it expects
     * a yyyy-MM-dd prefix. A year of "1970" is replaced by the current year minus 23. A month of
     * "06" is passed as 5 because DatePickerDialog months are zero-based. Any exception, such as a
     * short or non-numeric string, is swallowed and no dialog appears.
     */
    public final void showDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener) {
        String currentDate = tvBirthday.getText().toString();
        try {
            currentDate = trimTime(currentDate);
            if (TextUtils.isEmpty(currentDate)) {
                currentDate = formatDate(new Date());
            }
            String year = currentDate.substring(0, 4);
            if (year.equals("1970")){
                year = DateUtils.getCurrentYear()-23 + "";
            }
            String month = currentDate.substring(5, 7);
            String day = currentDate.substring(8, 10);
            showDatePickerDialog(onDateSetListener,
                    Integer.parseInt(year),
                    Integer.parseInt(month) - 1,
                    Integer.parseInt(day)
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens a Holo light date dialog with a transparent window background; dismissing it always
     * makes the birthday row clickable again, whatever secrecy is.
     */
    public final void showDatePickerDialog(DatePickerDialog.OnDateSetListener onDateSetListener, int year, int month, int day) {
        Dialog dialog = new DatePickerDialog(mContext,
                android.R.style.Theme_Holo_Light_Dialog, onDateSetListener, year, month, day);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rlBirthday.setClickable(true);
            }
        });

        dialog.show();

    }



    /**
     * Cuts the text at the first "T", so "yyyy-MM-ddThh:mm" becomes "yyyy-MM-dd"; text without a
     * "T" comes back unchanged.
     */
    private static String trimTime(String timeStr) {
        try {
            if (timeStr.contains("T")) {
                timeStr = timeStr.substring(0, timeStr.indexOf("T"));
            }
        } catch (Exception ignored) {
        }
        return timeStr;
    }

    /**
     * Formats as yyyy-MM-dd with the default locale and returns "" if formatting throws.
     */
    private static String formatDate(Date date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(date);
        } catch (Exception ignored) {
        }
        return "";
    }
}
