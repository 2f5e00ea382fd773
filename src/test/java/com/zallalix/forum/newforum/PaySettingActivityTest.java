/*
 * Tests PaySettingActivity as a publishing screen would use it: navToActivity starts it with a
 * summary, a fee and a flag, and hands back what is saved through a callback. An unreadable fee
 * keeps the screen open without calling back. A valid fee calls back, finishes the screen and
 * clears the static callback. The flag set to true locks the fee field.
 */
package com.zallalix.forum.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zallalix.forum.newforum.activity.PaySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaySettingActivityTest {

    /**
     * Filled only by the callback, so the assertions can tell whether it ran.
     */
    private String summary;
    /**
     * Starts at -1 so a fee left unchanged shows the callback was not called.
     */
    private float fee = -1;

    @Test
    public void theSummaryAndFeeTypedGoBackToThePublisher() {
        // the publisher opens it from its own screen
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        // The summary and fee passed in are shown in the form. The callback records what comes
        // back.
        PaySettingActivity.navToActivity(publisher, "free part", 2.5f, false, (s, m) -> { summary = s; fee = m; });
        Intent started = shadowOf(publisher).getNextStartedActivity();
        PaySettingActivity activity = Robolectric.buildActivity(PaySettingActivity.class, started).setup().get();
        assertEquals("free part", activity.summaryEdit.getText().toString());
        assertEquals("2.5", activity.feeEdit.getText().toString());

        // abc is not a number, so saving is refused: the screen stays open and the fee keeps its
        // -1.
        activity.feeEdit.setText("abc");
        activity.saveButton.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(-1f, fee, 0f);

        activity.feeEdit.setText("3");
        activity.saveButton.performClick();
        // The summary comes back unchanged alongside the new fee of 3.
        assertEquals("free part", summary);
        assertEquals(3f, fee, 0f);
        assertTrue(activity.isFinishing());
        // Once used, the static callback is cleared.
        assertNull(PaySettingActivity.dataCallBack);
    }

    @Test
    public void aPostWithATargetCannotSetAFee() {
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        // With the flag set to true, the fee field is disabled.
        PaySettingActivity.navToActivity(publisher, "", 0f, true, (s, m) -> { });
        PaySettingActivity activity = Robolectric.buildActivity(PaySettingActivity.class, shadowOf(publisher).getNextStartedActivity()).setup().get();
        assertFalse(activity.feeEdit.isEnabled());
    }
}
