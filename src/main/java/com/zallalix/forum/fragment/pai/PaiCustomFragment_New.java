/*
 * Shows one vertical list backed by PaiCustomFragment_New_Adapter inside the layout named by
 * getLayoutId; init sets the list up, and getScrollableView hands the same list to the base class.
 * The lazy-load, reload, scroll-to-top and reset hooks are empty.
 */
package com.zallalix.forum.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.cyrofen.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {

    /**
     * Assigned by PaiCustomFragment_New_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private void initRecyclerView() {
        // reverseLayout is false, so item 0 sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The arguments bundle is empty; no parameters reach the fragment.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public void init() {
        // recyclerView must already be bound here, or setLayoutManager throws
        // NullPointerException.
        initRecyclerView();
    }
}
