/*
 * Checks that the mention-aware input field writes each inserted user as a tagged token in its
 * abbreviated content, lists the mentioned ids in the order they were added, and stops treating a
 * mention as one once its text is edited. One field is built on the Robolectric application and
 * given text and a caret. A mention is then inserted at the caret and another appended, before the
 * text is edited directly and a mention is removed.
 */
package com.cyrofen.base.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import mention.ImageItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasteEditTextTest {

    /**
     * Builds a mention target that sets only the id and nickname, the two values the markup and
     * the id list are built from.
     */
    private static ImageItem user(int id, String name) {
        ImageItem item = new ImageItem();
        item.userId = id;
        item.nickname = name;
        return item;
    }

    @Test
    public void mentionsAreMarkedUpAndAnEditedOneStopsBeingAMention() {
        PasteEditText input = new PasteEditText(RuntimeEnvironment.getApplication());
        input.setText("hi ");
        // Puts the caret after the trailing space, so the first mention goes in at offset 3.
        input.setSelection(3);
        input.setObject(user(7, "ann"));
        input.appendObject(user(9, "bo"));

        assertEquals("hi @[qf_at=7]ann[/qf_at] @[qf_at=9]bo[/qf_at] ", input.getAbbContent());
        assertEquals(Arrays.asList(7, 9), input.getAtUidList());

        // Deleting the last letter of "@bo" leaves "@b", plain text.
        input.getText().delete(input.length() - 2, input.length() - 1);
        assertEquals(Collections.singletonList(7), input.getAtUidList());
        assertEquals("hi @[qf_at=7]ann[/qf_at] @b ", input.getAbbContent());

        // Passes a fresh item with the same id and name, so the match does not rest on the same
        // instance. The mention text goes, but the spaces on either side of it stay.
        input.removeObject(user(7, "ann"));
        assertEquals("hi  @b ", input.getText().toString());
    }
}
