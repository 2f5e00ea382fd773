/*
 * Drives the young-mode flow end to end through Robolectric. A click on the switch row starts the
 * set-password screen, four typed digits there start the confirm screen, and matching digits turn
 * the mode on. A second click starts the verify screen, where only the digits set earlier turn the
 * mode off. The helpers type digits box by box, build whichever activity the previous screen
 * started, and reread the switch label.
 */
package com.zallalix.forum.activity.Setting.young;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PasswordGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class YoungModeActivityTest {

    /**
     * Puts one character into each child EditText of the password group, left to right, so
     * `digits` must not be longer than the number of boxes.
     */
    private static void type(Activity activity, String digits) {
        PasswordGroupView boxes = activity.findViewById(R.id.passwordGroupView);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    /**
     * Takes the intent that `from` last started, which the shadow then drops from its queue, and
     * builds and fully sets up the activity it names.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String switchText(ActivityController<YoungModeActivity> young) {
        // The mode is changed from other screens while this one stays created, so its pause and
        // resume callbacks run again before the label is read.
        young.pause().resume();
        return ((TextView) young.get().findViewById(R.id.tv_young_mode_switch)).getText().toString();
    }

    @Test
    public void thePasswordSetTwiceTurnsYoungModeOnAndOnlyThatPasswordTurnsItOff() {
        ActivityController<YoungModeActivity> young = Robolectric.buildActivity(YoungModeActivity.class).setup();
        assertEquals("开启", switchText(young));

        young.get().findViewById(R.id.rl_young_mode_switch).performClick();
        SetYoungModePasswordActivity set = next(young.get(), SetYoungModePasswordActivity.class);
        type(set, "2580");
        ConfirmYoungModePasswordActivity confirm = next(set, ConfirmYoungModePasswordActivity.class);
        // A mismatched confirmation must show the wrong-password hint and leave the mode off.
        type(confirm, "2581");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertEquals("开启", switchText(young));
        // Retyping overwrites the same four boxes.
        type(confirm, "2580");
        assertEquals("关闭青少年模式", switchText(young));

        young.get().findViewById(R.id.rl_young_mode_switch).performClick();
        VerifyYoungModePasswordActivity verify = next(young.get(), VerifyYoungModePasswordActivity.class);
        // A wrong code shows the hint and keeps the mode on; only the digits confirmed earlier
        // switch it off.
        type(verify, "1111");
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_wrong).getVisibility());
        assertEquals("关闭青少年模式", switchText(young));
        type(verify, "2580");
        assertEquals("开启", switchText(young));
    }
}
