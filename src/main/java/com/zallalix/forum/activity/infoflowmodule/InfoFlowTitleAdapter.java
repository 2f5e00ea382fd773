/*
 * Shows a module title as a single full-width row. The constructor keeps the context and the title
 * model, onCreateViewHolder inflates infoflow_top_title, and each bind copies model.title into the
 * row's title TextView. getModuleData hands the same model back to the delegate adapter.
 */
package com.zallalix.forum.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;

public class InfoFlowTitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, InfoFlowTitleAdapter.TitleViewHolder> {

    public InfoFlowTitleModelEntity model;
    public Context context;

    public InfoFlowTitleAdapter(Context context, InfoFlowTitleModelEntity model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // A fixed view type, so every title row shares one kind of view holder.
        return 999999;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Laid out as a plain vertical run, with no sticky or grid behavior.
        return new LinearLayoutHelper();

    }

    @Override
    public InfoFlowTitleModelEntity getModuleData() {
        return model;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.infoflow_top_title, parent, false);
        return new InfoFlowTitleAdapter.TitleViewHolder(v);
    }

    @Override
    public void onQfBindViewHolder(@NonNull InfoFlowTitleAdapter.TitleViewHolder viewHolder, int position, int offsetTotal) {
        // The title is read on each bind, so a changed model shows up on the next bind.
        viewHolder.titleView.setText(model.title);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
        }
    }

}
