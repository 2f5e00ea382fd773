package com.zallalix.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Cover of a new thread: no image (show_type 0), one image (1), three images (2) or the video (3),
 * picked from the thread's own attachments. On completion the callback gets the attachments the
 * cover shows and the show_type. Like SummaryActivity, the state rides in static fields.
 */
public class SetCoverActivity extends BaseActivity {

    public interface CoverCallback {
        void onCover(List<CommonAttachEntity> attaches, int showType);
    }

    private static List<CommonAttachEntity> attaches = new ArrayList<>();
    private static String title;
    private static int showType = -1;
    private static CoverCallback callback;

    /** Opens with no style chosen yet. */
    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback callback) {
        start(context, attaches, title, -1, callback);
    }

    /** Opens with the page's current style chosen. */
    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, PublishForumPageData pageData, CoverCallback callback) {
        start(context, attaches, pageData.title, pageData.show_type, callback);
    }

    private static void start(Context context, List<CommonAttachEntity> attaches, String title, int showType, CoverCallback callback) {
        SetCoverActivity.attaches = attaches;
        SetCoverActivity.title = title;
        SetCoverActivity.showType = showType;
        SetCoverActivity.callback = callback;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_cover);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ChooseCoverStyleRecycleView styles = findViewById(R.id.choose_cover_style);
        styles.dealWithData(attaches, showType, style -> showType = style);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            if (callback != null) {
                callback.onCover(coverAttaches(attaches, showType), showType);
            }
            finish();
        });
    }

    /** The attachments the cover shows: none, the first image, the first three images, or the first video. */
    static List<CommonAttachEntity> coverAttaches(List<CommonAttachEntity> all, int showType) {
        List<CommonAttachEntity> cover = new ArrayList<>();
        int count = showType == 1 || showType == 3 ? 1 : showType == 2 ? 3 : 0;
        for (CommonAttachEntity attach : all) {
            if (cover.size() < count && (attach.getType() == 2) == (showType == 3)) {
                cover.add(attach);
            }
        }
        return cover;
    }

    @Override
    public void setAppTheme() {
    }
}
