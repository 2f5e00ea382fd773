/*
 * A one-row module that shows a progress spinner while a tab's first page loads, and a retry text
 * after showRetry marks the load as failed. The failed flag, the retry listener and the position
 * live on the adapter and survive rebinding. Each change calls notifyDataSetChanged so the row
 * redraws. Tapping retry resets to the spinner before invoking the listener, so a later failure
 * needs another showRetry call.
 */
package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.cyrofen.base.module.base.QfModuleAdapter;

/**
 * Stands in a tab's feed while its first page loads; showRetry turns it into a "tap to retry"
 * row whose click goes to the given listener.
 */
public class PaiLoadingAdapter extends QfModuleAdapter<Integer, PaiLoadingAdapter.LoadingViewHolder> {
    public Context context;
    public boolean failed;
    public int retryPosition;
    public View.OnClickListener retryListener;

    public PaiLoadingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the position that getModuleData later returns, along with the listener the retry tap
     * will call.
     */
    public void showRetry(int position, View.OnClickListener retryListener) {
        this.failed = true;
        this.retryPosition = position;
        this.retryListener = retryListener;
        notifyDataSetChanged();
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
        return 121;
    }

    @NonNull
    @Override
    public LoadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_loading, parent, false));
    }

    @Override
    public Integer getModuleData() {
        return retryPosition;
    }

    @Override
    public void onQfBindViewHolder(@NonNull LoadingViewHolder holder, int position, int offsetTotal) {
        // The two views never show together: failed shows only the retry text, otherwise only the
        // spinner shows.
        holder.progressBar.setVisibility(failed ? View.GONE : View.VISIBLE);
        holder.retryText.setVisibility(failed ? View.VISIBLE : View.GONE);
        holder.retryText.setOnClickListener(v -> {
            // Resets and redraws first, so the spinner is visible while the listener starts the
            // reload; with a null listener the row just returns to spinning.
            failed = false;
            notifyDataSetChanged();
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView retryText;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
            retryText = itemView.findViewById(R.id.tv_retry);
        }
    }
}
