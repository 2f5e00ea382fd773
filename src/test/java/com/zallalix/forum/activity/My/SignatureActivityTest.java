/*
 * Saves a new signature in SignatureActivity and checks three things. The signature must be kept
 * in the UserManager's user entity. It must appear on a PersonHomeActivity that was already open
 * before the save. It must also appear on a PersonHomeActivity built afterwards, which has to load
 * it from the server.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.ForumServer;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aSavedSignatureIsKeptAndShowsOnTheUsersPage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // The page for uid 1 is opened before editing so the test can see whether an already open
        // page picks up the change.
        PersonHomeActivity open = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "1")).setup().get();
        SiteClient.waitUntil(() -> open.findViewById(R.id.signature_person_home) != null);
        // The editor is given an empty current signature, so the only text in it is the text typed
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class).putExtra("signature", "");
        SignatureActivity edit = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.edit_signature)).setText("周末爱爬山");
        edit.findViewById(R.id.btn_save).performClick();

        // The editor finishing marks the save as done, and only after that is the stored user
        // entity checked.
        SiteClient.waitUntil(edit::isFinishing);
        assertEquals("周末爱爬山", UserManager.getInstance().getUserDataEntity().getSign());
        // the page already open shows it at once, and so does a new one, from the server
        SiteClient.waitUntil(() -> "周末爱爬山".contentEquals(((TextView) open.findViewById(R.id.signature_person_home)).getText()));
        // This page is built after the save, so it can only get the new signature from the server,
        // not from any update to the open page.
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "1")).setup().get();
        SiteClient.waitUntil(() -> {
            TextView sign = page.findViewById(R.id.signature_person_home);
            return sign != null && "周末爱爬山".contentEquals(sign.getText());
        });
    }
}
