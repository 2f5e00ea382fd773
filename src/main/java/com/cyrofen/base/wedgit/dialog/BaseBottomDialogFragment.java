package com.cyrofen.base.wedgit.dialog;

public class BaseBottomDialogFragment extends androidx.fragment.app.DialogFragment {
}
