/*
 * Lets the user drill down a tree of options, one level per screen, in a single RecyclerView. The
 * tree comes in as a SortTypeEntity.DataBean under the MU_LEV_SELECT extra. Tapping an item with
 * children stores a copy of the current level in levelHistory, records the item's name and id, and
 * swaps the list to its children. Tapping a leaf joins the recorded names into a title, posts a
 * PublishFormState on the application bus and closes. Back restores the saved level, or closes the
 * page at level 0.
 */
package com.zallalix.forum.activity.Forum;

import android.os.Bundle;
import android.util.SparseArray;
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
import com.zallalix.forum.activity.Forum.adapter.MultiLevelSelectAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiLevelSelectActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;
    public MultiLevelSelectAdapter adapter;
    /**
     * kindId of the incoming sortType, sent back with the posted result.
     */
    public int kindId = -1;
    public SortTypeEntity.DataBean sortType;
    public List<MultiLevelEntity> entities;
    /**
     * Current depth. 0 is the list from the intent.
     */
    public int level = 0;
    /**
     * Names of tapped items in tap order, joined with spaces into the result title.
     */
    public List<String> selectedNames = new ArrayList<>();
    /**
     * Ids of tapped items. Only the last one is sent, as the result subtitle.
     */
    public List<String> selectedIds = new ArrayList<>();
    public SparseArray<List<MultiLevelEntity>> levelHistory = new SparseArray<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        // The commit button is hidden because tapping a leaf returns the result by itself.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_select));
        setupList();

    }

    @Override
    public void onBackPressed() {
        backOneLevel();
    }

    @Override
    public void setAppTheme() {

    }

    public final void backOneLevel() {
        // At level 0 no level has been saved, so back closes the page.
        if (level < 1) {
            finish();
        } else {
            //拿到用来还原的对象
            List<MultiLevelEntity> multiLevelEntities = levelHistory.get(level);
            //先判定是否为空，代表当前层级是初始状态
            if (multiLevelEntities == null || multiLevelEntities.size() <= 0) {
                return;
            }
            // The levelHistory entry stays in place and is overwritten by the next drill-down to
            // this depth.
            level--;
            //清空当前显示的层级数据
            entities.clear();
            entities.addAll(multiLevelEntities);
            adapter.notifyDataSetChanged();
            //同时取消selectedNames已记录的历史，取消最底层的选中
            List<String> needClearNames = new ArrayList<>();
            for (int i = 0; i < selectedNames.size(); i++) {
                String name = selectedNames.get(i);
                for (int j = 0; j < multiLevelEntities.size(); j++) {
                    String content = multiLevelEntities.get(j).getContent();
                    if (name.equals(content)) {
                        needClearNames.add(name);
                    }
                }
            }

            selectedNames.removeAll(needClearNames);
        }

    }

    private void setupList() {
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        entities = new ArrayList<>();
        // The extra must be present, since kindid is read from sortType below without a null
        // check.
        Serializable sr = getIntent().getSerializableExtra("MU_LEV_SELECT");
        sortType = (SortTypeEntity.DataBean) sr;
        if (sortType != null) {
            List<MultiLevelEntity> multiLevelEntities = sortType.getSelect();
            if (multiLevelEntities != null && multiLevelEntities.size() > 0) {
                entities.addAll(multiLevelEntities);
            }

        }
        kindId = sortType.getKindid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(layoutManager);
        // The adapter is handed entities itself, so the later clear and addAll calls followed by
        // notifyDataSetChanged change what is shown.
        adapter = new MultiLevelSelectAdapter(this, entities);
        rv_select_content.setAdapter(adapter);
        adapter.setListener(new MultiLevelSelectAdapter.OnItemClickListener2() {

            @Override
            public void onItemClick(View view, int position) {
                MultiLevelEntity multiLevelEntity = entities.get(position);
                //1、复制好了当前的数据，level++，为回退存储数据
                //当多级测试时entities 不要直接复制 而是要重新创建一个装载进去！！
                ArrayList<MultiLevelEntity> copyEntities = new ArrayList<>();
                for (int i = 0; i < entities.size(); i++) {
                    MultiLevelEntity oldItem = entities.get(i);
                    MultiLevelEntity newItem = new MultiLevelEntity();
                    newItem.setSelect(oldItem.isSelect());
                    newItem.setContent(oldItem.getContent());
                    newItem.setFoptionid(oldItem.getFoptionid());
                    newItem.setOptionid(oldItem.getOptionid());
                    // Children are shared by reference, while the item fields are duplicated.
                    // Changes to select or content on the live list therefore leave the snapshot
                    // unchanged.
                    newItem.setChildren(oldItem.getChildren());
                    copyEntities.add(newItem);
                }
                // The pre-increment stores the snapshot under the new depth. Tapping at level 0,
                // for example, stores key 1 and sets level to 1, which is the key backOneLevel
                // reads.
                MultiLevelSelectActivity.this.levelHistory.put(++level, copyEntities);

                //2、保存一下当前选中的名字
                selectedIds.add(String.valueOf(multiLevelEntity.getOptionid()));
                selectedNames.add(multiLevelEntity.getContent());
                if (multiLevelEntity.getChildren() != null && multiLevelEntity.getChildren().size() > 0) {
                    //证明有下一级数据，则进行替换
                    entities.clear();
                    entities.addAll(multiLevelEntity.getChildren());
                    adapter.notifyDataSetChanged();
                } else {
                    //没有就关闭当前页面 回传当前数据
                    PublishFormState formState = new PublishFormState(0);
                    formState.eventKind = "mu_lev_select";
                    //得到当前选中的唯一id
                    StringBuilder selectedFOptionId = new StringBuilder();
                    //将当前选中的名字格式化
                    StringBuilder selectedFormat = new StringBuilder();
                    // For names [A, B, C] and ids [1, 2, 3], the title becomes "A B C" and the
                    // subtitle "3", the last id only.
                    for (int i = 0; i < selectedNames.size(); i++) {
                        if (i == selectedNames.size() - 1) {
                            //最后一个
                            selectedFormat.append(selectedNames.get(i));
                            selectedFOptionId.append(selectedIds.get(selectedIds.size() - 1));
                        } else {
                            selectedFormat.append(selectedNames.get(i)).append(" ");
                        }
                    }
                    formState.title = selectedFormat.toString();
                    formState.subtitle = selectedFOptionId.toString();
                    // kindId is sent together with the original sortType so the
                    // receiver can tell which field this fills.
                    formState.kindId = kindId;
                    formState.sortType = sortType;
                    // The result goes out on the application bus rather than through setResult.
                    // The eventKind "mu_lev_select" tells receivers apart from other form events.
                    MyApplication.getBus().post(formState);
                    finish();

                }

            }
        });
    }
}
