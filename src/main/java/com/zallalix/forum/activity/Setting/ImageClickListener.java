/*
 * On a tap on a certificate image, rebuilds a preview list from every URL in the activity's
 * imageList and opens the full-screen photo viewer at the tapped image.
 */
package com.zallalix.forum.activity.Setting;

import android.view.View;

import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;

import app.view.debounce.NoDoubleClickListener;

import java.util.ArrayList;

public class ImageClickListener extends NoDoubleClickListener {
    public final CredentialsImageAdapter adapter;
    public final String url;

    public ImageClickListener(CredentialsImageAdapter credentialsImageAdapter, String item) {
        adapter = credentialsImageAdapter;
        url = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ArrayList<PhotoPreviewEntity> photoList = new ArrayList<>();
        // indexOf returns the first match, so with duplicate URLs the viewer opens at the first
        // copy. Example: for the list [a, b, a], a tap on the third row starts the viewer at 0.
        int clickItemPosition = adapter.activity.imageList.indexOf(url);
        for (int i = 0; i < adapter.activity.imageList.size(); i++) {
            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
            photoPreviewEntity.src = adapter.activity.imageList.get(i);
            photoList.add(photoPreviewEntity);
        }
        // An empty list means there is nothing to preview, so the viewer is not opened.
        if (photoList.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(CredentialsImageAdapter.getContext(adapter), photoList, clickItemPosition, true);
        }
    }
}
