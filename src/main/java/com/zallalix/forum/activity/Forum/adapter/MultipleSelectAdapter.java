/*
 * Shows a flat list of MultiLevelEntity options in which several can be checked, up to maxCount.
 * The checked state lives in each entity's select flag and is mirrored by a tinted check icon. A
 * click recounts the checked entities over the whole list and refuses a new check once the cap is
 * reached. Otherwise it flips the flag and the icon and posts a PublishFormState with kind
 * "mu_select" on the application bus, so receivers can read the choice back from the shared items
 * list.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import forum.model.PublishFormState;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectAdapter extends RecyclerView.Adapter {

    public List<MultiLevelEntity> items;
    /**
     * Cap on checked items. The value 0 means no limit, because the click handler skips the cap
     * test when maxCount is 0.
     */
    public int maxCount;
    public Context context;


    public MultipleSelectAdapter(Context c, List<MultiLevelEntity> data, int max) {
        this.items = data;
        this.context = c;
        this.maxCount = max;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mu_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SelectViewHolder viewHolder = (SelectViewHolder) holder;
        final MultiLevelEntity item = items.get(position);
        if (StringUtils.isEmpty(item.getContent())) {
            viewHolder.textView.setText("");
        } else {
            viewHolder.textView.setText(item.getContent());
        }
        // Tints the check mark with the main color from ConfigHelper on every bind, so each row
        // matches the current skin color.
        viewHolder.checkIcon.setColorFilter(ConfigHelper.getColorMainInt(context));
        // The icon is set from the flag on every bind, so a recycled row never shows a stale check
        // mark.
        if (item.isSelect()) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Recounts on every click instead of keeping a counter, so the count always
                // matches the flags now in the list.
                ArrayList list = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        list.add(items.get(i));
                    }
                }
                // With maxCount 3 and three already selected, a click on an unselected row is
                // refused; a selected row can still be deselected.
                if (maxCount != 0 && !item.isSelect()) {
                    if (maxCount == list.size()) {
                        Toast.makeText(context, "最多选择" + maxCount + "个", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Reads the icon's visibility as the current state. This works because bind and
                // this handler always set the icon and the flag together.
                if (viewHolder.checkIcon.getVisibility() == View.GONE) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    item.setSelect(true);
                } else {
                    viewHolder.checkIcon.setVisibility(View.GONE);
                    item.setSelect(false);
                }
                // The event carries only its kind; receivers learn the new selection from the
                // entities themselves.
                PublishFormState state = new PublishFormState(0);
                state.eventKind = "mu_select";
                MyApplication.getBus().post(state);
            }
        });
    }


    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public RelativeLayout contentLayout;
        public ImageView checkIcon;

        public SelectViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.ll_select_content);
            checkIcon = view.findViewById(R.id.iv_select);
            textView = view.findViewById(R.id.tv_content);

        }
    }
}
