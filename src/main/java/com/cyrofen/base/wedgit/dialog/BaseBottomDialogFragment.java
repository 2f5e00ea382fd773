package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that slides up from the bottom: the subclass names its layout, which is kept in
 * {@link #viewRoot}, and fills it in initView, initData and initListener, called in that order once
 * the view exists. By default the window spans the screen width at the bottom; a subclass may size
 * it in setDialogAttributes.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    protected View viewRoot;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void initObserver() {
    }

    public void setDialogAttributes(@Nullable Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewRoot = inflater.inflate(getLayoutId(), container, false);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
        initObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogAttributes(getDialog());
    }
}
