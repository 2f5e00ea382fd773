package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state overlay: a spinner while loading, an empty message, or a failure message with the
 * error code that retries on click. {@link #dismissLoadingView()} hides it and shows the page.
 */
public class LoadingView extends FrameLayout {

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_FAILED = 3;

    private final ProgressBar progressBar;
    private final LinearLayout messageLayout;
    private final ImageView imageView;
    private final TextView messageText;
    private final TextView hintText;
    private int state = STATE_HIDDEN;
    private OnClickListener onFailedClickListener;
    private OnClickListener onEmptyClickListener;
    private final ImageView backView;
    private ImageView shareView;
    private Button gotoPublishButton;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        messageLayout.addView(imageView);
        messageText = new TextView(context);
        messageText.setTextColor(0xFF999999);
        messageText.setGravity(Gravity.CENTER);
        messageLayout.addView(messageText);
        hintText = new TextView(context);
        hintText.setTextColor(0xFF999999);
        hintText.setGravity(Gravity.CENTER);
        hintText.setVisibility(GONE);
        messageLayout.addView(hintText);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageLayout.setOnClickListener(v -> {
            if (state == STATE_FAILED && onFailedClickListener != null) {
                showLoading();
                onFailedClickListener.onClick(v);
            } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        setVisibility(GONE);
    }

    private void setState(int newState, boolean withBackground) {
        state = newState;
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        messageLayout.setVisibility(newState == STATE_EMPTY || newState == STATE_FAILED ? VISIBLE : GONE);
        if (gotoPublishButton != null && newState != STATE_EMPTY) {
            gotoPublishButton.setVisibility(GONE);
        }
        setBackgroundColor(withBackground ? Color.WHITE : Color.TRANSPARENT);
        setVisibility(newState == STATE_HIDDEN ? GONE : VISIBLE);
    }

    /**
     * A white background under the current state (true) or none, the page showing through.
     */
    public void setBackgroundVisible(boolean visible) {
        setBackgroundColor(visible ? Color.WHITE : Color.TRANSPARENT);
    }

    public int getState() {
        return state;
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * @param withBackground true covers the page with a white background, false leaves it visible
     */
    public void showLoading(boolean withBackground) {
        setState(STATE_LOADING, withBackground);
    }

    public void restartLoading() {
        showLoading(true);
    }

    public void dismissLoadingView() {
        setState(STATE_HIDDEN, false);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public void stopLoading() {
        dismissLoadingView();
    }

    public void showContent() {
        dismissLoadingView();
    }

    public boolean isShowing() {
        return state != STATE_HIDDEN;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isShowFailed() {
        return state == STATE_FAILED;
    }

    public void showEmpty(boolean withBackground) {
        showEmpty(0, "暂无数据", withBackground);
    }

    public void showEmpty(String message) {
        showEmpty(0, message, true);
    }

    public void showEmpty(String message, boolean withBackground) {
        showEmpty(0, message, withBackground);
    }

    /**
     * Shows the empty message moved down by marginTop pixels.
     */
    public void showEmpty(String message, int marginTop) {
        setExtraMarginTop(marginTop);
        showEmpty(0, message, true);
    }

    /**
     * The empty message with a second, smaller line under it.
     */
    public void showEmpty(String message, String hint, boolean withBackground) {
        showEmpty(0, message, withBackground);
        hintText.setText(hint);
        hintText.setVisibility(VISIBLE);
    }

    public void showEmpty(int imageRes, String message, boolean withBackground) {
        hintText.setVisibility(GONE);
        imageView.setImageResource(imageRes);
        imageView.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        messageText.setText(message);
        setState(STATE_EMPTY, withBackground);
    }

    public void showMessage(String message, boolean withBackground) {
        showEmpty(0, message, withBackground);
    }

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean withBackground, int code) {
        showFailed(withBackground, "加载失败，点击重试（" + code + "）");
    }

    public void showFailed(boolean withBackground, String message) {
        imageView.setVisibility(GONE);
        messageText.setText(message);
        setState(STATE_FAILED, withBackground);
    }

    public void showError(int code) {
        showFailed(code);
    }

    public void showError(boolean withBackground, int code) {
        showFailed(withBackground, code);
    }

    public void showLoadingView() {
        showLoading(true);
    }

    public void showLoadingView(boolean withBackground) {
        showLoading(withBackground);
    }

    public void startLoading() {
        showLoading(true);
    }

    public void startLoading(boolean withBackground) {
        showLoading(withBackground);
    }

    public void showFullLoading(boolean withBackground) {
        showLoading(withBackground);
    }

    public void showLoadingState(boolean withBackground) {
        showLoading(withBackground);
    }

    /**
     * true shows the loading state over the page, false hides the view.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showLoading(true);
        } else {
            dismissLoadingView();
        }
    }

    public void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    public void hide() {
        dismissLoadingView();
    }

    public void showNoData() {
        showEmpty(true);
    }

    public void showNoData(boolean withBackground) {
        showEmpty(withBackground);
    }

    public void showEmptyContent(String message) {
        showEmpty(message);
    }

    public void showMessage(String message) {
        showEmpty(message);
    }

    public void showEmpty(android.graphics.drawable.Drawable image, String message, boolean withBackground) {
        imageView.setImageDrawable(image);
        imageView.setVisibility(image == null ? GONE : VISIBLE);
        messageText.setText(message);
        setState(STATE_EMPTY, withBackground);
    }

    public void showEmptyWithImage(android.graphics.drawable.Drawable image, String message, boolean withBackground) {
        showEmpty(image, message, withBackground);
    }

    public void showEmptyView(android.graphics.drawable.Drawable image, String message, boolean withBackground) {
        showEmpty(image, message, withBackground);
    }

    public void showEmptyMessage(String message, boolean withBackground) {
        showEmpty(message, withBackground);
    }

    public void showEmptyText(boolean withBackground, String message) {
        showEmpty(message, withBackground);
    }

    public void dismissEmptyView() {
        if (state == STATE_EMPTY) {
            dismissLoadingView();
        }
    }

    public void showFailedView(boolean withBackground, int code) {
        showFailed(withBackground, code);
    }

    public void showRetFailed(boolean withBackground, int code) {
        showFailed(withBackground, code);
    }

    public void showFailedWithRet(boolean withBackground, int code) {
        showFailed(withBackground, code);
    }

    public void showFailedWithCode(boolean withBackground, int code) {
        showFailed(withBackground, code);
    }

    public void showFailedView(int code) {
        showFailed(code);
    }

    public void showFailedWithMessage(boolean withBackground, String message) {
        showFailed(withBackground, message);
    }

    public void showFailedMessage(boolean withBackground, String message) {
        showFailed(withBackground, message);
    }

    public boolean isError() {
        return isShowFailed();
    }

    public boolean isFailedShowing() {
        return isShowFailed();
    }

    /** Shows, under the empty message, the button that leads to posting (see getBtn_goto_publish). */
    public void showGotoPublish() {
        getBtn_goto_publish().setVisibility(VISIBLE);
    }

    /** The empty page's "去发帖" button; the page sets what a tap does. */
    public Button getBtn_goto_publish() {
        if (gotoPublishButton == null) {
            gotoPublishButton = new Button(getContext());
            gotoPublishButton.setText("去发帖");
            gotoPublishButton.setVisibility(GONE);
            messageLayout.addView(gotoPublishButton);
        }
        return gotoPublishButton;
    }

    public TextView getTextEmpty() {
        return messageText;
    }

    public TextView getTextEmptyHint() {
        return hintText;
    }

    public void setExtraMarginTop(int marginTop) {
        LayoutParams lp = (LayoutParams) messageLayout.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.topMargin = marginTop;
        messageLayout.setLayoutParams(lp);
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    /**
     * Shows the failure with that code and retries through the listener on a tap.
     */
    public void setOnFailedClickListener(OnClickListener listener, int code) {
        onFailedClickListener = listener;
        showFailed(code);
    }

    /**
     * A tap on the failed view reloads through the listener, as a pull on the page would.
     */
    public void setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        setOnFailedClickListener(v -> listener.onRefresh(null));
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    /** The view that covers the page (this view itself). */
    public View getLoadingRootView() {
        return this;
    }

    public void setShowBack(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
        backView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public TextView getMessageText() {
        return messageText;
    }

    /**
     * The page of a user whose profile can't be shown (private or limited): the message on a white
     * page with the back button, and a share button at the top right when showShare is set.
     * The uid and follow state are those of the user the page belongs to.
     */
    public void showLimitedPage(String uid, boolean followed, boolean withImage, boolean showShare, String message) {
        showEmpty(message, true);
        imageView.setVisibility(withImage ? VISIBLE : GONE);
        getShareIv().setVisibility(showShare ? VISIBLE : GONE);
        backView.setVisibility(VISIBLE);
    }

    public void setOnLimitedBackListener(OnClickListener listener) {
        setOnBackClickListener(listener);
    }

    public ImageView getShareIv() {
        if (shareView == null) {
            shareView = new ImageView(getContext());
            shareView.setImageResource(android.R.drawable.ic_menu_share);
            int size = (int) (44 * getResources().getDisplayMetrics().density);
            shareView.setVisibility(GONE);
            addView(shareView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        return shareView;
    }
}
