/*
 * Adapter for a RecyclerView that lists red packets, with a summary header at position 0, one row
 * per list entry, and a load-state footer at the last position. setData replaces the mode, the
 * header data and the rows; addData appends rows; setFooterState changes the footer and redraws
 * only that position. Items are rebuilt in onBindViewHolder from the shared mode, dataBean,
 * dataList and footerState fields, so callers should update these through the setters, which also
 * notify the view. The Handler sends requests back to its owner: message 1 when the user picks the
 * other mode in the header dialog, and 1103 when the footer retry text is tapped.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.debounce.NoDoubleClickListener;

import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.BottomOptionDialog;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "RedPacketShareAdapter";
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Source of the header numbers; it is only replaced by a non-null entity in setData, and until
     * then the header is left as inflated.
     */
    public RedPacketShareEntity.DataBean dataBean;
    /**
     * Row data; the row at adapter position p reads index p - 1, because the header takes position
     * 0.
     */
    public List<RedPacketShareEntity.DataBean.ListBean> dataList;
    public int mode;//1：我收到的，2：我发出的

    /**
     * The three view-type values only need to differ from each other and match the cases in
     * onCreateViewHolder.
     */
    public static final int TYPE_FOOTER = 1203;

    public static final int TYPE_ITEM = 1204;

    public static final int TYPE_HEADER = 1205;

    /**
     * Starts at 1103, so the footer shows its progress bar before the first setFooterState call.
     */
    public int footerState = 1103;
    /**
     * Built on the first tap of the header and then reused; its listeners read mode when clicked,
     * so they stay correct after setData changes the mode.
     */
    public BottomOptionDialog shareDialog;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.dataList = new ArrayList<>();
    }

    /**
     * The mode is stored even when entity is null, but then nothing is cleared or redrawn until
     * the next notify. A null or empty list clears the rows, leaving only the header and footer.
     */
    public void setData(int m, RedPacketShareEntity.DataBean entity) {
        this.mode = m;
        if (entity != null) {
            dataBean = entity;
            dataList.clear();
            if (entity.getList() != null && entity.getList().size() > 0) {
                dataList.addAll(entity.getList());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without touching mode or header data; null is ignored, while an empty list still
     * triggers a full redraw.
     */
    public void addData(List<RedPacketShareEntity.DataBean.ListBean> pindaoRecommendBeanList) {
        if (pindaoRecommendBeanList != null) {
            dataList.addAll(pindaoRecommendBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * The footer is always the last position, getItemCount() - 1 = dataList.size() + 1, so only
     * that holder is rebound.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Two extra positions for header and footer, so the count is at least 2 even with no data;
        // for example, 3 rows give 5 positions with the footer at 4.
        return dataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first; with an empty list the count is 2, so position 1 is the
        // footer and no item type is returned.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (dataBean != null) {//头部渲染
                headerViewHolder.moneyText.setText(dataBean.getSum());
                // Only mode 1 gets the received texts; 2 and any other value, including the
                // default 0, get the sent texts.
                if (mode == 1) {
                    headerViewHolder.sendTopText.setText("共收到");
                    SpanUtils spanUtils = new SpanUtils().append("共收到").append(dataBean.getNum());
                    spanUtils.foregroundColor = context.getResources().getColor(R.color.color_ec4348);
                    headerViewHolder.sendTopText.setText(spanUtils.append("个红包").create());
                    headerViewHolder.sendRightText.setText("我收到的");
                } else {
                    SpanUtils spanUtils = new SpanUtils().append("共发出").append(dataBean.getNum());
                    spanUtils.foregroundColor = context.getResources().getColor(R.color.color_ec4348);
                    headerViewHolder.sendTopText.setText(spanUtils.append("个红包").create());
                    headerViewHolder.sendRightText.setText("我发出的");
                }
                // Each click registers a new settings observer; when settings arrive, it opens the
                // web activity with the rank URL under the "url" extra, whatever the boolean says.
                headerViewHolder.lookRankText.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View view) {
                        BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                            @Override
                            public void onBaseSettingReceived(boolean b) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", BaseSettingUtils.getInstance().getRedPackageRankUrl());
                                Intent intent = new Intent(context, SystemWebviewActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
                headerViewHolder.sendLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Creating the dialog only once keeps repeated taps from stacking new
                        // dialogs and listeners.
                        if (shareDialog == null) {
                            shareDialog = new BottomOptionDialog(context);
                            shareDialog.setTexts("我收到的", "我发出的");
                            shareDialog.setListeners(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The first option matches mode 1, so message 1 is sent only
                                    // when switching away from the current mode; picking the
                                    // current mode just closes the dialog.
                                    if (mode != 1) {
                                        handler.sendEmptyMessage(1);
                                    }
                                    shareDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The second option matches mode 2 and follows the same rule
                                    // as the first.
                                    if (mode != 2) {
                                        handler.sendEmptyMessage(1);
                                    }
                                    shareDialog.dismiss();
                                }
                            });
                        }
                        shareDialog.show();
                    }
                });
            }
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Offset by one for the header; positions that reach here lie between 1 and
            // dataList.size(), so the index is in range.
            RedPacketShareEntity.DataBean.ListBean itemData = dataList.get(position - 1);
            if (itemData != null) {
                itemViewHolder.userNameText.setText(itemData.getTitle());
                itemViewHolder.timeText.setText(itemData.getTime());
                itemViewHolder.moneyText.setText(itemData.getRead_amt());
                // The state text shows only in mode 2 when it is non-empty; the GONE branch
                // matters because recycled holders keep visibility from their last bind.
                if (mode == 2 && !TextUtils.isEmpty(itemData.getState())) {
                    itemViewHolder.luckText.setVisibility(View.VISIBLE);
                    itemViewHolder.luckText.setText(itemData.getState());
                } else {
                    itemViewHolder.luckText.setVisibility(View.GONE);
                }
                // Type 1 shows the pin icon; every other type hides it, again so a recycled row
                // does not keep an old icon.
                if (itemData.getType() == 1) {//置顶
                    itemViewHolder.pinIcon.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.pinIcon.setVisibility(View.GONE);
                }
                // The listener captures this bind's itemData and is replaced on each rebind, so a
                // recycled row opens its current link.
                itemViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UrlRouter.openLinkWithLogin(context, itemData.getDirect(), false);
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the three types from getItemViewType reach here; any other value is logged and null
        // is returned.
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.item_red_packet_share, parent, false));
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_packet_share_header, parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }

    }

    /**
     * Holds the header views so binding does not repeat the findViewById lookups.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView sendTopText;
        public TextView moneyText;
        public TextView sendRightText;
        public LinearLayout sendLayout;
        public TextView lookRankText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            sendTopText = itemView.findViewById(R.id.tv_send_top);
            moneyText = itemView.findViewById(R.id.tv_money);
            sendRightText = itemView.findViewById(R.id.tv_send_right);
            sendLayout = itemView.findViewById(R.id.ll_send_me);
            lookRankText = itemView.findViewById(R.id.tv_look_paihang);
        }
    }

    /**
     * Holds one row's views; rootLayout takes the click that opens the row's link.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public TextView userNameText;
        public TextView timeText;
        public TextView moneyText;
        public TextView luckText;
        public ImageView pinIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cl_root);
            userNameText = itemView.findViewById(R.id.tv_user_name);
            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_user_money);
            luckText = itemView.findViewById(R.id.tv_luck);
            pinIcon = itemView.findViewById(R.id.iv_pin);
        }
    }

    /**
     * Holds the footer views, which updateFooter switches between according to footerState.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView againText;
        public TextView loadMoreText;
        public LinearLayout footerLayout;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    // 1103: loading, 1104: load more, 1105: no more, 1106: retry
    private void updateFooter(RecyclerView.ViewHolder holder) {
        // Called only from the footer branch of onBindViewHolder, so the holder is always a
        // FooterViewHolder.
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        // Every branch sets all four views, so a rebound footer never keeps the previous state's
        // visibility; an unrecognised state hides all of them.
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                // The listener is attached only in the retry state, but it stays on the view
                // afterwards; it cannot be tapped then because the other states hide againText.
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the same value as the loading state so the owner can restart
                        // loading; the owner is expected to call setFooterState in response.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
        }
    }

}
