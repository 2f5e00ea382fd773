/*
 * Shows one column screen opened from a view link. init reads colType, colId, colName and colExtra
 * from the link's query and asks ColumnFragmentFactory for the matching fragment. It then adds
 * that fragment to the fl_root container with the fragment's own title bar hidden, and puts
 * colName in the toolbar title.
 */
package com.zallalix.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.util.ColumnFragmentFactory;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseLazyFragment;

public class ColumnContainerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * These are filled only from the link query in init. They keep their defaults of 0 and null
     * when the activity is not started by a view action.
     */
    public int colType;
    public int colId;
    public String colName;
    public String colExtra;

    @Override
    public void setAppTheme() {

    }

    public void goBack(View view) {
        this.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_column_container);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tv_toolbar_title);
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // Integer.parseInt throws when colType or colId is missing or not a number,
                    // and control jumps to the catch before any fragment is added.
                    colType = Integer.parseInt(uri.getQueryParameter("colType"));
                    colId = Integer.parseInt(uri.getQueryParameter("colId"));
                    colName = uri.getQueryParameter("colName");
                    colExtra = uri.getQueryParameter("colExtra");
                    BaseLazyFragment fragment = ColumnFragmentFactory.createFragment(colType, colId, colName, colExtra, 0, false, null, null);
                    fragment.setShowTitleBar(false);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
                }
            }
        } catch (Exception e) {

        }
        // This runs after the try block, so the title is set even when parsing failed. colName is
        // then null, or holds the value read before the failure.
        tv_toolbar_title.setText(colName);
    }

    @Override
    public void onBackPressed() {
       this.finish();
    }
}
