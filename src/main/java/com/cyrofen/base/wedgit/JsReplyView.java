package com.cyrofen.base.wedgit;

public class JsReplyView extends androidx.fragment.app.DialogFragment {
}
