package com.zallalix.forum.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.cyrofen.base.entity.gold.AffairEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.zallalix.forum.databinding.ToastExperienceUpBinding;

/**
 * Toasts over the whole app: plain, success, error and normal tips (isShort 1 = short), and the
 * affair the server pushes (a task done, with the experience and gold it gave).
 */
public class AffairHandler {

    public static void showToast(String text, int isShort) {
        Toast toast = Toast.makeText(ActivityStackUtils.getContext(), text, isShort == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showSuccess(String text, int isShort) {
        showToast(text, isShort);
    }

    public static void showError(String text, int isShort) {
        showToast(text, isShort);
    }

    public static void showNormal(String text, int isShort) {
        showToast(text, isShort);
    }

    /**
     * hasAffair 1 shows the affair: its title and text, then the experience and gold gained.
     */
    public static void handleAffair(int hasAffair, AffairEntity affair) {
        if (hasAffair != 1 || affair == null) {
            return;
        }
        Context context = ActivityStackUtils.getContext();
        StringBuilder text = new StringBuilder(TextUtils.isEmpty(affair.getTitle()) ? "" : affair.getTitle());
        if (!TextUtils.isEmpty(affair.getDesc())) {
            text.append(text.length() > 0 ? "\n" : "").append(affair.getDesc());
        }
        if (affair.getExp() > 0) {
            text.append(" 经验+").append(affair.getExp());
        }
        if (affair.getGold() > 0) {
            text.append(" 金币+").append(affair.getGold());
        }
        ToastExperienceUpBinding binding = ToastExperienceUpBinding.inflate(LayoutInflater.from(context));
        binding.numAddExperience.setText(text.toString().trim());
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
