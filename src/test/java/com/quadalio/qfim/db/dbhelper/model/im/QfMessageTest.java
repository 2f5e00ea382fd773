/*
 * Checks reading and writing a message's ext JSON by key. putExt adds a key to the JSON given to
 * the constructor, and each typed getter returns the stored value, or a default when the key is
 * missing or holds another kind of value.
 */
package com.quadalio.qfim.db.dbhelper.model.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A message's extra values live in its ext JSON text, which the chat screens read by key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QfMessageTest {

    @Test
    public void extValuesAreReadByKeyAndMissingKeysGiveDefaults() throws Exception {
        QfMessage message = new QfMessage("m1", 1, "u1", "u2", 1, 1, 1, 0L, "hi",
                "{\"gender\":2,\"module\":{\"data\":\"x\"}}", 0);

        // Adding a key on top of the constructor's ext keeps gender and module readable.
        message.putExt("meet_tips", "tips");

        assertEquals("tips", message.getStringExt("meet_tips"));
        assertEquals(2, message.getIntExt("gender"));
        assertEquals("x", message.getJsonObjectExt("module").getString("data"));
        assertTrue(message.containsKey("gender"));
        assertFalse(message.containsKey("showType"));
        // A missing key gives "" from the string getter and 0 from the int getter.
        assertEquals("", message.getStringExt("showData"));
        assertEquals(0, message.getIntExt("showType"));
        // gender holds a number, so reading it as a JSON object gives null.
        assertNull(message.getJsonObjectExt("gender"));
    }
}
