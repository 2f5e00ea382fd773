package com.binding.webview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the web page screen (SystemWebviewActivity): which kind of page it shows, whether the
 * page may recolour the title bar, and which of its tool bars is visible.
 */
public class SystemWebViewViewModel extends ViewModel {

    /** The page kind from the screen's "type" extra: 0 primary, 1 mini program, 2 any other. */
    public int type;

    public final MutableLiveData<Boolean> miniProgramToolbarVisible = new MutableLiveData<>();

    public final MutableLiveData<Boolean> classifyToolbarVisible = new MutableLiveData<>();

    private boolean canChangeTitleColor = true;

    public int getType() {
        return type;
    }

    public void setCanChangeTitleColor(boolean canChangeTitleColor) {
        this.canChangeTitleColor = canChangeTitleColor;
    }
}
