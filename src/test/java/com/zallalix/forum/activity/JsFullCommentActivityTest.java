/*
 * Opens the full-screen reply screen the way a web page's reply event does, fills in a title and a
 * comment, taps publish, and checks what comes back. The intent that naveToActivity starts is
 * taken from the host activity's shadow and built as the real reply activity. The callback given
 * at launch is the only way the typed result gets back to the test.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyrofen.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.cyrofen.base.entity.js.JsReplyData;
import com.zallalix.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsFullCommentActivityTest {

    @Test
    public void aWebPagesFullScreenReplyHandsTheTypedCommentBackToThePage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The event is built from a JSON config string and a callback name, and getReplyConfig
        // below passes that config to the reply screen.
        QFH5_Reply_ComponentEvent event = new QFH5_Reply_ComponentEvent("{\"style\":1,\"title\":1,\"pageTitle\":\"写评论\"}", "onReply");
        // A one-slot array lets the lambda store the result, because a lambda can only capture
        // effectively final locals.
        JsReplyData[] result = new JsReplyData[1];
        JsFullCommentActivity.naveToActivity(page, event.getReplyConfig(), data -> result[0] = data);
        Intent opened = shadowOf(page).getNextStartedActivity();
        JsFullCommentActivity reply = Robolectric.buildActivity(JsFullCommentActivity.class, opened).setup().get();

        ((EditText) reply.findViewById(R.id.publish_et_title)).setText("标题");
        ((EditText) reply.findViewById(R.id.tv_input_content)).setText("写得好");
        reply.findViewById(R.id.tv_forum_publish).performClick();
        // Idling the main looper runs any work the publish click posted, so result[0] is filled
        // before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("写得好", result[0].content);
        assertEquals("标题", result[0].title);
        assertEquals(0, result[0].attaches.size());
        // The reply screen closes itself once it has handed the comment back.
        assertTrue(reply.isFinishing());
    }
}
