/*
 * Lets the user pick character tags from a list the server returns, and saves the picks as a
 * comma-joined id string. Selections are kept in the shared MyApplication.mTags list, which
 * changes each time the LabelLayout reports a select or a deselect. Picks still held in that list
 * when the page opens decide the colors of the matching server tags once the list arrives. Save
 * sends whatever mTags holds at the moment of the tap, and the page closes only after the server
 * accepts it.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.base.BaseActivity;
import com.zallalix.forum.wedgit.labelLayout.LabelLayout;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.TagsData;

import java.util.Iterator;
import java.util.List;

import app.api.UserApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import v6.OnLabelSelectedStateChangedListener;

/**
 * Picks the dating character tags (at most 10) from the server's tag list. The choice lives in
 * MyApplication.mTags, which the profile editor shows on resume; saving sends the tag ids.
 */
public class CharacterTagsActivity extends BaseActivity {
    /**
     * The tag chips. They are filled once the server's list loads.
     */
    public LabelLayout tagsLayout;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_character_tags);
        setSlideBack();
        tagsLayout = findViewById(R.id.lbl_tags);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTags();
            }
        });
        // These callbacks keep MyApplication.mTags in step with the chips, keyed by the position
        // the layout reports.
        tagsLayout.setOnLabelSelectedStateChangedListener(new OnLabelSelectedStateChangedListener() {
            @Override
            public void onLabelSelected(int position, String text, int textColor, int background) {
                TagsData tag = new TagsData();
                // The stored id is the chip position the layout reports. The deselect loop and
                // saveTags read this same value back.
                tag.setId(position);
                tag.setName(text);
                tag.setTextColor(textColor);
                tag.setBackground(background);
                // Selecting a position again without a deselect in between adds a second entry for
                // it; the deselect loop below removes all of them.
                MyApplication.mTags.add(tag);
            }

            @Override
            public void onLabelDeselected(int position, String text, int textColor, int background) {
                // Iterator.remove is used because removing from the list inside a for-each loop
                // would throw ConcurrentModificationException. The loop goes on to the end, so
                // every entry with a matching id is dropped.
                for (Iterator<TagsData> it = MyApplication.mTags.iterator(); it.hasNext(); ) {
                    if (it.next().getId() == position) {
                        it.remove();
                    }
                }
            }
        });
        // mLoadingView may be null, so each use of it is checked first.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // The request runs asynchronously, and the chips stay empty until onSuc sets them.
        ApiClient.getInstance().create(UserService.class).tagsInfo().enqueue(new ApiCallback<BaseEntity<List<TagsData>>>() {
            @Override
            public void onSuc(BaseEntity<List<TagsData>> response) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                List<TagsData> tags = response.getData();
                // A null data list leaves the layout empty, with the loading view already
                // dismissed.
                if (tags != null) {
                    // Tags already chosen keep the look they were chosen with.
                    for (TagsData tag : tags) {
                        // A nested scan: for n server tags and m chosen ones it makes n×m
                        // comparisons, so 30 tags and 5 picks give 150. When an id matches, the
                        // chosen tag's colors overwrite the server's.
                        for (TagsData chosen : MyApplication.mTags) {
                            if (chosen.getId() == tag.getId()) {
                                tag.setTextColor(chosen.getTextColor());
                                tag.setBackground(chosen.getBackground());
                            }
                        }
                    }
                    tagsLayout.setTags(tags, true);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<TagsData>>> call, Throwable t, int httpCode) {
                if (mLoadingView != null) {
                    // A failed call shows the loading view's failed state with the HTTP code, and
                    // onOtherRet does the same with the server's ret code. The chips are left
                    // empty in both cases.
                    mLoadingView.showFailed(false, httpCode);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TagsData>> response, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, ret);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Puts commas only between ids: picks 2, 5 and 7 give "2,5,7", and no picks give an empty
     * string that is still sent.
     */
    public void saveTags() {
        StringBuilder ids = new StringBuilder();
        for (TagsData tag : MyApplication.mTags) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(tag.getId());
        }
        ApiClient.getInstance().create(UserApi.class).setMeetTags(ids.toString()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The page closes only after the server accepts the tags; on any other outcome it
                // stays open with a toast so the user can tap save again.
                finish();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                Toast.makeText(CharacterTagsActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // Shows the server's own message from the response.
                Toast.makeText(CharacterTagsActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
