/*
 * Drives the collection screen against the local forum server. The tests create a folder, collect
 * a post through the API and move it between folders, open a folder's items and cancel the
 * collection. The tabs tv_folder and tv_all switch between the folder list and all collected
 * posts. folderNames reads the folder fragment's adapter, and find walks the view tree for an
 * exact text. The third test stops and restarts the screen while the folder chooser loads, then
 * expects the move to complete as usual.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.my.CollectFolderEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aNewFolderIsListedOnTheFolderPage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        activity.findViewById(R.id.tv_folder).performClick();
        // The folder tab is treated as loaded once the default folder is listed.
        SiteClient.waitUntil(() -> folderNames(activity).contains("默认收藏夹"));

        newFolder(activity, "旅行");
        SiteClient.waitUntil(() -> folderNames(activity).contains("旅行"));
    }

    @Test
    public void aCollectedPostIsShownInItsFolderAndMovedOrCancelled() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // Collects post 1001 with the second argument 1 through the API before the screen opens;
        // the all tab then reports it as being in the default folder.
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(1001, 1).execute();
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.tv_folder).performClick();
        newFolder(activity, "旅行");
        SiteClient.waitUntil(() -> folderNames(activity).contains("旅行"));
        activity.findViewById(R.id.tv_all).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "收藏于 默认收藏夹"));

        ((View) find(screen, "转移分组").getParent()).performClick();
        // The move button's chooser appears as an AlertDialog only once its folders have loaded.
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the chooser is the new folder, so the row must then name it.
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "收藏于 旅行"));

        activity.findViewById(R.id.tv_folder).performClick();
        SiteClient.waitUntil(() -> find(screen, "旅行") != null);
        View row = find(screen, "旅行");
        // Climbs from the text view to the RecyclerView's direct child, which is the row that
        // takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The folder's intent is kept so that its items screen can be built twice, before and
        // after the cancel.
        Intent folder = shadowOf(activity).getNextStartedActivity();
        View items = Robolectric.buildActivity(CollectFolderItemsActivity.class, folder).setup().get().getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(items, "老街的牛肉面"));

        activity.findViewById(R.id.tv_all).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "收藏于 旅行"));
        ((View) find(screen, "取消收藏").getParent()).performClick();
        // Cancelling removes the post's row from the all tab.
        SiteClient.waitUntil(() -> find(screen, "收藏于 旅行") == null);
        CollectFolderItemsActivity again = Robolectric.buildActivity(CollectFolderItemsActivity.class, folder).setup().get();
        // Waiting for loading to end means the missing title is really absent, not merely not
        // loaded yet.
        SiteClient.waitUntil(() -> !again.loading);
        assertFalse(SiteClient.shows(again.getWindow().getDecorView(), "老街的牛肉面"));
    }

    @Test
    public void aPostIsMovedAfterTheUserLeavesTheAppWhileTheFoldersLoad() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(1001, 1).execute();
        ActivityController<MyCollectionActivity> controller = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        MyCollectionActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        activity.findViewById(R.id.tv_folder).performClick();
        newFolder(activity, "旅行");
        SiteClient.waitUntil(() -> folderNames(activity).contains("旅行"));
        activity.findViewById(R.id.tv_all).performClick();
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "收藏于 默认收藏夹"));

        ((View) find(screen, "转移分组").getParent()).performClick();
        // The screen is paused and stopped right after the click, while the chooser's folders are
        // still loading.
        controller.pause().stop();
        // The chooser fragment is still added under its tag while the screen is stopped.
        SiteClient.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ChooseCollectFolderDialog") != null);
        // After the restart, the chooser's dialog must appear and the move must complete as it
        // does in the foreground.
        controller.restart().resume();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        SiteClient.waitUntil(() -> SiteClient.shows(screen, "收藏于 旅行"));
    }

    private static void newFolder(MyCollectionActivity activity, String name) {
        activity.findViewById(R.id.tv_new_collect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The form is the content's first child; its child 0 is taken as the name field and child
        // 2 as the confirm button, so this relies on the dialog keeping that order.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(name);
        ((Button) form.getChildAt(2)).performClick();
    }

    /** The text view under the view that reads the text, or null. */
    private static TextView find(View view, String text) {
        // Depth-first, checking each view before its children, so the first match in child order
        // is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // For a view that is not a ViewGroup, the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String folderNames(MyCollectionActivity activity) {
        StringBuilder names = new StringBuilder();
        // Returns an empty string while the folder fragment or its adapter is missing, so the
        // contains checks in the waits simply keep polling.
        if (activity.collectFolderFragment != null && activity.collectFolderFragment.getAdapter() != null) {
            for (CollectFolderEntity folder : activity.collectFolderFragment.getAdapter().getData()) {
                names.append(folder.getName()).append('\n');
            }
        }
        return names.toString();
    }
}
