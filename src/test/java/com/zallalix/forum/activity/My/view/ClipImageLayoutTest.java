/*
 * Measures and lays out a ClipImageLayout at 400 by 300 and checks that getClippedBitmap returns
 * null while there is no picture. With a 200 by 100 picture set, it must return a square whose
 * side is the shorter layout side less a 20dp inset at each edge.
 */
package com.zallalix.forum.activity.My.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipImageLayoutTest {

    @Test
    public void theClipIsTheSquareFrameAndNothingWithoutAPicture() {
        ClipImageLayout layout = new ClipImageLayout(RuntimeEnvironment.getApplication());
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 300);
        // With no bitmap set there is nothing to clip, so the result is null rather than an empty
        // bitmap.
        assertNull(layout.getClippedBitmap());

        layout.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        Bitmap clipped = layout.getClippedBitmap();
        // The expected side is the 300 height less 20dp on each edge; at a density of 1 that is
        // 300 − 40 = 260. It is square even though the picture is 200 by 100.
        int side = 300 - 2 * (int) (20 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
        assertEquals(side, clipped.getWidth());
        assertEquals(side, clipped.getHeight());
    }
}
