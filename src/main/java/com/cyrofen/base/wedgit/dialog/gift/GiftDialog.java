package com.cyrofen.base.wedgit.dialog.gift;

public class GiftDialog extends androidx.fragment.app.DialogFragment {
}
