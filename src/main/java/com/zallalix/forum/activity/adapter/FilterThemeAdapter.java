/*
 * Lists theme types as letter-spaced labels and highlights any whose select flag is set. Tapping a
 * label sets that theme's flag and posts an ErrorInfo on the application bus, with the theme's
 * typeid as code and "THEME_CHANGE" as message.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import forum.model.ErrorInfo;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.TextSpaceView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class FilterThemeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter owns this list. setThemes copies the entries in, so the caller's list object is
     * not kept, but the TypesBean items themselves are shared.
     */
    public List<TypesBean> themes;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        themes = new ArrayList<>();
    }

    public void setThemes(List<TypesBean> themeList){
        themes.clear();
        themes.addAll(themeList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;

        final TypesBean theme = themes.get(position);
        ((ThemeViewHolder) holder).nameView.setText(theme.getTypename());
        viewHolder.nameView.setSpacing(4);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this theme's flag is set, and nothing is refreshed here, so the highlight
                // shows only after the row is bound again.
                theme.setSelect(true);
                // The code given to the constructor is replaced by the theme's typeid before the
                // event is posted.
                ErrorInfo errorInfo = new ErrorInfo(0);
                errorInfo.code = theme.getTypeid();
                errorInfo.message = "THEME_CHANGE";
                MyApplication.getBus().post(errorInfo);
            }
        });
        // Both branches set the text color and the background, so a recycled row never keeps an
        // earlier highlight. Resource 0 removes the background.
        if (theme.isSelect()) {
            viewHolder.nameView.setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextSpaceView nameView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextSpaceView) itemView.findViewById(R.id.tv_name);
        }
    }
}
