/*
 * Lets the user choose a time window of a local video with a two-sided seek bar laid over a
 * horizontal strip of frame thumbnails, then trims that window and hands the result to the shared
 * MediaUploader. The flow starts in init, which reads the FileEntity and probes the frame size on
 * the pool thread. Back on the UI thread it sizes the preview and starts the player
 * (initVideoSize), sets the seek bar limits and callbacks (initSeekBar), and builds the thumbnail
 * list and adapter (loadThumbnails). Only after that does it enable the buttons. The adapter
 * extracts frames lazily on the same pool and caches them as JPEGs named videoName_index, which
 * later binds pick up. isScrolling is shared by the UI and pool threads to hold extraction back
 * while the strip moves. getMillisAt turns an x position into a video time for seeking and
 * cropping.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.zallalix.forum.R;
import com.zallalix.forum.video.edit.TwoSideSeekBar;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.video.VideoImageEntity;
import ui.StatusBarHelper;
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtil;
import com.miterix.utilslibrary.MainHandler;
import com.miterix.utilslibrary.video.VideoUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.config2.AppConstants;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import com.zallalix.forum.wedgit.dialog.OneButtonDialog;

import image.BitmapUtils;

import app.upload.MediaUploader;

import welsatix.DevToolTask;

import player.VideoPlayerManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.DirectoryHelper;
import app.util.DirectoryUtils;

public class NewEditVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fallback portrait size used whenever neither thumbnail probe yields a usable width and
     * height.
     */
    private static final int DEFAULT_WIDTH = 300;
    private static final int DEFAULT_HEIGHT = 500;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.videoView)
    AliyunRenderView videoView;
    @BindView(R.id.seekBar)
    TwoSideSeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Comes from the "video" intent extra; init finishes the activity when it is absent, so every
     * later method may assume it is non-null.
     */
    public FileEntity videoEntity;
    /**
     * File name with ".mp4" removed, set in initVideoSize; it prefixes every cached thumbnail
     * file, so it must be set before loadThumbnails builds the paths.
     */
    public String videoName;
    public String videoPath;
    /**
     * Set true by onScrolled and by onDestroy, and false when scrolling goes idle; both
     * onBindViewHolder and the pool tasks read it to skip frame extraction.
     */
    public boolean isScrolling = false;
    public ThumbAdapter thumbAdapter;
    /**
     * Shared by the size probe and all thumbnail extraction tasks; onDestroy shuts it down, and
     * the adapter checks isShutdown before submitting.
     */
    public ExecutorService threadPool = Executors.newFixedThreadPool(12);
    public LinearLayoutManager layoutManager;
    /**
     * Thumbnail box computed in initVideoSize from a 100dp square and the probed aspect ratio,
     * with the longer side kept as the width.
     */
    public int thumbWidth;
    public int thumbHeight;
    /**
     * One entry per strip cell, index-aligned with adapter positions and with the numeric suffix
     * of each cached JPEG name.
     */
    public List<VideoImageEntity> thumbList;
    public int videoWidth = DEFAULT_WIDTH;
    public int videoHeight = DEFAULT_HEIGHT;
    public ProgressDialog progressDialog;
    /**
     * Last state reported by the player's state listener; it starts at -2, so the seek bar's pause
     * callback does nothing until the player has reported playing.
     */
    public int playerState = -2;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        // Binding must follow setContentView, because every @BindView field is null until then.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        videoEntity = (FileEntity) getIntent().getSerializableExtra("video");
        // Returns right after finish so that no dialog, probe or player is set up for a missing
        // entity.
        if (videoEntity == null) {
            finish();
            return;
        }
        // The duration is in milliseconds (initSeekBar divides by 1000 for seconds); it is filled
        // from the file when the entity carries none.
        if (videoEntity.getDuration() <= 0) {
            videoEntity.setDuration(VideoUtils.getVideoDuration(videoEntity.getPath()));
        }
        LogUtil.logDebug("file path====>" + videoEntity.getPath());

        // Created once here and reused by crop, which applies the same null check.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        probeVideoSize();
        // Debug hook that reports the left mark's start time in ms and the seek bar's crop time.
        addDebugFunction(new DevToolTask("获取裁剪时间") {
            @Override
            public String call() throws Exception {

                return "startTime-->" + getMillisAt(seekBar.getLeftMarkPosition()) + "  cropTime-->" + seekBar.getCropTime();
            }
        });
    }


    /**
     * 根据横坐标获取对应的视频时间（毫秒）
     */
    public final int getMillisAt(float position) {
        // The x position is in RecyclerView coordinates, and the child found at y=0 is the cell
        // under that x. The result is (adapter position − 1 + fraction across the cell) ×
        // durationPerGrid. For example, with 1000 ms per grid, cell 3 at x=200, width 100 and
        // position 250, it gives (3−1+0.5)×1000 = 2500 ms. Any x inside cell 0 gives a negative
        // value, which crop clamps to 0.
        View view = recyclerView.findChildViewUnder(position, 0);
        int viewPosition = recyclerView.getChildAdapterPosition(view);
        int millis = (int) ((viewPosition - 1 + (position - view.getX()) / view.getWidth()) * seekBar.getDurationPerGrid());
        return millis;
    }

    /**
     * 获取视频尺寸：宽高
     */
    public final void probeVideoSize() {
        // The dialog is not cancelable and stays up until the UI-thread block below has set up the
        // player, seek bar and thumbnails.
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread. The width and height fields are written here and read on
                // the UI thread only after runOnUiThread, which also sets up the size, seek bar
                // and thumbnails.
                // A video the store has no thumbnail of gives 0, so the frame probe below runs.
                Bitmap bitmap = VideoUtils.getVideoThumbnail(getContentResolver(), videoEntity.getVideoId());
                videoWidth = bitmap == null ? 0 : bitmap.getWidth();
                videoHeight = bitmap == null ? 0 : bitmap.getHeight();
                if (videoWidth == 0 || videoHeight == 0) {
                    try {
                        // Second attempt reads a frame from the file path; if it throws, the
                        // defaults are used directly.
                        Bitmap bitmap1 = VideoUtils.getVideoThumbnail(videoEntity.getPath());
                        if (bitmap1 != null) {
                            videoWidth = bitmap1.getWidth();
                            videoHeight = bitmap1.getHeight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        videoWidth = DEFAULT_WIDTH;
                        videoHeight = DEFAULT_HEIGHT;
                    }
                }
                // This also covers a null path thumbnail that throws nothing, so width and height
                // are never zero when initVideoSize divides by them.
                if (videoWidth == 0 || videoHeight == 0) {
                    videoWidth = DEFAULT_WIDTH;
                    videoHeight = DEFAULT_HEIGHT;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initVideoSize();
                        initSeekBar();
                        loadThumbnails();
                        // The listeners are attached only now, so crop cannot run before the seek
                        // bar, adapter and player exist.
                        btnCommit.setOnClickListener(NewEditVideoActivity.this);
                        rlFinish.setOnClickListener(NewEditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 初始化滑块
     */
    public final void initSeekBar() {
        // 获取配置的最大时长
        int maxDuration = 0;
        // The upload options' limit wins only when the options are applied and the limit is
        // positive; otherwise the global setting is used.
        if (MediaUploader.obtain().optionsApplied && MediaUploader.obtain().uploadOptions.getVideoMaxDuration() > 0) {
            maxDuration = MediaUploader.obtain().uploadOptions.getVideoMaxDuration();
        } else {
            // 获取默认配置
            maxDuration = BaseSettingUtils.getInstance().getVideoTimeMax();
        }
        // Milliseconds are truncated to whole seconds, and a clip under one second becomes 1: for
        // example, 800 ms gives 0, which becomes 1.
        int duration = (int) (videoEntity.getDuration() / 1000);
        duration = duration == 0 ? 1 : duration;

        seekBar.initDuration(duration, maxDuration);
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onPause() {
                // 3：播放中
                if (playerState == 3) {
                    videoView.pausePlayback();
                }
            }

            @Override
            public void onReplay() {
                // Replay restarts the preview at the time under the left mark.
                videoView.seekTo(getMillisAt(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                videoView.refreshFrame();
            }

            @Override
            public void onSeek(float deltaX, float rawX) {
                // deltaX is passed as an x coordinate, so the player jumps to the time under that
                // point of the strip.
                videoView.seekTo(getMillisAt(deltaX), IPlayer.SeekMode.Accurate);
                videoView.refreshFrame();
            }
        });
    }

    /**
     * 初始化尺寸
     */
    public final void initVideoSize() {
        // Every ".mp4" occurrence is removed, not only a trailing one; the result is the cache
        // name prefix.
        videoName = new File(videoEntity.getPath()).getName().replace(".mp4", "");
        LogUtil.logTagged("initVideoSize", "video_name==>" + videoName);

        LogUtil.logDebug("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
        int windowHeight = DensityUtils.getScreenHeight(this);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        int toolbarHeight = DensityUtils.dpToPx(mContext, 50);
        int bottomLayoutHeight = DensityUtils.dpToPx(mContext, 95);

        // Height left for the preview: the screen minus the status bar, the 50dp toolbar and the
        // 95dp bottom area.
        int maxHeight = windowHeight - statusBarHeight - toolbarHeight - bottomLayoutHeight;
        LogUtil.logDebug("maxHeight=====>" + maxHeight);

        thumbWidth = thumbHeight = DensityUtils.dpToPx(this, 100);
        float ratio = (float) videoHeight / (float) videoWidth;

        thumbHeight = (int) ((float) thumbWidth * ratio);

        // The swap keeps the longer side as the width. For example, a 1080×1920 video with 100dp =
        // 300 px gives a height of 533, which is swapped to a width of 533 and a height of 300.
        if (thumbHeight > thumbWidth) {
            int temp = thumbHeight;
            thumbHeight = thumbWidth;
            thumbWidth = temp;
        }

        LogUtil.logDebug("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);

        int windowWidth = DensityUtils.getScreenWidth(this);
        int maxWidth = windowWidth;

        StringBuilder builder = new StringBuilder();
        builder.append("width====>").append(videoWidth)
                .append("height======>").append(videoHeight);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();

        float videoRatio = (float) videoHeight / (float) videoWidth;

        float layoutRatio = (float) maxHeight / (float) maxWidth;

        // Aspect fit: a video relatively taller than the area fills the height, otherwise it fills
        // the width. For example, with a 1080×1600 area (ratio 1.48), a 1080×1920 video (ratio
        // 1.78) gets a height of 1600 and a width of 900.
        if (videoRatio > layoutRatio) {
            int recoderHeight = maxHeight;
            layoutParams.height = recoderHeight;
            layoutParams.width = (int) ((float) recoderHeight * ((float) videoWidth / (float) videoHeight));
        } else {

            int recoderWidth = maxWidth;
            layoutParams.width = recoderWidth;

            layoutParams.height = (int) ((float) recoderWidth * ((float) videoHeight / (float) videoWidth));

        }
        builder = new StringBuilder();
        builder.append("targetWidth=====>").append(layoutParams.width)
                .append("targetHeight======>").append(layoutParams.height);
        videoView.setLayoutParams(layoutParams);

        // The local path is fed to the player as a UrlSource.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoEntity.getPath());

        VideoPlayerManager.INSTANCE.setup(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        VideoPlayerManager.INSTANCE.pauseIfCached(true);
        VideoPlayerManager.INSTANCE.playSource(urlSource);
        // Records each new player state so the seek bar's onPause can tell whether playback is
        // running.
        videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
            }
        });

    }

    /**
     * 更新视频缩略图
     */
    public class ThumbAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbViewHolder(LayoutInflater.from(getActivityContext()).inflate(R.layout.item_edit_video, parent, false));
        }

        @Override
        public int getItemCount() {
            // Must give the same count as loadThumbnails, since onBindViewHolder indexes thumbList
            // by position. A video longer than the configured duration (seconds × 1000) gets
            // duration / durationPerGrid + 2 cells, so 65000 ms at 1000 ms per grid gives 67;
            // shorter videos get 12.
            if (videoEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
                return (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
            }
            return 12;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
            // Each cell takes the seek bar's single-cell size, so the strip lines up with the
            // marks that getMillisAt measures against.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight());

            thumbViewHolder.imageView.setLayoutParams(layoutParams);
            VideoImageEntity item = thumbList.get(position);
            ImageOptions options = ImageOptions.Companion
                    .placeholder(R.color.black)
                    .error(R.color.black)
                    .build();
            // Loads the cached JPEG path; black placeholder or error color shows until a file
            // exists there.
            ImageLoader.INSTANCE.loadUrlWith(thumbViewHolder.imageView, item.getImagePath(), options);
            // An existing file marks the item as handled, so no extraction is queued for it.
            if (!TextUtils.isEmpty(item.getImagePath()) && new File(item.getImagePath()).exists()) {
                StringBuilder builder = new StringBuilder();
                builder.append("position=>").append(position)
                        .append("图片存在");
                item.setAsync(true);

            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("position=>").append(position)
                        .append("图片不存在");
                // Extraction is queued at most once per item, and not while scrolling or after the
                // pool is shut down.
                if (!item.isAsync()) {
                    if (!getExecutor().isShutdown() && !isScrolling) {
                        threadPool.execute(new Runnable() {
                            @Override
                            public void run() {

                                // Checked again because scrolling or onDestroy may have set the
                                // flag between submit and run.
                                if (isScrolling) {
                                    return;
                                }

                                // The item is marked before extracting, so a rebind during
                                // extraction queues no duplicate; the mark stays set even when
                                // extraction fails.
                                item.setAsync(true);
                                MediaMetadataRetriever retriever = null;
                                try {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(position).append("--start==>")
                                            .append(System.currentTimeMillis());
                                    retriever = new MediaMetadataRetriever();

                                    retriever.setDataSource(videoEntity.getPath());
                                    Bitmap bitmap;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                        // The frame time is in microseconds: position × ms per
                                        // grid × 1000. On API 27 and later the frame is decoded
                                        // scaled to fit within 100×100.
                                        bitmap = retriever.getScaledFrameAtTime(position * seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 100, 100);
                                    } else {
                                        bitmap = retriever.getFrameAtTime(position * seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                    }

                                    if (bitmap != null) {
                                        // Scales the frame so its width is twice the cell width;
                                        // for example, a 60 px cell and a 100 px frame give a
                                        // ratio of 1.2 and a width of 120.
                                        float ratio = (float) seekBar.getSingleWidth() * 2.0f / (float) bitmap.getWidth();
                                        bitmap = BitmapUtils.scaleBitmap(bitmap, ratio);
                                        // The file is saved under the same path loadThumbnails
                                        // stored for this position, so the next bind finds it and
                                        // marks it done.
                                        boolean b = BitmapUtils.saveBitmapAsJpeg(bitmap, AppConstants.videoImageCacheDir, videoName + "_" + position + ".jpeg");
                                        if (null != bitmap && !bitmap.isRecycled()) {
                                            bitmap.recycle();
                                        }
                                        // The refresh runs on the main thread and only when the
                                        // save succeeded.
                                        if (b)
                                            MainHandler.getInstance().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    thumbAdapter.notifyItemChanged(position);
                                                }
                                            });

                                    }

                                } catch (Exception e) {

                                    e.printStackTrace();
                                } finally {
                                    // The retriever is released whether extraction succeeded or
                                    // threw.
                                    if (retriever != null) {
                                        try {
                                            retriever.release();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        public class ThumbViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ThumbViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.sdv_crop);
            }
        }
    }

    private Context getActivityContext() {
        return mContext;
    }

    /**
     * 加载视频缩略图
     */

    private void loadThumbnails() {
        thumbList = new ArrayList<>();//（视频长度/分割条的时长获取格子的个数）
        // The directory is created if missing and then emptied, so files left from an earlier
        // video with the same name are not mistaken for this video's frames by the existence
        // check.
        File file = new File(AppConstants.videoImageCacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        DirectoryUtils.deleteContents(new File(AppConstants.videoImageCacheDir));
        // Same count rule as getItemCount; the two must change together.
        if (videoEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
            for (int i = 0; i < (int) (videoEntity.getDuration() / seekBar.getDurationPerGrid() + 2); i++) {
                thumbList.add(new VideoImageEntity(AppConstants.videoImageCacheDir + videoName + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                thumbList.add(new VideoImageEntity(AppConstants.videoImageCacheDir + videoName + "_" + i + ".jpeg"));
            }
        }
        thumbAdapter = new ThumbAdapter();
        recyclerView.setAdapter(thumbAdapter);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the flag is cleared and the preview seeks to the new
                // left-mark time. All cells are then rebound so cells skipped during the scroll
                // queue their extraction.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    videoView.seekTo(getMillisAt(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                    videoView.refreshFrame();
                    seekBar.restartProgress();

                    thumbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement blocks new extraction until the idle state.
                isScrolling = true;
            }
        });
        thumbAdapter.notifyDataSetChanged();
    }

    /**
     * 裁剪视频
     */

    public void crop() {

        // Progress and playback stop before trimming so the marks and the preview stay put while
        // the dialog is up.
        seekBar.stopProgress();
        videoView.pausePlayback();

        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    long startTime = getMillisAt(seekBar.getLeftMarkPosition());
                    // Clamps the negative time getMillisAt returns for the first cell.
                    startTime = startTime < 0 ? 0 : startTime;
                    long cropTime = seekBar.getCropTime();
                    StringBuilder builder = new StringBuilder();
                    builder.append("startTime======>").append(startTime)
                            .append("cropTime=====>").append(cropTime);
                    File userDirFile = new File(AppConstants.editCompressVideosDir);
                    if (!userDirFile.exists()) {
                        userDirFile.mkdirs();
                    }
                    // The current millis in the name keeps each output file distinct.
                    String outputPath = AppConstants.editCompressVideosDir
                            + "temp_"
                            + System.currentTimeMillis() + "comp.mp4";

                    PLShortVideoTrimmer shortVideoTrimmer = new PLShortVideoTrimmer(getActivityContext(), videoEntity.getPath(), outputPath);
                    LogUtil.logInfo("startTime" + startTime);
                    LogUtil.logInfo("endTime" + startTime + cropTime);

                    // Trims from startTime to startTime + cropTime in milliseconds, in accurate
                    // mode.
                    shortVideoTrimmer.trim(startTime, startTime + cropTime, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String s) {
                            // Even after a success callback, the output file must exist before it
                            // is used.
                            if (new File(outputPath).exists()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        // The setting is in megabytes and compared against bytes:
                                        // for example, 50 means 52,428,800 bytes. An oversized
                                        // output is not uploaded.
                                        if (new File(outputPath).length() > BaseSettingUtils.getInstance().getVideoUploadMaxFilesize() * 1024 * 1024) {
                                            OneButtonDialog dialog = new OneButtonDialog(ActivityStackUtils.getTopActivity());
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setContent("", BaseSettingUtils.getInstance().getVideoSizeErrorMessage(), "我知道了");
                                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    // Dismissing restores the preview at the left mark
                                                    // and restarts progress, so the user can pick a
                                                    // shorter window.
                                                    videoView.seekTo(getMillisAt(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                                                    videoView.refreshFrame();
                                                    seekBar.restartProgress();
                                                    thumbAdapter.notifyDataSetChanged();
                                                }
                                            });
                                            return;
                                        }
                                        // The trimmed file is queued as a type-2 entity on the
                                        // shared uploader, which then starts processing.
                                        FileEntity entity = new FileEntity();
                                        entity.setPath(outputPath);
                                        entity.setType(2);
                                        long duration = VideoUtils.getVideoDuration(outputPath);
                                        LogUtil.logInfo("压缩后时长" + duration);
                                        MediaUploader.obtain().entities.add(entity);
                                        MediaUploader.obtain().startProcessing();
                                    }

                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(getActivityContext(), "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }

                        @Override
                        public void onSaveVideoFailed(int i) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(getActivityContext(), "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }
                    });
                } catch (Exception e) {
                    // An exception while setting up the trim only dismisses the dialog, with no
                    // message.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag makes already-queued thumbnail tasks return early before they touch the
        // released views or the deleted cache.
        isScrolling = true;
        if (videoView != null) {
            videoView.releaseView();
            VideoPlayerManager.INSTANCE.release();
        }
        // Removes every cached thumbnail for this session.
        DirectoryUtils.deleteRecursively(new File(AppConstants.videoImageCacheDir));
        if (seekBar != null) {
            seekBar.release();
        }

        if (threadPool != null) {
            // shutdownNow also makes later isShutdown checks in the adapter skip submitting.
            threadPool.shutdownNow();

        }
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview when the activity leaves the foreground; onResume restarts it through
        // the shared player manager.
        videoView.pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.INSTANCE.restartPlayback();
    }

    @Override
    public void onClick(View v) {
        // The commit button starts cropping and the finish area closes the screen; both listeners
        // are attached only after probeVideoSize finishes.
        switch (v.getId()) {
            case R.id.btn_commit:
                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    private ExecutorService getExecutor() {

        // The same pool the thumbnail tasks run on, checked by the adapter before submitting.
        return threadPool;
    }
}
