/*
 * Lets the user pick options from a list passed in the launching Intent, then posts the choices on
 * the application event bus. init reads the option group ("MU_SELECT"), the previously chosen
 * contents ("SELECTED") and a choice limit ("MAX_CHOICE"). It marks the matching options as
 * selected and hands the list and the limit to MultipleSelectAdapter. While open, the screen is
 * registered on the bus, and "mu_select" events update the submit button's state and tint.
 * Submitting gathers the selected options into a PublishFormState, posts it and closes the screen.
 */
package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import forum.model.PublishFormState;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.MultipleSelectAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    /**
     * Stays -1 unless init finds a sortData, in which case it holds that group's kind id.
     */
    public int kindId = -1;
    public MultipleSelectAdapter adapter;
    /**
     * Holds the same MultiLevelEntity objects as sortData's select list, so selection flags set in
     * init or by the adapter are read back here by submitSelection and onEvent.
     */
    public List<MultiLevelEntity> entities;
    public SortTypeEntity.DataBean sortData;
    public ArrayList<String> selectedValues;
    public int maxChoice;

    @Override
    public void setAppTheme() {
        
    }

    @OnClick({R.id.tv_forum_publish, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_forum_publish:
                submitSelection();
                break;
            default:
                break;
        }
    }

    /**
     * Builds two parallel lists in list order, holding content in imageUrls and option id in
     * selectedUrls. For example, if entities 0 and 2 are selected, both lists have two entries and
     * index 1 of each refers to entity 2.
     */
    public final void submitSelection() {
        ArrayList<String> imageUrls = new ArrayList<>();
        ArrayList<String> selectedUrls = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            MultiLevelEntity multiLevelEntity = entities.get(i);
            if (multiLevelEntity.isSelect()) {
                imageUrls.add(multiLevelEntity.getContent());
                selectedUrls.add(multiLevelEntity.getOptionid());
            }
        }

        // Receivers tell this submission apart from other PublishFormState posts by the event kind
        // "mu_commite".
        PublishFormState state = new PublishFormState(0);
        state.eventKind = "mu_commite";
        state.imageUrls = imageUrls;
        state.selectedUrls = selectedUrls;
        state.kindId = kindId;
        state.sortType = sortData;
        MyApplication.getBus().post(state);
        finish();
        //提交
    }


    /**
     * Closes without posting anything, so back discards the current selection.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        // Only dims the text to alpha 120 of 255 and does not call setEnabled; the button looks
        // inactive until a prior selection or a "mu_select" event restores the main color.
        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
        entities = new ArrayList<>();
        Intent intent = getIntent();
        sortData = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_SELECT");
        selectedValues = intent.getStringArrayListExtra("SELECTED");
        // Defaults to 0 when the extra is absent; the value is passed unchanged to the adapter.
        maxChoice = intent.getIntExtra("MAX_CHOICE", 0);
        if (null != sortData) {
            List<MultiLevelEntity> select = sortData.getSelect();
            if (null != select && select.size() > 0) {
                // 如果选中的数据不为空
                if (null != selectedValues && selectedValues.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    // Matches each prior value against option content, not option id. Every option
                    // with equal content is marked, so duplicate contents are all selected, and
                    // values that match nothing are ignored.
                    for (int j = 0; j < selectedValues.size(); j++) {
                        String value = selectedValues.get(j);
                        for (int i = 0; i < select.size(); i++) {
                            MultiLevelEntity multiLevelEntity = select.get(i);
                            if (value.equals(multiLevelEntity.getContent())) {
                                multiLevelEntity.setSelect(true);
                            }
                        }
                    }
                }
                // Options are added only when the group has a non-empty select list; otherwise the
                // adapter starts with an empty list.
                entities.addAll(select);
            }

        }
        // Like the block above, this line reads sortData only when it is present.
        if (null != sortData) {
            kindId = sortData.getKindid();
        }
        // The adapter gets the list and maxChoice, and the list is shown in a vertical,
        // non-reversed layout.
        adapter = new MultipleSelectAdapter(this, entities, maxChoice);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to this
        // destroyed instance.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Updates the submit button when a "mu_select" event arrives. Events with other event kinds
     * are ignored.
     */
    public void onEvent(PublishFormState publishFormState) {
        if ("mu_select".equals(publishFormState.getEventKind())) {
            // Returns at the first selected entity with the button enabled. Each unselected entity
            // before it sets the button from selectedValues instead. For example, with no prior
            // values and entities [unselected, selected], the first pass disables the button and
            // the second re-enables it. An empty list leaves the button unchanged.
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).isSelect()) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    return;
                }
                if (null != selectedValues && selectedValues.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                } else {
                    tv_forum_publish.setEnabled(false);
                    // Sets the main color first, then lowers its alpha to 120, so the disabled
                    // state shows a dimmed theme color.
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
                }
            }
        }
    }
}
