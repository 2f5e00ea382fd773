package com.zallalix.forum.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.video.VideoPlayView;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.wedgit.FixedViewPager;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;

/**
 * Shows one album video (extra "video", a FileEntity) before it is chosen. A video over the
 * duration or size limit shows the reason and can only go on to NewEditVideoActivity; otherwise
 * commit adds it to the selection and starts the upload.
 */
public class NewViewVideoActivity extends BaseActivity {
    RelativeLayout rlFinish;
    TextView tvPosition;
    Button btnCommit;
    Toolbar toolbar;
    FixedViewPager viewPager;
    TextView tvEdit;
    RelativeLayout rlBottom;
    TextView tvReasonTitle;
    TextView tvReasonDetail;
    TextView tvEditRight;

    public FileEntity video;
    public VideoPlayView playView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_video);
        new NewViewVideoActivity_ViewBinding(this);
        video = (FileEntity) getIntent().getSerializableExtra("video");
        if (video == null) {
            finish();
            return;
        }
        if (video.getDuration() <= 0) {
            video.setDuration(VideoUtils.getVideoDuration(video.getPath()));
        }
        tvPosition.setText("1/1");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                playView = new VideoPlayView(NewViewVideoActivity.this);
                playView.bindVideo(video.getPath(), video.getCoverImage());
                playView.setOnClickListener(v -> playView.play());
                container.addView(playView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return playView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        String reason = limitReason();
        if (reason != null) {
            // Over the limit: the reason is shown and the video can only be edited (cut) first.
            tvReasonTitle.setText("该视频无法直接分享");
            tvReasonDetail.setText(reason);
            btnCommit.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvEditRight.setVisibility(View.VISIBLE);
        } else {
            tvReasonTitle.setVisibility(View.GONE);
            tvReasonDetail.setVisibility(View.GONE);
            tvEditRight.setVisibility(View.GONE);
        }
        rlFinish.setOnClickListener(v -> finish());
        tvEdit.setOnClickListener(v -> edit());
        tvEditRight.setOnClickListener(v -> edit());
        btnCommit.setOnClickListener(v -> {
            PictureSelector selector = PictureSelector.InstanceHolder.getInstance();
            if (!selector.selectedFiles.contains(video)) {
                selector.selectedFiles.add(video);
            }
            selector.prepareAndUpload();
        });
    }

    /**
     * Null when the video may be shared as it is, else the text telling why not. The duration
     * limit (seconds, 10 when unset) is the upload options' or the site setting's, one second
     * of slack allowed as in NewCameraActivity; the size limit is the setting's, in megabytes.
     */
    public String limitReason() {
        PictureSelector selector = PictureSelector.InstanceHolder.getInstance();
        int timeLimit = selector.hasOptions ? selector.uploadOptions.getVideoMaxDuration() : BaseSettingUtils.getInstance().getVideoTimeMax();
        if (timeLimit <= 0) {
            timeLimit = 10;
        }
        if (selector.showTip && video.getDuration() > (timeLimit + 1) * 1000L) {
            return "只能分享" + timeLimit + "s内的视频，请编辑后分享";
        }
        if (new File(video.getPath()).length() > BaseSettingUtils.getInstance().getVideoUploadMaxFilesize() * 1024L * 1024L) {
            return BaseSettingUtils.getInstance().getVideoSizeErrorMessage();
        }
        return null;
    }

    public void edit() {
        Intent intent = new Intent(this, NewEditVideoActivity.class);
        intent.putExtra("video", video);
        startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }
}
