/*
 * Shows recommended keywords as tappable rows, and each row passes its keyword text to an optional
 * listener. setKeyWords swaps in a new list and redraws. setClickListener should be called before
 * rows are bound, because the listener is attached during binding.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.chat.RecommendListEntity;

import java.util.List;

public class RecommendKeysAdapter extends RecyclerView.Adapter<RecommendKeysAdapter.KeyWordViewHolder> {

    public Context context;
    public OnKeyWordClickListener clickListener;
    public List<RecommendListEntity.KeyWordEntity> keyWords;

    public RecommendKeysAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setKeyWords supplies a non-null list.
        return keyWords == null ? 0 : keyWords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull KeyWordViewHolder holder, int position) {
        // Rows whose name is null or empty get no text and no click listener in this method.
        String name = keyWords.get(position).getName();
        if (!TextUtils.isEmpty(name)) {
            holder.keyWordView.setText(name);
            // The listener is read at bind time, so rows bound before setClickListener have none
            // until they are bound again.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onKeyWordClick(name);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public KeyWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_key, parent, false));
    }

    public void setKeyWords(List<RecommendListEntity.KeyWordEntity> keyWords) {
        // Keeps the caller's list itself rather than a copy, and redraws every row.
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setClickListener(OnKeyWordClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyword);
    }

    public class KeyWordViewHolder extends BaseView {

        public TextView keyWordView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            // Looks up the keyword TextView through BaseView's getView.
            keyWordView = getView(R.id.tv_key_word);
        }
    }

}
