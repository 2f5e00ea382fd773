/*
 * A one-row module that inflates item_dongtai and fills its two text views from the entity's info:
 * a "#" plus the tid as title, and the like count. The entity, page id and tab id are public
 * fields set at construction. getItemEntity and getModuleData return the same entity.
 */
package com.quadalio.module.adapter.a_138;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.DongtaiItemEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

/**
 * One post of a dynamics (blend) list, module type 138: the post (tid) and its like count, the
 * count coloured while the user likes it. pageId and tabId are the list's, for its statistics.
 */
public class DongTaiItemAdapter extends QfModuleAdapter<DongtaiItemEntity, DongTaiItemAdapter.ItemViewHolder> {
    public Context context;
    public DongtaiItemEntity itemEntity;
    public int pageId;
    public int tabId;

    public DongTaiItemAdapter(Context context, DongtaiItemEntity itemEntity, int pageId, int tabId) {
        this.context = context;
        this.itemEntity = itemEntity;
        this.pageId = pageId;
        this.tabId = tabId;
    }

    public DongtaiItemEntity getItemEntity() {
        return itemEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 138;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dongtai, parent, false));
    }

    @Override
    public DongtaiItemEntity getModuleData() {
        return itemEntity;
    }

    @Override
    public void onQfBindViewHolder(@NonNull ItemViewHolder holder, int position, int offsetTotal) {
        DongtaiItemEntity.InfoEntity info = itemEntity.getInfo();
        // A null info leaves both views untouched.
        if (info == null) {
            return;
        }
        // For example, tid 1024 shows as "#1024".
        holder.titleText.setText("#" + info.getTid());
        // A null like count shows as 0, giving "赞 0"; a count of 12 gives "赞 12".
        holder.likeText.setText("赞 " + (info.getLike_num() == null ? "0" : info.getLike_num()));
        // Only is_like == 1 turns the count red; any other value, including 0, uses the grey.
        holder.likeText.setTextColor(info.getIs_like() == 1 ? Color.parseColor("#FF4B4B") : Color.parseColor("#666666"));
    }

    /**
     * Holds the two TextViews, looked up by id once per inflated layout, so binding does no
     * lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView likeText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_dongtai_title);
            likeText = itemView.findViewById(R.id.tv_dongtai_like);
        }
    }
}
