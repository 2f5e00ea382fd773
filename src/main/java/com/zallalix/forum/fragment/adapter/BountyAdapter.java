/*
 * Binds wallet balance records into rows showing the title, date, amount and balance, plus an
 * optional tips line. An amount containing "-" is coloured with color_222222, and any other amount
 * with color_FFB648. Rows with a positive id show an arrow, and a tap opens
 * MyAssetBalanceDetailActivity with that id as "asset_detail_id".
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;
import com.zallalix.forum.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.zallalix.forum.entity.my.MyAssetBalanceEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class BountyAdapter extends BaseQuickAdapter<MyAssetBalanceEntity.MyAssetBalanceData, BaseViewHolder> {
    public BountyAdapter(@Nullable List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        super(R.layout.item_bounty_item,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyAssetBalanceEntity.MyAssetBalanceData item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getDate());
        helper.setText(R.id.tv_price,item.getAmount());
        helper.setText(R.id.tv_balance,item.getBalance());
        TextView tvTips = helper.getView(R.id.tv_tips);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // A "-" anywhere in the text counts. Example: "-10.00" uses color_222222, while "+5.00" or
        // "5.00" uses color_FFB648.
        if (item.getAmount().contains("-")){
            TextColorUtil.setTextColor(mContext,R.color.color_222222,tvPrice);
        } else {
            TextColorUtil.setTextColor(mContext,R.color.color_FFB648,tvPrice);
        }
        if (!TextUtils.isEmpty(item.getTips())) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(item.getTips());
        } else {
            tvTips.setVisibility(View.GONE);
        }
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // The arrow and the click share the same id > 0 rule. The listener below checks it again,
        // so a tap on a row with id 0 or less does nothing.
        if (item.getId() > 0) {
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getId() > 0) {
                    Intent intent = new Intent(mContext, MyAssetBalanceDetailActivity.class);
                    intent.putExtra("asset_detail_id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
