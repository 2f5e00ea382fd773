package com.cyrofen.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrofen.base.BaseView;
import com.zallalix.forum.R;

/**
 * Footer row of a paged list (layout item_footer): shows the paging state, one view per state
 * (1103 loading, 1104 load more, 1105 no more, 1106 retry; any other state hides them all).
 */
public class FooterHolder extends BaseView {
    public LinearLayout footerLayout;
    public ProgressBar progressBar;
    public TextView loadMoreView;
    public TextView noMoreView;
    public TextView retryView;

    public FooterHolder(View itemView) {
        super(itemView);
        footerLayout = itemView.findViewById(R.id.ll_footer);
        progressBar = itemView.findViewById(R.id.pro_footer);
        loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
        noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
        retryView = itemView.findViewById(R.id.tv_footer_again);
    }

    public void setStatus(int state) {
        progressBar.setVisibility(state == 1103 ? View.VISIBLE : View.GONE);
        loadMoreView.setVisibility(state == 1104 ? View.VISIBLE : View.GONE);
        noMoreView.setVisibility(state == 1105 ? View.VISIBLE : View.GONE);
        retryView.setVisibility(state == 1106 ? View.VISIBLE : View.GONE);
    }

    public void bindState(int state) {
        setStatus(state);
    }

    public interface OnFooterClickListener {
        void onFooterClick();
    }
}
