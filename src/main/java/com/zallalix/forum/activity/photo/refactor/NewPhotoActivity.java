/*
 * Lists the device's images and videos in a grid and lets the user pick them into the shared
 * PictureSelector. init builds the adapter over an empty list; a background thread then reads the
 * media store and puts the result into that list on the UI thread. The adapter reports through
 * handler messages and the preview screen returns through onActivityResult. Both refresh the
 * commit label, the preview button and the original-picture icon from selector, which holds the
 * selection and the compress flag. commit is static and is also called by the full-size picker
 * screen.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.NewCropImageActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The album of the picture selector: a grid of the device's images (and videos unless the
 * selector is photo-only) newest first, selected into PictureSelector's selectedFiles through
 * PhotoSelectAdapter. Its handler answers the adapter's messages: 1567 camera cell, 5678 count
 * changed (arg1), 888 a video tapped (arg1 index, obj the file) which opens NewViewVideoActivity.
 */
public class NewPhotoActivity extends BaseActivity {
    public static final int MSG_TAKE_PHOTO = 1567;
    public static final int MSG_SELECT_CHANGED = 5678;
    public static final int MSG_VIDEO_CLICKED = 888;
    /**
     * Shares 888 with MSG_VIDEO_CLICKED without clashing: one is a message code, the other a
     * request code for onActivityResult.
     */
    public static final int REQUEST_PREVIEW = 888;

    Toolbar toolbar;
    Button btn_commit;
    RelativeLayout rl_finish;
    TextView tv_yulan;
    TextView tv_title;
    LinearLayout ll_orginal_pic;
    ImageView iv_show_orginal;

    public GridView gridView;
    public PhotoSelectAdapter adapter;
    public PictureSelector selector;
    /**
     * The same list object is handed to the adapter and refilled in place once loading ends.
     */
    public final List<FileEntity> files = new ArrayList<>();

    /**
     * Bound to the main looper, so adapter messages run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_TAKE_PHOTO:
                    selector.openCamera(NewPhotoActivity.this);
                    break;
                case MSG_SELECT_CHANGED:
                    showSelectedCount(msg.arg1);
                    break;
                case MSG_VIDEO_CLICKED:
                    Intent intent = new Intent(NewPhotoActivity.this, NewViewVideoActivity.class);
                    // The tapped file reaches the player as the extra "video".
                    intent.putExtra("video", (FileEntity) msg.obj);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_photo);
        new NewPhotoActivity_ViewBinding(this);
        gridView = findViewById(R.id.gridView);
        selector = PictureSelector.InstanceHolder.getInstance();
        tv_title.setText(selector.isVideoOnly() ? "全部视频" : "相机胶卷");
        adapter = new PhotoSelectAdapter(this, files, "allimgs", selector.selectedFiles, handler, this, selector.getMaxNum(), selector.showCameraEntry);
        gridView.setAdapter(adapter);
        showSelectedCount(selector.selectedFiles.size());
        showOriginal();
        rl_finish.setOnClickListener(v -> {
            // The selector's cancel listener, when one is set, is told before the screen closes.
            if (selector.cancelListener != null) {
                selector.cancelListener.cancel();
            }
            finish();
        });
        ll_orginal_pic.setOnClickListener(v -> {
            selector.compress = !selector.compress;
            showOriginal();
        });
        tv_yulan.setOnClickListener(v -> {
            // Preview needs a selection; showSelectedCount also disables this button while the
            // selection is empty.
            if (selector.selectedFiles.isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, NewPreviewPhotoActivity.class);
            // Opens at the first selected picture, with the selector's limit.
            intent.putExtra("position", 0);
            intent.putExtra("max_size", selector.getMaxNum());
            startActivityForResult(intent, REQUEST_PREVIEW);
        });
        btn_commit.setOnClickListener(v -> commit(this, selector));
        new Thread(() -> {
            // Images are left out when the selector is video-only, and videos when it is
            // photo-only or image-only.
            List<FileEntity> loaded = loadMedia(getContentResolver(), !selector.isVideoOnly(), !selector.photoOnly && !selector.isImageOnly());
            // files is changed only on the UI thread, where the adapter reads it.
            runOnUiThread(() -> {
                files.clear();
                files.addAll(loaded);
                adapter.setAllFiles(adapter.filterImages(files));
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Ends the selection: a single file to be cropped goes to NewCropImageActivity first, else
     * the selector prepares (and uploads) the selected files and hands them to its listener.
     */
    public static void commit(BaseActivity activity, PictureSelector selector) {
        if (selector.selectedFiles.isEmpty()) {
            Toast.makeText(activity, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cropping happens only when crop is on, exactly one file is selected and that file is an
        // image (type 0); two images, or one video, go straight to prepareAndUpload.
        if (selector.crop && selector.selectedFiles.size() == 1 && selector.selectedFiles.get(0).getType() == 0) {
            activity.startActivity(new Intent(activity, NewCropImageActivity.class));
        } else {
            selector.prepareAndUpload();
        }
    }

    /**
     * Reads the device's images (type 0) and videos (type 2) from the media store, newest
     * first. A store that can't be read gives what could be read.
     */
    public static List<FileEntity> loadMedia(ContentResolver resolver, boolean images, boolean videos) {
        List<FileEntity> result = new ArrayList<>();
        List<Long> dates = new ArrayList<>();
        if (images) {
            query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0, result, dates);
        }
        if (videos) {
            query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, result, dates);
        }
        // Each query is already newest first, but images and videos must be interleaved, so the
        // indexes are sorted by their parallel dates.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            order.add(i);
        }
        // For example, images dated 300 and 100 and a video dated 200 give result [300, 100, 200]
        // and order [0, 2, 1]; the sort is stable, so equal dates keep images ahead of videos.
        Collections.sort(order, (a, b) -> Long.compare(dates.get(b), dates.get(a)));
        List<FileEntity> sorted = new ArrayList<>();
        for (int i : order) {
            sorted.add(result.get(i));
        }
        return sorted;
    }

    public static void query(ContentResolver resolver, android.net.Uri uri, int type, List<FileEntity> out, List<Long> dates) {
        String[] projection = type == 2
                ? new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        // Columns are read by their place in the projection: 0 id, 1 path, 2 size, 3 date, 4 video
        // duration; the try closes the cursor, and a null cursor lists nothing.
        try (Cursor cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " desc")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows with no path, or with a size of zero or less, are skipped.
                if (path == null || cursor.getLong(2) <= 0) {
                    continue;
                }
                FileEntity file = new FileEntity();
                file.setPath(path);
                file.setType(type);
                file.setSize(cursor.getLong(2));
                if (type == 2) {
                    file.setVideoId(cursor.getInt(0));
                    file.setDuration(cursor.getLong(4));
                }
                out.add(file);
                // Each date is added together with its file, so dates stays index-aligned with out
                // for the sort.
                dates.add(cursor.getLong(3));
            }
        } catch (RuntimeException e) {
            // no permission to read the store: nothing more is listed
        }
    }

    public void showSelectedCount(int count) {
        btn_commit.setText(count > 0 ? "完成(" + count + "/" + selector.getMaxNum() + ")" : "完成");
        // Preview is enabled only while something is selected.
        tv_yulan.setEnabled(count > 0);
    }

    public void showOriginal() {
        iv_show_orginal.setImageResource(selector.compress ? R.mipmap.picture_unselected : R.mipmap.pictures_selected);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            // The preview may have changed the selection or the original-picture choice.
            adapter.setSelected(selector.selectedFiles);
            showSelectedCount(selector.selectedFiles.size());
            showOriginal();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued adapter messages so none reach the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // adapter is null if init did not get as far as creating it.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void setAppTheme() {
    }
}
