/*
 * Shows the user's novel reading record as a three-column grid under a toolbar whose back area
 * closes the screen. init inflates the layout, binds the views and makes the toolbar the action
 * bar without a title. It then attaches a NovelReadRecordAdapter to the RecyclerView and only
 * after that asks the novel provider for the list. The provider's callback does its view work
 * through runOnUiThread: a null or empty list switches the shared loading view to its empty state,
 * and a non-empty list is handed to the adapter.
 */
package com.zallalix.forum.activity.quavomex;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.adapter.NovelReadRecordAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.quavomex.novel.GetNovelDataListener;

import java.util.List;

import novel.NovelEntity;
import novel.NovelProviderHolder;

public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;

    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;

    @BindView(R.id.title_novel_record)
    TextView titleTv;

    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran on
        // the line before; swapping the two calls would leave nothing to hide the title on.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        GridLayoutManager manager = new GridLayoutManager(this,3);
        rv.setLayoutManager(manager);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout when items change.
        rv.setHasFixedSize(true);

        // The adapter is attached before the request starts, so the callback always has an adapter
        // to fill.
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);
        NovelProviderHolder.getProvider().goNovelReadRecord(new GetNovelDataListener<List<NovelEntity>>() {
            @Override
            public void getNovelData(List<NovelEntity> o) {
                // The callback's view changes are posted with runOnUiThread, so they work
                // whichever thread the provider calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null and size 0 are treated alike: both show the empty view, and the
                        // adapter keeps whatever data it already had.
                        if(o==null||o.size()==0){
                            mLoadingView.showEmpty(true);
                        }else{
                            adapter.setData(o);
                        }
                    }
                });
            }
        });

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
}
