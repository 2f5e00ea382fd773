/*
 * Shows novels as one ModuleRowHolder row per book, with a tap routing to the book's read URL. It
 * is a plain RecyclerView adapter rather than a module adapter, so it binds through
 * onBindViewHolder. Its rows come only from what setData last copied in.
 */
package com.quadalio.module.adapter.a_2205;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.module.adapter.ModuleRowHolder;

import java.util.ArrayList;
import java.util.List;

import novel.NovelEntity;
import router.Router;

/**
 * Module 2205: novels, one row a book (its name and how often it was read); a tap opens it for
 * reading.
 */
public class NovelModuleAdapter extends RecyclerView.Adapter<ModuleRowHolder> {
    public enum ItemType {
        SEARCH_MODULE
    }

    private final Context context;
    private final ItemType itemType;
    /**
     * This list is owned here: setData copies entries into it, so later changes to the caller's
     * list do not show.
     */
    private final List<NovelEntity> novels = new ArrayList<>();

    public NovelModuleAdapter(Context context, ItemType itemType) {
        this.context = context;
        this.itemType = itemType;
    }

    public void setData(List<NovelEntity> list) {
        // Clearing before the null check means a null list empties the rows instead of keeping the
        // previous ones.
        novels.clear();
        if (list != null) {
            novels.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return novels.size();
    }

    @NonNull
    @Override
    public ModuleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleRowHolder holder, int position) {
        NovelEntity novel = novels.get(position);
        holder.bind(novel.getName(), novel.getCount());
        // The listener is set on every bind so that a recycled row routes to the novel it now
        // shows.
        holder.itemView.setOnClickListener(v -> Router.jump(context, novel.getReadUrl(), 0));
    }
}
