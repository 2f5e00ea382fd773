/*
 * Lists balance detail rows as title and amount text pairs, one row per entry, with a single view
 * type. The list is null, and the count is zero, until setData supplies entries; setData reverses
 * the entries in place and keeps that same list. Binding fills the title from each entry's key and
 * the amount from its val.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.wallet.MyAssetBalanceDetailEntity;

import java.util.Collections;
import java.util.List;

public class BalanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * Null until setData is called; getItemCount reports 0 in that state.
     */
    public List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> details;

    public BalanceDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (details == null) return 0;
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BalanceHolder balanceHolder = (BalanceHolder) holder;
            // Rows are shown in the reversed order that setData produced.
            MyAssetBalanceDetailEntity.MyAssetBalanceDetailData data = details.get(position);
            balanceHolder.getTitleText().setText(data.getKey());
            balanceHolder.getAmountText().setText(data.getVal());
        }catch (Exception e){

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BalanceHolder(inflater.inflate(R.layout.item_balance_detail, parent, false));
    }

    public void setData(List<MyAssetBalanceDetailEntity.MyAssetBalanceDetailData> details) {
        // Reverses the caller's list in place and keeps it, not a copy; for example, [a, b, c] is
        // shown as c, b, a, and passing the same list again flips it back.
        Collections.reverse(details);
        this.details = details;
        notifyDataSetChanged();
    }

    public class BalanceHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView amountText;

        public BalanceHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_amount_title);
            amountText = itemView.findViewById(R.id.tv_amount);
        }

        public TextView getAmountText() {
            return amountText;
        }

        public TextView getTitleText() {
            return titleText;
        }
    }

}
