/*
 * Builds the emoji panel on demand. initView adds a paging ViewPager whose page fragments are made
 * with the page index and the given tap listener.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.zallalix.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.emoji.Emojicon;

/**
 * The emoji panel of the publish page: pages of 20 emoji (NewPublishEmojiAdapter's paging), each
 * tap handed to the listener given to initView, the delete key included.
 */
public class ExpressionView extends android.widget.LinearLayout {
    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call appends another pager, so call it once per view.
     */
    public void initView(FragmentManager fragmentManager, GetDataListener<Emojicon> listener) {
        ViewPager pager = new ViewPager(getContext());
        // The pager needs its own id for its page fragments to attach to. generateViewId gives one
        // that avoids clashing with layout ids.
        pager.setId(View.generateViewId());
        pager.setAdapter(new NewPublishEmojiAdapter(fragmentManager) {
            @Override
            public NewPublishEmojiPageFragment getItem(int i) {
                return new NewPublishEmojiPageFragment(i, 0, listener);
            }
        });
        // Three rows of seven emoji.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        // Fixed height in pixels, for example 550px at density 2.75.
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
