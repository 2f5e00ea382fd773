/*
 * A LinkMovementMethod that passes a tap on non-link text to the TextView's parent as a click.
 * This keeps a container that holds linked text clickable. One instance is shared through
 * getSharedInstance.
 */
package com.zallalix.forum.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickLinkMovementMethod extends LinkMovementMethod {

    public static ParentClickLinkMovementMethod instance;

    public ParentClickLinkMovementMethod() {
    }

    /**
     * Created on the first call and reused afterwards. Because it holds no state of its own, one
     * instance can serve many TextViews.
     */
    public static ParentClickLinkMovementMethod getSharedInstance() {
        if (instance == null) {
            instance = new ParentClickLinkMovementMethod(0);
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // super returns true when the touch hit a clickable span and was handled as a link.
        boolean handler = super.onTouchEvent(widget, buffer, event);
        //如果点击事件未被处理，需要将事件分发给上级
        if (!handler && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                // Returns the parent's own performClick result; a parent that is not a ViewGroup
                // gets nothing, and false is returned.
                return ((ViewGroup) parent).performClick();
            }
        }
        return handler;
    }

    public ParentClickLinkMovementMethod(int i) {
    }
}
