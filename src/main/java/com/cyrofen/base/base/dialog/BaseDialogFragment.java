package com.cyrofen.base.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the app's dialog fragments: the view is inflated from getLayoutId() in the activity's
 * context (views such as ChildRecyclerView read the activity from it) with its @BindView fields
 * bound, then init(), setListener(), setDialogWindow() and initData() fill it.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context mContext;

    private View viewRoot;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    public void init() {
    }

    public void setListener() {
    }

    public void setDialogWindow(Dialog dialog) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = LayoutInflater.from(mContext).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        setListener();
        setDialogWindow(getDialog());
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public View getViewRoot() {
        return viewRoot;
    }
}
