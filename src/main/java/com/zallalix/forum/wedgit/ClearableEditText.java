/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text. Tapping the icon clears the text, or calls a clear listener instead when one is set.
 * The view registers itself as its own touch, focus and text listener. The public touch and focus
 * setters are overridden to store outside listeners, which the view calls after its own handling.
 * For password input types it swallows copy, cut and paste from the context menu.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zallalix.forum.R;

public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    public interface OnClearClickListener {
        void onClick();
    }

    // 删除按钮的引用
    public Drawable clearIcon;
    // 外部设置的焦点改变监听
    public OnFocusChangeListener focusChangeListener;
    // 监听清除按钮事件
    public OnClearClickListener clearClickListener;
    /**
     * The outside touch listener. It is consulted only for touches that fall outside the clear
     * icon's area, or for every touch while the icon is hidden.
     */
    public OnTouchListener touchListener;

    public ClearableEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The listeners are registered through super because the overridden setters only store an
     * outside listener. Calling them here would save this view as touchListener, and onTouch would
     * then call itself.
     */
    private void initView(Context context) {
        // 使用默认的删除图片，并按提示文字颜色着色
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_login_delete);
        Drawable compatDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(compatDrawable, getCurrentHintTextColor());
        clearIcon = compatDrawable;
        int intrinsicHeight = clearIcon.getIntrinsicHeight();
        // The bounds are square, using the intrinsic height for both sides, so a 48 px tall icon
        // gets 48x48. The hit test in onTouch, however, uses the intrinsic width.
        clearIcon.setBounds(0, 0, intrinsicHeight, intrinsicHeight);
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置触摸的监听
        super.setOnTouchListener(this);
        // 设置焦点改变的监听
        super.setOnFocusChangeListener(this);
        // 设置EditText的内容改变的监听
        this.addTextChangedListener(this);
        // 密码输入时设置不可长按复制
        if (isPasswordInput()) {
            // Long-press is disabled only from the input type present at construction.
            // onTextContextMenuItem checks the input type again on every call.
            setLongClickable(false);
        }
    }

    /**
     * 设置显示或隐藏清除图标
     */
    private void setClearIconVisible(boolean visible) {
        // onTouch tests this visible flag to decide whether taps near the right edge belong to the
        // icon.
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot is toggled.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIcon : null, compoundDrawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is updated only while the field is focused, so text set on an unfocused field
        // does not show it.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Compares the class bits and the variation bits separately. For example, TYPE_CLASS_TEXT |
     * TYPE_TEXT_VARIATION_PASSWORD matches, and so does TYPE_CLASS_NUMBER |
     * TYPE_NUMBER_VARIATION_PASSWORD, while plain TYPE_CLASS_TEXT does not.
     */
    public final boolean isPasswordInput() {
        int inputType = getInputType();
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))
                || ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true reports the action as handled, so super never copies, cuts or pastes.
        if (isPasswordInput() && (id == android.R.id.copy || id == android.R.id.cut || id == android.R.id.paste)) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (clearIcon.isVisible()) {
            // Only the horizontal position is tested; any height counts. For example, with width
            // 600, paddingRight 20 and an icon 48 wide, touches with x above 532 hit the icon.
            int x = (int) event.getX();
            // 判断触摸点是否在水平范围内
            boolean isInnerWidth = (x > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()));
            if (isInnerWidth) {
                // Only ACTION_UP clears the text, but every event in the icon area returns true.
                // That way down and move events do not reach the EditText and do not move the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setError(null);
                    if (clearClickListener != null) {
                        clearClickListener.onClick();
                    } else {
                        setText("");
                    }
                }
                return true;
            }
        }
        // Without an outside listener this returns false, which lets the EditText handle the touch
        // normally.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        this.clearClickListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // The listener is stored rather than registered, because the view itself stays registered
        // and forwards to it from onFocusChange.
        focusChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the icon only if there is text. Losing focus always hides it before
        // the outside listener is called.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
