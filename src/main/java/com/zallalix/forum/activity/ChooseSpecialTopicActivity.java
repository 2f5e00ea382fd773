/*
 * Builds its screen in code as a search field over a list. It runs search once in onCreate with no
 * keyword, and again on each editor action with the trimmed text. search fills topics and the
 * ArrayAdapter in the same order, so a list position indexes topics directly. choose hands the
 * tapped topic to the static dataListener, clears it and finishes, so naveToActivity has to set
 * the listener before each launch.
 */
package com.zallalix.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.TopicSearchResult;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Picks the special topic (subject) of a post being published: lists the topics of subject/list,
 * searched by the keyword typed; "sid" is the topic chosen so far. A tapped topic goes back
 * through the static dataListener that naveToActivity sets (cleared after use).
 */
public class ChooseSpecialTopicActivity extends AppCompatActivity {

    /**
     * Static so it carries the callback from naveToActivity into this activity; it holds the
     * caller's listener until choose clears it.
     */
    public static GetDataListener<TopicSearchResult> dataListener;

    /**
     * Defaults to 0 when the intent has no sid extra; it is sent with every search.
     */
    public int sid;
    public EditText searchEdit;
    public ListView listView;
    /**
     * Kept parallel to the titles in adapter, so row i of the list is topics.get(i).
     */
    public final List<TopicSearchResult> topics = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public static void naveToActivity(Context context, int sid, GetDataListener<TopicSearchResult> listener) {
        dataListener = listener;
        Intent intent = new Intent(context, ChooseSpecialTopicActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sid = getIntent().getIntExtra("sid", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchEdit = new EditText(this);
        searchEdit.setHint("搜索专题");
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action starts a search, not only IME_ACTION_SEARCH, and returning true
        // consumes the action.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            search(searchEdit.getText().toString().trim());
            return true;
        });
        listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(topics.get(position)));
        root.addView(searchEdit);
        // A height of 0 with weight 1 lets the list fill the space below the search field.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // A null keyword loads the first page without any filter.
        search(null);
    }

    /**
     * Loads the first page of topics matching the keyword (all topics when it is empty).
     */
    public void search(String keyword) {
        // The request always asks for page 1, and an empty or null keyword is sent as null.
        ApiClient.getInstance().create(HomeService.class)
                .getSearchResult(1, TextUtils.isEmpty(keyword) ? null : keyword, sid)
                .enqueue(new ApiCallback<BaseEntity<List<TopicSearchResult>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<TopicSearchResult>> response) {
                        // on the main thread, wherever the call's callback is delivered
                        runOnUiThread(() -> {
                            // Both lists are rebuilt together on each result, so every response
                            // replaces all of the previous rows.
                            topics.clear();
                            // A null data field leaves the list empty.
                            if (response.getData() != null) {
                                topics.addAll(response.getData());
                            }
                            adapter.clear();
                            for (TopicSearchResult topic : topics) {
                                adapter.add(topic.getTitle());
                            }
                        });
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<TopicSearchResult>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<TopicSearchResult>> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public void choose(TopicSearchResult topic) {
        if (dataListener != null) {
            dataListener.getData(topic);
            // Cleared after one delivery, so the caller is notified only once and is not held
            // afterwards.
            dataListener = null;
        }
        // The activity finishes even when no listener was set.
        finish();
    }
}
