package presenter;

import android.app.Activity;
import android.content.Context;

import com.zallalix.forum.activity.photo.refactor.NewPhotoActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;

import java.io.File;

import contract.PublishEditContract;

/**
 * Shows the photo just taken (path from the camera) and, on the next step, adds it to
 * PictureSelector's selection and ends the selection as the album does; exiting deletes it.
 */
public class PublishEditPresenterImpl implements PublishEditContract.PublishEditPresenter {
    public final Context context;
    public final PublishEditContract.PublishEditView view;
    public final String photoPath;

    public PublishEditPresenterImpl(Context context, PublishEditContract.PublishEditView view, String photoPath) {
        this.context = context;
        this.view = view;
        this.photoPath = photoPath;
        view.setPresenter(this);
        view.showPhoto(photoPath);
    }

    @Override
    public void exitEdit() {
        if (photoPath != null) {
            new File(photoPath).delete();
        }
    }

    @Override
    public void goNextStep(BaseActivity activity) {
        if (photoPath == null) {
            return;
        }
        PictureSelector selector = PictureSelector.InstanceHolder.getInstance();
        FileEntity file = new FileEntity();
        file.setPath(photoPath);
        file.setType(0);
        file.setSize(new File(photoPath).length());
        selector.selectedFiles.add(file);
        // The camera screen waits for an OK before it stays out of the way.
        activity.setResult(Activity.RESULT_OK);
        NewPhotoActivity.commit(activity, selector);
    }
}
