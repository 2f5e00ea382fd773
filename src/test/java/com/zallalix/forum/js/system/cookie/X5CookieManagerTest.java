/*
 * Sets a cookie through X5CookieManager.INSTANCE, flushes it, and reads it back from a deeper path
 * on the same site.
 */
package com.zallalix.forum.js.system.cookie;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class X5CookieManagerTest {

    @Test
    public void aCookieSetForASiteIsReadBackForIt() {
        X5CookieManager.INSTANCE.setCookie("https://forum.example/", "sid=42");
        // The cookie is flushed before being read back.
        X5CookieManager.INSTANCE.flush();

        // Reading from /thread, a path below the one set, must still return the cookie.
        String cookie = X5CookieManager.INSTANCE.getCookie("https://forum.example/thread");
        assertNotNull(cookie);
        assertTrue(cookie.contains("sid=42"));
    }
}
