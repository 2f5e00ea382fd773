/*
 * Shows a user's tag groups as a row of small labels with rounded, colored backgrounds. Each
 * label's color comes from its entry, with a grey fallback. A null entry in the last slot shows an
 * icon instead of a label. setGroups replaces the list and redraws every row, and a null list
 * shows no items.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.miterix.utilslibrary.DensityUtils;

import java.util.List;

public class PersonLevelAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * May be null, and entries may be null as well.
     */
    public List<UserTagEntity.GroupsBean> groups;

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setGroups(List<UserTagEntity.GroupsBean> groups) {
        this.groups = groups;
        // Redraws every row, since the list can change completely.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        UserTagEntity.GroupsBean bean = groups.get(position);
        // a null last entry shows the icon instead of a tag
        if (position == groups.size() - 1 && bean == null) {
            holder1.iv.setVisibility(View.VISIBLE);
            holder1.tv.setVisibility(View.GONE);
        } else if (bean != null) {
            holder1.tv.setVisibility(View.VISIBLE);
            holder1.iv.setVisibility(View.GONE);
            holder1.tv.setText(bean.getText());
            // Each bind makes a new drawable, so rows never share one color object.
            GradientDrawable drawable = new GradientDrawable();
            int color;
            try {
                // Color.parseColor takes strings such as "#RRGGBB" or "#AARRGGBB". Null or empty
                // skips parsing and uses the grey.
                if (!TextUtils.isEmpty(bean.getBgcolor())) {
                    color = Color.parseColor(bean.getBgcolor());
                } else {
                    color = context.getResources().getColor(R.color.color_bbbbbb);
                }
            } catch (Exception e) {
                e.printStackTrace();
                color = context.getResources().getColor(R.color.color_bbbbbb);
            }
            drawable.setColor(color);
            // A 3dp corner radius, converted to pixels by DensityUtils.
            drawable.setCornerRadius(DensityUtils.dp2px(context, 3.0F));
            holder1.tv.setBackground(drawable);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_level, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_level_person)
        TextView tv;
        @BindView(R.id.iv_level_person)
        ImageView iv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv and iv through the binding class, which throws if either id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
