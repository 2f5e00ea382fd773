/*
 * A View.OnClickListener that hands each clicked view to the static
 * JiaoyouFragmentNoticeAdapter.closeMeetNotice, so no adapter instance is needed.
 */
package com.zallalix.forum.fragment.adapter;

import android.view.View;

/**
 * Forwards clicks to {@link JiaoyouFragmentNoticeAdapter#closeMeetNotice(View)}.
 */
public final class NoticeClickListener implements View.OnClickListener {
    public NoticeClickListener() {
    }

    @Override
    public final void onClick(View v) {
        JiaoyouFragmentNoticeAdapter.closeMeetNotice(v);
    }

    public NoticeClickListener(int i) {
    }
}
