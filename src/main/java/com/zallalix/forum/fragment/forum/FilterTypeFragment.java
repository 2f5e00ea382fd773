/*
 * Shows a single TextView with the integer position passed to newInstance. The value travels
 * through the fragment's arguments under the "POSITION" key.
 */
package com.zallalix.forum.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalix.forum.R;
import com.cyrofen.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {

    @BindView(R.id.tv_text)
    TextView tv_text;

    public static FilterTypeFragment newInstance(int position){
        FilterTypeFragment fragment = new FilterTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void init() {
        // Nothing is fetched here, so the base loading view is hidden at once.
        loadingView.dismissLoadingView();
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            // Concatenating with an empty string turns the int into its decimal text, so position
            // 3 shows "3".
            tv_text.setText(position + "");
        }
    }
}
