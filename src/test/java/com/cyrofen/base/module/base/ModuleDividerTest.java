/*
 * Checks the divider height that ModuleDivider gives each row position across three TitleModules
 * of different sizes and line types. Only the last row of a module gets a divider, and its height
 * depends on that module's line type.
 */
package com.cyrofen.base.module.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapterTest.TitleModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleDividerTest {

    @Test
    public void dividerGoesUnderTheLastRowOfAModuleByItsLineType() {
        Context context = RuntimeEnvironment.getApplication();
        // The heights below imply rows of 2, 1 and 3, so the modules cover positions 0–1, 2 and
        // 3–5. Their last rows are 1, 2 and 5, and line types 1, 0 and 2 give a hairline, nothing
        // and a 10 dp gap.
        List<QfModuleAdapter> modules = Arrays.asList(new TitleModule("a", 2, 1), new TitleModule("b", 1, 0), new TitleModule("c", 3, 2));
        ModuleDivider divider = new ModuleDivider(context, modules);
        float dp = context.getResources().getDisplayMetrics().density;
        assertEquals(0, divider.dividerHeight(0));
        // Line type 1 is half a dp, but never under one pixel, so at low density it still shows.
        assertEquals(Math.max(1, (int) (0.5f * dp)), divider.dividerHeight(1));
        assertEquals(0, divider.dividerHeight(2));
        assertEquals(0, divider.dividerHeight(4));
        assertEquals((int) (10 * dp), divider.dividerHeight(5));
        // Position 6 lies past every module and gets 0.
        assertEquals(0, divider.dividerHeight(6));
    }
}
