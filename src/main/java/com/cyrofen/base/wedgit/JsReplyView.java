package com.cyrofen.base.wedgit;

public class JsReplyView extends androidx.fragment.app.DialogFragment {
    /** Whether the reply goes to the post itself (the page could not go back), not to a comment. */
    public boolean isPostOrPublish;

    public void setIsPostOrPublish(boolean isPostOrPublish) {
        this.isPostOrPublish = isPostOrPublish;
    }
}
