/*
 * Reports the soft keyboard showing or hiding by comparing the layout's old and new heights on
 * each size change. A shrink counts as shown; every other change counts as hidden.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyBoardChangeRelativeLayout extends RelativeLayout {
    public OnKeyBoardChangeListener listener;


    public KeyBoardChangeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardChangeRelativeLayout(Context context) {
        super(context);
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSizeChanged(final int w, final int h,final  int oldw,final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null)
            return;
        // For example, a height change from 1800 to 1000 calls onShow and 1000 to 1800 calls
        // onHidden. The first layout, with oldh 0, and width-only changes both fall to the last
        // branch and call onHidden.
        if (oldh > h) {// 键盘弹出
            listener.onShow();
        } else if(oldh < h && oldh > 0){ // 键盘隐藏
            listener.onHidden();
        }else{//初始状态
            listener.onHidden();
        }

    }

    public interface OnKeyBoardChangeListener {
        void onShow();

        void onHidden();
    }
}
