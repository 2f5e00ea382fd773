/*
 * Sends a real-name identification from a user's profile and checks that the profile then reports
 * it as under review. The profile helper waits for the authentication label to show a given
 * status, both before and after submitting. The form first refuses a malformed ID number with a
 * toast. It then needs two taps on the same button before it starts the finish screen. A profile
 * built afterwards opens the verification result screen instead of the form.
 */
package com.zallalix.forum.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.My.PersonDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdentificationInfoActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Builds a fresh profile each time, so the status it waits for comes from a new load and not
     * from an earlier screen.
     */
    private static PersonDetailActivity profile(String status) throws InterruptedException {
        PersonDetailActivity profile = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        SiteClient.waitUntil(() -> status.equals(((TextView) profile.findViewById(R.id.tv_auth)).getText().toString()));
        return profile;
    }

    @Test
    public void theIdentificationSentFromTheProfileIsUnderReviewThere() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PersonDetailActivity profile = profile("未认证");
        profile.findViewById(R.id.auth_view).performClick();
        IdentificationInfoActivity form = Robolectric.buildActivity(IdentificationInfoActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        form.getBinding().nameEdit.setText("王杰");
        // Seventeen digits, one short of the eighteen-digit number used next, so the form refuses
        // it with a toast.
        form.getBinding().idCardEdit.setText("11010119900307123");
        form.getBinding().submitButton.performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // With a valid number the first tap only switches the button to the submit label, and the
        // second tap is the one that starts the finish screen.
        form.getBinding().idCardEdit.setText("110101199003071234");
        form.getBinding().submitButton.performClick();
        SiteClient.waitUntil(() -> "提交认证信息".contentEquals(form.getBinding().submitButton.getText()));
        form.getBinding().submitButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        SiteClient.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(IdentificationFinishActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Once the profile reads as under review, tapping the same view starts
        // VerifiedResultActivity rather than the form.
        PersonDetailActivity again = profile("审核中");
        again.findViewById(R.id.auth_view).performClick();
        VerifiedResultActivity result = Robolectric.buildActivity(VerifiedResultActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> "实名认证审核中".contentEquals(result.getBinding().resultVerifiedResult.getText()));
    }
}
