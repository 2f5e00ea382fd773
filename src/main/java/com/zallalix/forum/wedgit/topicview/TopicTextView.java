/*
 * A tappable topic chip: a single-line, ellipsized label with fixed padding and gray text that
 * switches between an unselected and a selected look on each click. Every change of selection is
 * posted on the application bus as a TopicSelectEvent carrying the chip's data entity. Before
 * selecting, it asks the parent TopicView for its selected count and refuses, with a toast naming
 * the limit, once that count has reached maxSize. The chip must therefore sit directly inside a
 * TopicView.
 */
package com.zallalix.forum.wedgit.topicview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.event.pai.TopicSelectEvent;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.miterix.utilslibrary.DensityUtils;

public class TopicTextView extends TextView implements View.OnClickListener {
    /**
     * Upper bound on selected topics. It stays at Integer.MAX_VALUE, meaning no limit, until
     * setMaxSize here or on the parent TopicView changes it.
     */
    public int maxSize = Integer.MAX_VALUE;
    public boolean topicSelected = false;
    public TopicEntity.DataEntity data;

    public TopicTextView(Context context) {
        this(context, null);
    }

    public TopicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(DensityUtils.dp2px(getContext(), 12f), DensityUtils.dp2px(getContext(), 7f), DensityUtils.dp2px(getContext(), 12f), DensityUtils.dp2px(getContext(), 7f));
        setTextColor(Color.parseColor("#666666"));
        setBackgroundResource(R.drawable.topic_bg_unselected);
        setTextSize(14f);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_in_short));
    }

    public TopicEntity.DataEntity getmData() {
        return data;
    }

    public void setmIsSlected(boolean topicSelected) {
        this.topicSelected = topicSelected;
    }

    public boolean isTopicSelected() {
        return topicSelected;
    }

    public void setmData(TopicEntity.DataEntity data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Selecting goes through the overridden setSelected so the limit check applies;
        // deselecting needs no check.
        if (!topicSelected) {
            setSelected(true);
        } else {
            deselect();
        }
    }

    public void deselect() {
        setBackgroundResource(R.drawable.topic_bg_unselected);
        setTextColor(Color.parseColor("#666666"));
        topicSelected = false;
        TopicSelectEvent topicSelectEvent = new TopicSelectEvent();
        topicSelectEvent.setDataEntity(data);
        topicSelectEvent.setSlected(false);
        MyApplication.getBus().post(topicSelectEvent);
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int max) {
        this.maxSize = max;
    }

    @Override
    public void setSelected(boolean selected) {
        // The count comes from the parent's totalSelectedSize, which this class never changes. For
        // example, with maxSize 3 and a count of 3, a request to select shows the toast and leaves
        // the chip as it was.
        if (((TopicView) getParent()).getTotalSelectedSize() >= maxSize && selected) {
            Toast.makeText(getContext(), "最多可添加" + maxSize + "个话题", Toast.LENGTH_SHORT).show();
        } else {
            setBackgroundResource(R.drawable.topic_bg_selected);
            setTextColor(Color.parseColor("#507daf"));
            topicSelected = true;
            TopicSelectEvent topicSelectEvent = new TopicSelectEvent();
            topicSelectEvent.setDataEntity(data);
            topicSelectEvent.setSlected(true);
            MyApplication.getBus().post(topicSelectEvent);
        }
    }

}
