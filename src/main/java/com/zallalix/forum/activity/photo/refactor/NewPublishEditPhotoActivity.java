/*
 * Shows one photo for editing and lets the user leave or go on to the next step. init inflates the
 * layout, binds the views, builds the presenter with the path from the intent, and attaches click
 * listeners, in that order. The presenter calls back into showPhoto to display the image. Back
 * actions tell the presenter to exit before the activity finishes, and the next-step button hands
 * control to the presenter.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.miterix.utilslibrary.ActivityStackUtils;

import contract.PublishEditContract;
import contract.PublishEditContract.PublishEditPresenter;
import imageloader.ImageLoader;
import presenter.PublishEditPresenterImpl;

public class NewPublishEditPhotoActivity extends BaseActivity implements PublishEditContract.PublishEditView, View.OnClickListener {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    /**
     * Assigned only in init; setPresenter leaves it untouched.
     */
    public PublishEditPresenter presenter;
    @BindView(R.id.simpleDraweeView)
    ImageView simpleDraweeView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.imv_next_step)
    ImageView imvNextStep;

    private void initListener() {
        rlBack.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvNextStep.setOnClickListener(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_edit_photo);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter.
        String editPath = getIntent().getStringExtra("edit_photo_path");
        presenter = new PublishEditPresenterImpl(this, this, editPath);
        // Listeners are attached after binding, since the view fields are null until then.
        initListener();
    }

    @Override
    public void setPresenter(PublishEditPresenter presenter) {
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void showPhoto(String photoPath) {
        // Loads the given path into the bound image view through the shared ImageLoader instance.
        ImageLoader.INSTANCE.loadUrl(simpleDraweeView, photoPath);
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onBackPressed() {
        // Lets the presenter leave edit mode before the activity closes.
        presenter.exitEdit();
        finish();
    }

    @Override
    public void onResume() {
        ActivityStackUtils.onResume(this);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Both back controls take the same exit path, and clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.imv_back:
                presenter.exitEdit();
                finish();
                break;
            case R.id.imv_next_step:
                presenter.goNextStep(this);
                break;
        }
    }
}
