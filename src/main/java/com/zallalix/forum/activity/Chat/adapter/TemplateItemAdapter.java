/*
 * Lists the key/value settings of a service push template, one row per setting. Each bind appends
 * a full-width colon to the key, runs key and value through SmileUtils.getSmiledText with the same
 * color resource, and sets the results as spannable text.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.SmileUtils;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TemplateItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public LayoutInflater inflater;
    public Context context;

    public List<ServicePushTemplateEntity.Setting> settings = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes show up
     * on the next bind.
     */
    public void setData(List<ServicePushTemplateEntity.Setting> settingList) {
        this.settings = settingList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        TextView keyTxt = (TextView) holder.getView(R.id.tv_key);
        TextView valueTxt = (TextView) holder.getView(R.id.tv_value);
        ServicePushTemplateEntity.Setting setting = settings.get(position);

        // The colon is added before the smiley pass, so it is styled along with the key text.
        SpannableStringBuilder spannable = SmileUtils.getSmiledText(context, setting.getSetKey() + "：", keyTxt, R.color.color_15bfff);
        keyTxt.setText(spannable, TextView.BufferType.SPANNABLE);

        SpannableStringBuilder valueSpannable = SmileUtils.getSmiledText(context, setting.getSetValue(), valueTxt, R.color.color_15bfff);
        valueTxt.setText(valueSpannable, TextView.BufferType.SPANNABLE);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder finds tv_key and tv_value in this layout through
        // BaseViewHolder.getView.
        return new BaseViewHolder(inflater.inflate(R.layout.item_service_push_template_setting, parent, false));
    }
}
