package com.zallalix.forum.activity.photo.refactor;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews only the pictures already selected (a copy of the selection, so deselecting one keeps
 * it on its page until the preview is left), with the selection strip below.
 */
public class NewPreviewPhotoActivity extends NewFilePhotoSeeSelectedActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_new_preview_photo;
    }

    @Override
    public void bindViews() {
        new NewPreviewPhotoActivity_ViewBinding(this);
    }

    @Override
    public List<FileEntity> pageFiles() {
        return new ArrayList<>(selector.selectedFiles);
    }
}
