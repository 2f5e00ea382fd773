package com.cyrofen.base.wedgit.pai;

public class PaiReplyView extends androidx.fragment.app.DialogFragment {
}
