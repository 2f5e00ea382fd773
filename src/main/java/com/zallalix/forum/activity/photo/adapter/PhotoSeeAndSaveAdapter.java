/*
 * Shows a pager of attachments where each page is either a zoomable image or a video, chosen by
 * whether the attachment has a video URL. Taps close the activity, and long presses open a save
 * dialog for images or a save menu for played videos. Video pages start with a cover image and a
 * play button. loadVideo notifies the host handler and downloads remote videos, then playVideoPath
 * resizes and starts the TextureVideoView on the UI thread. When playback stops,
 * VideoStopCallbackHolder brings back the cover and a retry control that calls loadVideo again.
 */
package com.zallalix.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.photoview.PhotoImageView.PhotoImageView;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.SaveVideoDialog;
import com.zallalix.forum.wedgit.listVideo.widget.CircleProgressView;
import com.zallalix.forum.wedgit.listVideo.widget.TextureVideoView;
import com.cyrofen.base.entity.AttachesEntity;
import app.download2.DownloadCallback;
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import photoview.OnOutsidePhotoTapListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaUriUtils;

import listener.OnFileReadyListener;
import listener.OnTapListener;

import okhttp3.Call;

import logging.Logger;

public class PhotoSeeAndSaveAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Live pages keyed by position; destroyItem uses it to find the view to remove.
     */
    public final SparseArray<View> views;
    /**
     * Grows only through addAttaches, which appends and notifies the pager.
     */
    public final List<AttachesEntity> attaches = new ArrayList<>();
    public final Drawable defaultDrawable;
    public final Drawable blackDrawable;
    public final Activity activity;
    public final ImageLongClickDialog saveDialog;
    /**
     * One save menu shared by all video pages; playVideoPath rebinds it to the path played most
     * recently.
     */
    public final SaveVideoDialog menuDialog;
    /**
     * Receives a what = 1 message carrying the TextureVideoView each time loadVideo runs; handling
     * it is up to the handler's owner.
     */
    public final Handler handler;
    /**
     * URL of the video to autoplay; cleared to an empty string once the first page whose video URL
     * equals it is built.
     */
    public String playingUrl;

    public PhotoSeeAndSaveAdapter(Context ctx, Activity activity, Handler handler, String videoUrl) {
        this.context = ctx;
        this.activity = activity;
        this.handler = handler;
        this.playingUrl = videoUrl;
        views = new SparseArray<>();
        defaultDrawable = ContextCompat.getDrawable(ctx, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(ctx, R.color.black);
        saveDialog = new ImageLongClickDialog(ctx);
        menuDialog = new SaveVideoDialog(ctx);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up in views by position rather than taken from object; both are the same
        // object because instantiateItem stores what it returns.
        View view = views.get(position);
        views.remove(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return attaches.size();
    }

    public void addAttaches(List<AttachesEntity> attaches) {
        this.attaches.addAll(attaches);
        notifyDataSetChanged();
    }

    /**
     * Both a tap on the photo and a tap outside it close the activity. The long-press save action
     * is attached only inside onFileReady, so the save dialog is wired up with the loaded file's
     * path.
     */
    public final View createPhotoView(String url) {
        final PhotoImageView imageView = new PhotoImageView(context, null);
        imageView.setImagePath(url);
        imageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                activity.finish();
            }
        });
        imageView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView view) {
                activity.finish();
            }
        });
        imageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, final String path) {
                imageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onImageLongClick() {
                        saveDialog.showImage(path);
                    }
                });
            }
        });
        return imageView;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final AttachesEntity entity = attaches.get(position);
        View view;
        // An attachment with an empty video URL becomes a photo page showing its big URL; any
        // other attachment becomes a video page.
        if (StringUtils.isEmpty(entity.getVideo_url())) {
            view = createPhotoView(entity.getBig_url());
        } else {
            try {
                view = createVideoView(entity);
            } catch (Exception e) {
                view = null;
            }
        }
        // The same view is stored and returned, which destroyItem and isViewFromObject rely on.
        views.put(position, view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public final View createVideoView(AttachesEntity entity) {
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // instantiateItem's addView supplies MATCH_PARENT instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_see_save_video, null);
        final TextureVideoView videoView = view.findViewById(R.id.videoview_display);
        final ImageView coverView = view.findViewById(R.id.sdv_cover);
        final CircleProgressView progressView = view.findViewById(R.id.circleProgressView);
        final RelativeLayout rootView = view.findViewById(R.id.rl_root);
        final ImageView playView = view.findViewById(R.id.imv_play);

        // Until a video plays, tapping the page closes the activity; playVideoPath sets the same
        // action again along with a long-press menu.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                Logger.log("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(context, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Hides the cover once the first video frame renders. The visibility check keeps a
                // later rendering-start event from fading it again.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && coverView.getVisibility() == View.VISIBLE) {
                    Logger.log("ready to start");
                    Animation fadeOut = new AlphaAnimation(1, 0);  //1 to 0 for fade out
                    fadeOut.setDuration(500);
                    coverView.startAnimation(fadeOut);
                    coverView.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
        // The cover is sized with the same aspect-fit rule later applied to the video, so the
        // first frame lines up with the cover.
        fitImageToScreen(entity, coverView);

        // Without a big URL, no cover image is set here.
        if (!StringUtils.isEmpty(entity.getBig_url())) {
            Uri thumbUri = MediaUriUtils.getMediaUri(context, entity.getBig_url());
            coverView.setImageURI(thumbUri);
            coverView.setVisibility(View.VISIBLE);
        }
        // getVideo_url is non-empty here because instantiateItem builds video pages only for such
        // attachments. Clearing playingUrl makes autoplay happen once, so a page rebuilt later, or
        // another page with the same URL, shows the play button instead.
        if (!StringUtils.isEmpty(playingUrl) && entity.getVideo_url().equals(playingUrl)) {
            playView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            loadVideo(videoView, progressView, rootView, entity, playView);
            playingUrl = "";
        } else {
            playView.setVisibility(View.VISIBLE);
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressView.setVisibility(View.VISIBLE);
                    playView.setVisibility(View.GONE);
                    loadVideo(videoView, progressView, rootView, entity, playView);
                }
            });
        }
        // The play button is passed as the holder's retry view, so after a stop it reappears as
        // the retry control.
        videoView.setVideoPlayStopCallback(new VideoStopCallbackHolder(this, entity, coverView, playView, videoView, progressView, rootView));
        videoView.setVideoPlayStartCallback(new TextureVideoView.VideoStartCallback() {
            @Override
            public void onStartCallback() {
                // View changes go through runOnUiThread so they run on the UI thread whichever
                // thread invokes the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playView.setVisibility(View.GONE);
                    }
                });
            }
        });

        return view;
    }

    public final void loadVideo(final TextureVideoView videoView, final CircleProgressView progressView, final RelativeLayout rootView, final AttachesEntity entity, final ImageView playView) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = videoView;
        // The handler message is sent before loading starts, for both remote and local videos.
        handler.sendMessage(msg);
        // Any URL starting with http, including https, is downloaded first and played from the
        // downloaded file; anything else is played directly as a local path. A failed download
        // closes the activity.
        if (entity.getVideo_url().startsWith("http")) {
            VideoDownloader.getInstance().download(entity.getVideo_url(), new DownloadCallback() {
                @Override
                public void onStartDownload(Call call) {

                }

                @Override
                public void onDownloadFailure(String msg) {
                    activity.finish();
                }

                @Override
                public void onDownloadSuccess(String file) {
                    playVideoPath(file, videoView, progressView, rootView, entity, playView);
                }

                @Override
                public void onDownloadProgress(final long currentLength, final long totalLength, boolean isDone) {
                    // The update is posted to the view so it runs on the UI thread; the fraction
                    // comes from float division, for example 512 of 2048 bytes gives 0.25.
                    progressView.post(new Runnable() {
                        @Override
                        public void run() {
                            progressView.setProgress(currentLength * 1.0f / totalLength);
                            LogUtils.d("progress>>>" + currentLength * 1.0f / totalLength);
                        }
                    });
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            playVideoPath(entity.getVideo_url(), videoView, progressView, rootView, entity, playView);
        }

    }

    /**
     * Runs entirely on the UI thread: it sizes the video view, hides the spinner, starts playback
     * and hides the play button if one is given. The shared menuDialog is bound to this path, so
     * when several pages are played the most recent one wins.
     */
    public final void playVideoPath(final String path, final TextureVideoView videoView, final CircleProgressView progressView, final RelativeLayout rootView, final AttachesEntity entity, final ImageView playView) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fitVideoToScreen(entity, videoView);
                progressView.setVisibility(View.GONE);
                videoView.setVideoPath(path);
                videoView.start();
                if (playView != null) {
                    playView.setVisibility(View.GONE);
                }
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
                menuDialog.bindVideoUrl(path);
                // Returning true consumes the long press, so no click fires after it.
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        menuDialog.show();
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Computes an aspect-preserving fit into the real display size, which includes system bars. A
     * zero width or height falls back to the screen's own size, so the view fills the screen. On a
     * 1080x2340 screen, a 720x1280 video has ratio 1.78, not above 2.17, so it gets width 1080 and
     * height 1280*1080/720 = 1920. A 1080x2400 video has ratio 2.22, so it gets height 2340 and
     * width 1080*2340/2400 = 1053.
     */
    public final void fitImageToScreen(AttachesEntity entity, View view) {
        DisplayMetrics screenMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
        int videoWidth = entity.getWidth();
        int videoHeight = entity.getHeight();
        int finalWidth;
        int finalHeight;
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = screenMetrics.widthPixels;
            videoHeight = screenMetrics.heightPixels;
        }
        int screenWidth = screenMetrics.widthPixels;
        int screenHeight = screenMetrics.heightPixels;

        //这里是保证原始比例不变的情况下，计算出需要设置的视频宽/高（充满屏幕）
        if (videoHeight / (float) videoWidth > screenHeight / (float) screenWidth) { //竖屏
            finalWidth = (int) (videoWidth * (float) screenHeight / videoHeight);
            finalHeight = screenHeight;
        } else {
            finalWidth = screenWidth;
            finalHeight = (int) (videoHeight * (float) screenWidth / videoWidth);
        }

        ViewGroup.LayoutParams videoParams = view.getLayoutParams();
        videoParams.width = finalWidth;
        videoParams.height = finalHeight;
        view.setLayoutParams(videoParams);
    }

    /**
     * Applies the same fit as fitImageToScreen to the video view, so cover and video get equal
     * sizes for one attachment, and logs the result.
     */
    public final void fitVideoToScreen(AttachesEntity entity, TextureVideoView videoView) {
        DisplayMetrics screenMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
        int videoWidth = entity.getWidth();
        int videoHeight = entity.getHeight();
        int finalWidth;
        int finalHeight;
        if (videoHeight == 0 || videoWidth == 0) {
            videoWidth = screenMetrics.widthPixels;
            videoHeight = screenMetrics.heightPixels;
        }

        int screenWidth = screenMetrics.widthPixels;
        int screenHeight = screenMetrics.heightPixels;

        //这里是保证原始比例不变的情况下，计算出需要设置的视频宽/高（充满屏幕）
        if (videoHeight / (float) videoWidth > screenHeight / (float) screenWidth) { //竖屏
            finalWidth = (int) (videoWidth * (float) screenHeight / videoHeight);
            finalHeight = screenHeight;
        } else {
            finalWidth = screenWidth;
            finalHeight = (int) (videoHeight * (float) screenWidth / videoWidth);
        }

        ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();
        videoParams.width = finalWidth;
        videoParams.height = finalHeight;
        // Logs the width from the resources' display metrics, which can differ from the real
        // metrics used above.
        Logger.log("screen width:" + context.getResources().getDisplayMetrics().widthPixels);
        Logger.log("video width:" + videoParams.width);
        Logger.log("video height:" + videoParams.height);
        videoView.setLayoutParams(videoParams);
    }

}
