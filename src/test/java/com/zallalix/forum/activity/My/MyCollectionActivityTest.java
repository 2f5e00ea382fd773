package com.zallalix.forum.activity.My;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cyrofen.base.entity.my.CollectFolderEntity;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private ForumServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aNewFolderIsListedOnTheFolderPage() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        activity.findViewById(R.id.tv_folder).performClick();
        SiteClient.waitUntil(() -> folderNames(activity).contains("默认收藏夹"));

        activity.findViewById(R.id.tv_new_collect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("旅行");
        ((Button) form.getChildAt(2)).performClick();

        SiteClient.waitUntil(() -> folderNames(activity).contains("旅行"));
    }

    private static String folderNames(MyCollectionActivity activity) {
        StringBuilder names = new StringBuilder();
        if (activity.collectFolderFragment != null && activity.collectFolderFragment.getAdapter() != null) {
            for (CollectFolderEntity folder : activity.collectFolderFragment.getAdapter().getData()) {
                names.append(folder.getName()).append('\n');
            }
        }
        return names.toString();
    }
}
