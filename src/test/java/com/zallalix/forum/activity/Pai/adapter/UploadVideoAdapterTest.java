/*
 * Drives the upload-video list adapter directly, with no screen. One video entry is bound to a
 * holder while compress and upload progress are reported, and the bar, state text and size text
 * are read back. The bar is expected to split in two: compression fills 0 to 50 and upload fills
 * 50 to 100.
 */
package com.zallalix.forum.activity.Pai.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.video.VideoUploadStateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadVideoAdapterTest {

    @Test
    public void compressFillsTheFirstHalfOfTheBarAndUploadTheSecond() {
        Application context = RuntimeEnvironment.getApplication();
        UploadVideoAdapter adapter = new UploadVideoAdapter(context);
        VideoUploadStateEntity video = new VideoUploadStateEntity();
        video.setId(7);
        video.setPath("/sdcard/v.mp4");
        video.setDuration("00:12");
        video.setFileSize(2000);
        List<VideoUploadStateEntity> videos = new ArrayList<>();
        videos.add(video);
        adapter.setData(videos);
        UploadVideoAdapter.UploadVideoViewHolder holder = (UploadVideoAdapter.UploadVideoViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(context), 0);

        // Compression at 0.4 maps to 0.4 × 50 = 20. The upload report for id 99 matches no listed
        // video, so the bar stays at 20 and the state still reads compressing.
        adapter.updateCompressProgress(7, 0.4);
        adapter.updateUploadProgress(99, 0.9);
        // The holder is bound again after each round of updates, and only then are its views read.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(20, holder.progressbar.getProgress());
        assertEquals("压缩中...", holder.tvState.getText().toString());

        // An upload at 0.4 gives 50 + 0.4 × 50 = 70 on the bar. The size text shows 0.4 × 2000 =
        // 800 KB of the 2000 set by setFileSize.
        adapter.updateUploadProgress(7, 0.4);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(70, holder.progressbar.getProgress());
        assertEquals("800KB/2000KB", holder.tvSize.getText().toString());
    }
}
