/*
 * Exercises the two-button confirmation dialog on a Robolectric activity. Each test builds one
 * through dialog(), which records every listener callback into the shared calls list, then shows
 * it with showInfo and drives either its buttons or the owning lifecycle. The checks cover the
 * texts placed in the content and the buttons, dismissal on either click, hiding the cancel button
 * in the two-argument form, and dismissal without any callback when the lifecycle owner is
 * destroyed.
 */
package com.cyrofen.base.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Custom2btnDialogTest {

    /**
     * Holds callback names in the order they fire. JUnit builds a new instance for each test, so
     * the list starts empty and the destroy test can expect it to stay empty.
     */
    private final List<String> calls = new ArrayList<>();

    private Custom2btnDialog dialog(Activity activity) {
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        return dialog;
    }

    @Test
    public void eachButtonShowsItsTextDismissesAndCallsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Custom2btnDialog dialog = dialog(activity);
        // The ok and confirm getters, and likewise the cancel and negative getters, are both read
        // here, so the text is checked through one getter and the click is made through the other.
        dialog.showInfo("确定清空？", "确定", "取消");
        assertTrue(dialog.isShowing());
        assertEquals("确定清空？", dialog.contentText.getText().toString());
        assertEquals("确定", dialog.getOkButton().getText().toString());
        assertEquals("取消", dialog.getCancelButton().getText().toString());

        dialog.getConfirmButton().performClick();
        assertFalse(dialog.isShowing());
        // Shows the dialog again, so the cancel click lands on a visible dialog and is recorded
        // after confirm.
        dialog.showInfo("确定清空？", "确定", "取消");
        dialog.getNegativeButton().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }

    @Test
    public void oneButtonFormHidesCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Custom2btnDialog dialog = dialog(activity);
        // The two-argument form hides cancel. The three-argument call after it must show cancel
        // again, so visibility is set on each showInfo call and not carried over from the previous
        // one.
        dialog.showInfo("知道了吗", "知道了");
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        dialog.showInfo("知道了吗", "知道了", "取消");
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());
    }

    @Test
    public void ownerDestroyedDismissesTheDialogWithoutCallingBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Custom2btnDialog dialog = dialog(controller.get());
        // The dialog is added as a lifecycle observer by hand, which is how the activity's destroy
        // reaches it.
        controller.get().getLifecycle().addObserver(dialog);
        dialog.showInfo("内容", "确定", "取消");
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertTrue(calls.isEmpty());
    }
}
