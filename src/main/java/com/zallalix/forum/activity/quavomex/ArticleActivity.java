/*
 * Hosts a news fragment whose kind comes from the intent's serializable "type" extra: a single
 * list for SINGLE_TAB, or a tabbed view for MULTI_TAB. Both kinds are supplied by
 * ContentFragmentProvider under a key built from newsKey. The same key is later passed to
 * newsDestory in onDestroy, so the provider can release what it created for this screen.
 */
package com.zallalix.forum.activity.quavomex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.quavomex.ContentFragmentProvider;

import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;

public class ArticleActivity extends BaseActivity {

    public enum TabType {
        SINGLE_TAB, MULTI_TAB
    }

    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;

    /**
     * The base key gets a suffix in init, giving "ArticleActivity_single" or
     * "ArticleActivity_multi"; this suffixed value is the one released on destroy.
     */
    public String newsKey = "ArticleActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Binding must follow setContentView, because the binding searches the window's view tree.
        ButterKnife.bind(this);
        setSlideBack();
        root.setBackgroundColor(Color.WHITE);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // If the intent has no "type" extra, type is null and the switch on it throws
        // NullPointerException.
        TabType type = (TabType) getIntent().getSerializableExtra("type");

        switch (type) {
            case SINGLE_TAB:
                newsKey += "_single";
                Fragment singleFragment = ContentFragmentProvider.getProviderOrDefault().getNews(newsKey);
                // commitAllowingStateLoss commits even after the activity's state has been saved,
                // where commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, singleFragment).commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                newsKey += "_multi";
                Fragment mutiFragment = ContentFragmentProvider.getProviderOrDefault().getTabNews(newsKey);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mutiFragment).commitAllowingStateLoss();
                break;
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the provider's content under the same suffixed key that init used to request
        // it.
        ContentFragmentProvider.getProviderOrDefault().newsDestory(newsKey);
    }

}
