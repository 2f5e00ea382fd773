/*
 * Once base settings arrive, loads the configured search URL into ForumSearchActivity with the
 * keyword appended. On failure it shows the failed state with a retry listener that searches
 * again. Activity and keyword are fixed at construction and shared with that listener.
 */
package com.zallalix.forum.activity.Forum;

import com.zallalix.forum.R;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import java.net.URLEncoder;

/**
 * 搜索URL设置观察者
 */
public class SearchUrlSettingObserver implements BaseSettingObserver {
    public final ForumSearchActivity activity;
    public final String keyword;

    public SearchUrlSettingObserver(ForumSearchActivity act, String kw) {
        this.activity = act;
        this.keyword = kw;
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            try {
                String url = BaseSettingUtils.getInstance().getSearchUrl();
                // The keyword is joined with & when the URL already has a query and with ?
                // otherwise. For example, …?a=1 becomes …?a=1&keyword=…. This one-argument
                // URLEncoder.encode uses the platform default charset.
                if (url.contains("?")) {
                    this.activity.resetAndLoadUrl(url + "&keyword=" + URLEncoder.encode(this.keyword));
                } else {
                    this.activity.resetAndLoadUrl(url + "?keyword=" + URLEncoder.encode(this.keyword));
                }
            } catch (Exception e) {
                // Any exception while building or loading the URL, a null URL included, closes the
                // activity.
                this.activity.finish();
            }
        } else {
            this.activity.mLoadingView.showFailed(true, 9999);
            this.activity.mLoadingView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.activity.mLoadingView.setOnFailedClickListener(new SearchRetryClickListener(this));
        }
    }
}
