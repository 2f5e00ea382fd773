/*
 * Builds a FragmentTabSwitcher over three fresh fragments inside a container with a generated id.
 * Construction must show the first tab and hide the other two. selectTab(2) must then update the
 * current index and fragment, hide the others and leave the chosen fragment attached to this
 * activity.
 */
package tab.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentTabSwitcherTest {

    @Test
    public void selectTabShowsTheChosenFragmentAndHidesTheOthers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The switcher places fragments by container id, so the container needs a real id and must
        // be in the activity's layout.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        ArrayList<Fragment> tabs = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()));

        FragmentTabSwitcher switcher = new FragmentTabSwitcher(activity.getSupportFragmentManager(), container.getId(), tabs);
        // Fragment transactions commit asynchronously; running the looper applies them before the
        // hidden states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden() && tabs.get(2).isHidden());

        // Selecting index 2 should hide both other tabs, including the first one that was shown at
        // start.
        switcher.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, switcher.getCurrentIndex());
        assertSame(tabs.get(2), switcher.getCurrentFragment());
        assertTrue(tabs.get(0).isHidden() && tabs.get(1).isHidden());
        assertFalse(tabs.get(2).isHidden());
        // The chosen fragment's host is this activity, which shows it was added through this
        // activity's fragment manager.
        assertSame(activity, tabs.get(2).getActivity());
    }
}
