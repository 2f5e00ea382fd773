package com.umeng.umverify.view;

import android.view.View;

/**
 * Plain stand-in for umverify's custom sign-in page part (see com.umeng.umverify.UMVerifyHelper): told of
 * its view once inflated; the stand-in never shows the page, so that does not happen here.
 */
public abstract class UMAbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
