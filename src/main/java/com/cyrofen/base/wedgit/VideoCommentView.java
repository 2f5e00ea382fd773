package com.cyrofen.base.wedgit;

public class VideoCommentView extends androidx.fragment.app.DialogFragment {
}
