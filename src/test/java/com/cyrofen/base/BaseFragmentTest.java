/*
 * Checks that BaseFragment builds its content late. Added to an activity that is created but not
 * started, the fragment has no view root and has not run init. Once the activity is started and
 * resumed and the main looper idled, the fragment has inflated getLayoutId, made a loading view
 * and run init once. A later pause and resume does not run init again.
 */
package com.cyrofen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentTest {

    /**
     * Counts init calls. The platform's simple list item layout supplies a text1 view to look for.
     */
    public static class TextFragment extends BaseFragment {
        int inits;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void init() {
            inits++;
        }
    }

    @Test
    public void theContentIsMadeOnceWhenTheFragmentIsFirstShown() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FrameLayout container = new FrameLayout(controller.get());
        container.setId(View.generateViewId());
        controller.get().setContentView(container);
        TextFragment fragment = new TextFragment();
        // commitNow adds the fragment at once, so the nulls checked next come from the activity
        // not yet being started.
        controller.get().getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        assertNull(fragment.getViewRoot());
        assertEquals(0, fragment.inits);

        controller.start().resume();
        // Idling runs any work posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getViewRoot().findViewById(android.R.id.text1));
        assertNotNull(fragment.getLoadingView());
        assertEquals(1, fragment.inits);

        // A second resume must not count as a first showing.
        controller.pause().resume();
        assertEquals(1, fragment.inits);
    }
}
