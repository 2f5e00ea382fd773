/*
 * Renders each TypesBean as a label whose look follows that bean's own isSelect flag, and reports
 * a tap as the view plus its adapter position. The adapter never changes the flags itself. The
 * listener must update them in the shared list and notify the adapter before a tap shows as a
 * selection.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.labelLayout.SingleLabelTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.List;

/**
 * The theme labels of the publish form: each type is a label, the selected one in the main
 * colour; a tap hands the label and its position to the listener, which keeps the selection.
 */
public class ThemeClassifyAdapter extends RecyclerView.Adapter<ThemeClassifyAdapter.ThemeViewHolder> {

    public Context context;
    public List<TypesBean> types;
    public OnItemSelectListener onItemSelectListener;

    public ThemeClassifyAdapter(Context context, List<TypesBean> types) {
        this.context = context;
        this.types = types;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        // types must not be null. It is held by reference and shared with the listener that
        // changes its flags.
        return types.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(final ThemeViewHolder holder, int position) {
        TypesBean type = types.get(position);
        holder.label.setText(type.getTypename());
        // Both branches set the text colour and the background on every bind, so a recycled label
        // never keeps the other state's look. The selected colour is the skin's main colour from
        // ConfigHelper and follows the theme; the unselected colour is a fixed resource.
        if (type.isSelect()) {
            holder.label.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.label.setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, R.color.label_unselected));
            holder.label.setBackgroundResource(R.drawable.label_unselected);
        }
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // The position is read at tap time and can be NO_POSITION (-1) while the row
                    // is being removed.
                    onItemSelectListener.onItemSelected(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelected(View view, int position);
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public SingleLabelTextView label;

        public ThemeViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.ltv_theme);
        }
    }
}
