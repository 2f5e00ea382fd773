/*
 * Checks two entry screens under a plain Application, with no test server. The pay web page loads
 * the url extra it is given. Through openOutside, it returns false for an https link and returns
 * true for an alipays: link, starting an activity with that link as data. With no url it finishes
 * during create(). The push screen forwards its url extra to MainTabActivity and finishes.
 */
package com.zallalix.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zallalix.forum.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5PayWebActivityTest {

    @Test
    public void thePayPageLoadsTheUrlPayActivityPassesAndHandsTheAlipaySchemeToTheApp() {
        // the intent PayActivity.openAliPayH5 builds
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5PayWebActivity.class);
        Bundle bundle = new Bundle();
        // The extras go in a Bundle under url and comeType.
        bundle.putString("url", "https://pay.example.com/h5?order=7");
        bundle.putString("comeType", "aliPay");
        intent.putExtras(bundle);
        H5PayWebActivity activity = Robolectric.buildActivity(H5PayWebActivity.class, intent).setup().get();

        assertEquals("https://pay.example.com/h5?order=7", shadowOf(activity.webView).getLastLoadedUrl());
        // openOutside returns false for the https page; for the alipays: link it returns true and
        // starts an activity whose data string is that same link.
        assertFalse(activity.openOutside("https://pay.example.com/next"));
        assertTrue(activity.openOutside("alipays://platformapi/startApp?x=1"));
        assertEquals("alipays://platformapi/startApp?x=1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAUrlThePayPageCloses() {
        // Only create() runs: without a url the activity finishes there, and webView is left null.
        ActivityController<H5PayWebActivity> controller = Robolectric.buildActivity(H5PayWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), H5PayWebActivity.class)).create();
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().webView);
    }

    @Test
    public void aTappedPushOpensTheMainTabsWithItsExtras() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class);
        push.putExtra("url", "forum://thread?tid=5");
        // create() is enough, since the push screen starts the next screen and finishes during
        // creation.
        MiPushActivity activity = Robolectric.buildActivity(MiPushActivity.class, push).create().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is passed on unchanged.
        assertEquals("forum://thread?tid=5", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }
}
