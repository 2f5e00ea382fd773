/*
 * Inflates generated binding classes with a themed inflater and checks that each bound field
 * refers to the view inflated from its layout. This covers plain layouts, an included layout with
 * its own binding, and a merge layout attached to a given parent. It also pins two resource ids to
 * fixed numeric values.
 */
package com.zallalix.forum.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalix.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The binding classes bind their views from the real layouts in src/main/res. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * A real AppCompat activity with AppTheme set supplies the context, so themed attributes in
     * the layouts resolve when they are inflated.
     */
    private LayoutInflater inflater() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return LayoutInflater.from(activity);
    }

    @Test
    public void bindingsFindTheirViewsInTheirLayouts() {
        LayoutInflater inflater = inflater();

        ActivityAboutUsBinding about = ActivityAboutUsBinding.inflate(inflater);
        // The root is bound both through getRoot and as a named field, and both must be the same
        // view.
        assertSame(about.getRoot(), about.viewRoot);
        assertSame(about.getRoot(), about.etHost.getParent());
        assertEquals(R.id.btn_set_host, about.btnSetHost.getId());

        // An included layout is bound through its own binding class.
        ActivityHomeHotBinding hot = ActivityHomeHotBinding.inflate(inflater);
        // The included toolbar's binding root must be the view found by the include's id in the
        // outer layout.
        assertSame(hot.toolbarBinding.getRoot(), hot.getRoot().findViewById(R.id.toolbar));
        assertSame(hot.toolbarBinding.getRoot(), hot.toolbarBinding.tvToolbarTitle.getParent());

        // A <merge> layout adds its views to the parent it is given.
        LinearLayout parent = new LinearLayout(inflater.getContext());
        LayoutAuthStepBinding step = LayoutAuthStepBinding.inflate(inflater, parent);
        // For a merge layout there is no root of its own, so getRoot returns the parent passed in
        // and the merged children are added directly to it.
        assertSame(parent, step.getRoot());
        assertTrue(parent.getChildCount() >= 3);
        assertSame(parent, step.twoIdentification.getParent());
    }

    @Test
    public void idsWrittenAsNumbersInTheCodeKeepTheirValues() {
        // These values are compared to constants written as numbers elsewhere; if resources change
        // and the generated ids shift, these checks fail.
        assertEquals(2131364950, R.id.rl_edit_info_extra);
        assertEquals(2131756271, R.mipmap.pai_publish_entry);
    }
}
