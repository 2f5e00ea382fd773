package com.cyrofen.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.listener.OnLoadingFinishListener;
import com.cyrofen.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the app's fragments. Its view is a frame holding the content, inflated from
 * getLayoutId() with its @BindView fields bound, under a LoadingView. With lazyLoad on (the
 * default) the content is made when the fragment is first resumed, that is first shown; init()
 * runs once the content exists.
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public LoadingView mLoadingView;
    public Context context;
    public LoadingView loadingView;
    public boolean lazyLoad = true;

    public FrameLayout rootView;
    private View contentView;
    private Unbinder unbinder;

    public OnLoadingFinishListener onLoadingFinishListener;

    public abstract int getLayoutId();

    public abstract void init();

    /** Shows the title the page was opened with, if any; an empty title leaves the text as it is. */
    public void setPageTitle(TextView textView, String title) {
        if (textView != null && !TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    /** Told when the page's first data has loaded, where the page dismisses its loading view. */
    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        onLoadingFinishListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(mContext);
        loadingView = mLoadingView = new LoadingView(mContext);
        rootView.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!lazyLoad) {
            addContent(inflater);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentView == null && rootView != null) {
            addContent(getLayoutInflater());
        }
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    private void addContent(LayoutInflater inflater) {
        contentView = createContentView(inflater, rootView);
        rootView.addView(contentView, 0);
        unbinder = ButterKnife.bind(this, contentView);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // rootView stays: a page's answer that comes after its view is gone still shows or
        // clears its floating entrance in it (ChannelFragment.onLoadDone)
        contentView = null;
    }

    /** Whether the page's views are gone (destroyed, or not yet built). */
    public boolean isViewDestroyed() {
        return contentView == null;
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    /**
     * The inflated content, the root that view bindings bind to.
     */
    public View getViewRoot() {
        return contentView;
    }

    /**
     * Puts another page in this page's place in its container.
     */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
    }

    /**
     * A page shown again by tapping its tab: scrolls its list to the top and reloads it.
     */
    public void scrollToTopAndRefresh() {
    }

    public View getRootView() {
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }
}
