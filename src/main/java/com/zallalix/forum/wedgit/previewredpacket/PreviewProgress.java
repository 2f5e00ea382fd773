/*
 * A plain View whose three constructors all chain to the three-argument one. It adds no drawing,
 * state or behaviour of its own.
 */
package com.zallalix.forum.wedgit.previewredpacket;

import android.content.Context;
import android.util.AttributeSet;

public class PreviewProgress extends android.view.View {
    public PreviewProgress(Context context) {
        this(context, null);
    }

    public PreviewProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
