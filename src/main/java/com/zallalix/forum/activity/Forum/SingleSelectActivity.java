/*
 * Shows a list of options taken from a SortTypeEntity.DataBean passed in the intent under
 * "SINGLE_SELECT", and lets the user pick one. When an item is tapped, the activity builds a
 * PublishFormState with eventKind "single_select", fills in the option's content, its option id,
 * the kind id and the original sortType, posts it on the application bus, and closes. The close
 * button and the back key also close the activity, but they post nothing. ButterKnife binds the
 * views inside init, so the view fields are set before the rest of init uses them.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import forum.model.PublishFormState;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.SingleSelectAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectActivity extends BaseActivity {
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    public SingleSelectAdapter adapter;
    public List<MultiLevelEntity> selectedItems;
    public SortTypeEntity.DataBean sortType;
    /**
     * Stays -1 when the intent carries no "SINGLE_SELECT" extra. That value is then forwarded
     * unchanged in every posted PublishFormState.
     */
    public int kindId = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        // Removes the toolbar's default start and end content insets, so the custom title layout
        // reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        // The commit button is hidden because tapping an item already reports the selection and
        // closes the screen.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        // The list is created even when no extra arrives, so the adapter always gets a non-null
        // list, which is empty in that case.
        selectedItems = new ArrayList<>();
        Intent intent = getIntent();
        sortType = (SortTypeEntity.DataBean) intent.getSerializableExtra("SINGLE_SELECT");
        if (sortType != null) {
            List<MultiLevelEntity> select = sortType.getSelect();
            // A null or empty option list from the extra leaves selectedItems empty, and the
            // screen then shows no rows.
            if (select != null && select.size() > 0) {
                selectedItems.addAll(select);
            }
            kindId = sortType.getKindid();
        }
        adapter = new SingleSelectAdapter(this, selectedItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_select_content.setLayoutManager(linearLayoutManager);
        rv_select_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Report the chosen option back to the publishing form over the event bus
                PublishFormState publishFormState = new PublishFormState(0);
                publishFormState.eventKind = "single_select";
                // getSelectedItems returns this same selectedItems list as a raw List, so the
                // element has to be cast. The title and subtitle therefore come from the same
                // option at this position.
                publishFormState.title = ((MultiLevelEntity) getSelectedItems(SingleSelectActivity.this).get(position)).getContent();
                // The subtitle carries the option id, not display text, so the receiver can
                // identify which option was picked.
                publishFormState.subtitle = selectedItems.get(position).getOptionid();
                publishFormState.kindId = kindId;
                publishFormState.sortType = sortType;
                MyApplication.getBus().post(publishFormState);
                // Finishing right after the post means each tap reports exactly one selection and
                // then leaves the screen.
                finish();

            }
        });
        ll_finish.setOnClickListener(new View.OnClickListener() {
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
    public void onBackPressed() {
        // Back is handled like the close button: the activity finishes without posting, so the
        // form receives no selection.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the raw selectedItems list itself, so callers have to cast its elements to
     * MultiLevelEntity.
     */
    public static List getSelectedItems(SingleSelectActivity activity) {
        return activity.selectedItems;
    }

    /**
     * Returns -1 if the intent carried no sortType.
     */
    public static int getKindId(SingleSelectActivity activity) {
        return activity.kindId;
    }

    /**
     * Returns null when no "SINGLE_SELECT" extra was supplied.
     */
    public static SortTypeEntity.DataBean getSortType(SingleSelectActivity activity) {
        return activity.sortType;
    }
}
