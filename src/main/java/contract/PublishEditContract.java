package contract;

import com.zallalix.forum.base.BaseActivity;

/**
 * The photo step after the camera (NewPublishEditPhotoActivity): the view shows the photo, the
 * presenter takes it on to the selection or drops it.
 */
public interface PublishEditContract {

    interface PublishEditView {
        void setPresenter(PublishEditPresenter presenter);

        void showPhoto(String photoPath);

        void onDestroyView();
    }

    interface PublishEditPresenter {
        /** The photo is not wanted: its file is removed. */
        void exitEdit();

        /** The photo is taken: it joins the selection, which goes on to crop or upload. */
        void goNextStep(BaseActivity activity);
    }
}
