/*
 * Lists blacklisted users with a trailing footer row and lets each row toggle the user in or out
 * of the blacklist through a server call. The list always has one more row than entries; the last
 * row is the footer, drawn from footerState, which the owner sets through setFooterState as pages
 * arrive through addItems. A row's button calls addToBlackList or removeFromBlackList depending on
 * the entry's remove flag. Either method shows the shared progress dialog, sends the request
 * through BlacklistHelper, and on success flips the flag and redraws. A retry tap on the footer
 * goes back to the owner through the Handler given to the constructor.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.BlackListEntity;
import com.cyrofen.base.util.AvatarLoader;

import java.util.ArrayList;
import java.util.List;

import app.blacklist.BlacklistHelper;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import retrofit2.Call;

public class BlackListAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ITEM = 0; // 中间正常内容
    public static final int TYPE_FOOTER = 1; // 底部加载更多

    // 底部加载更多状态 5:数据加载中 6:展示加载更多 7:数据全部加载完毕 8:加载失败
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_ERROR = 8;
    /**
     * Starts at STATE_LOADING so the footer shows the spinner before the first page arrives.
     * Values outside 5 to 8 match no case in bindFooter and leave the footer views as they were
     * last drawn.
     */
    public int footerState = STATE_LOADING;

    public Context context;
    public List<BlackListEntity.BadMan> blackList;

    public ProgressDialog progressDialog;

    public BlacklistHelper apiClient;
    public Handler handler;

    /**
     * Builds the one progress dialog that both toggle methods reuse, centred and with a horizontal
     * margin; when the dialog has no window, only the spinner style is set.
     */
    public BlackListAdapter(Context context, Handler mHandler) {
        this.context = context;
        this.handler = mHandler;
        blackList = new ArrayList<>();
        apiClient = new BlacklistHelper(0);
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);

            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            // params 为Window.LayoutParams 类型
            if (params != null) {
                params.horizontalMargin = 0.4f;
            }
            progressDialog.getWindow().setAttributes(params);
        }

    }

    /**
     * Empties the entries but keeps the footer, so getItemCount drops to 1.
     */
    public void clear() {
        blackList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer: with 3 entries there are 4 rows, positions 0 to 2 are users and
        // position 3 is the footer.
        return blackList.size() + 1;
    }


    /**
     * Only the last position is TYPE_FOOTER; with 3 entries, position 3 gives 3 + 1 == 4, and
     * every other position gives TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }

    }


    /**
     * Appends a page of entries, and an empty page is ignored. The footer state is not touched
     * here, so the caller sets it separately through setFooterState.
     */
    public void addItems(List<BlackListEntity.BadMan> items) {
        if (items.size() > 0) {
            int tempPos = blackList.size();
            // From an empty list a full redraw is used. Otherwise only the new range is announced:
            // 10 entries plus 5 new ones inserts rows 10 to 14, and the footer moves to 15.
            if (tempPos == 0) {
                blackList.addAll(items);
                notifyDataSetChanged();
            } else {
                blackList.addAll(blackList.size(), items);
                // Every added item is announced, from the old size, which is where the footer used
                // to be.
                notifyItemRangeInserted(tempPos, items.size());
            }
        }
    }

    /**
     * The holder must be a FooterViewHolder, or the cast throws. Each state makes one footer view
     * visible, except STATE_NO_MORE, which hides all four and leaves an empty footer row.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder viewHolder = (FooterViewHolder)holder;
        switch (footerState) {
            case STATE_LOADING:  // 正在加载
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE: // 显示加载更多
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE: // 数据加载完毕,没有更多了
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR: // 加载失败,显示重试
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry tap loads nothing itself: it posts message 1204 to the owner's
                // handler, and the owner decides what follows.
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 加入黑名单
     */
    public final void addToBlackList(long user_id, String hxId, final int position) {
        // The request goes out with action "0" and user_id as a decimal string. A dialog already
        // showing is dismissed and shown again with this message, so the one shared dialog
        // reflects the latest call.
        progressDialog.setMessage("正在加入黑名单...");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        //加入黑名单
        apiClient.updateBlacklist("0", user_id + "", new ApiCallback<BaseEntity<Void>>() {
            // Closes the shared dialog; the success and failure branches below leave it alone.
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorNo) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> info, int errorNo) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> info) {
                try {
                    // Only ret 0 updates the entry; setting remove to false makes the row show the
                    // remove drawable again on the redraw.
                    if (info.getRet() == 0) {
                        Toast.makeText(context, "加入成功", Toast.LENGTH_SHORT).show();
                        blackList.get(position).setRemove(false);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 移出黑名单
     */
    public final void removeFromBlackList(long user_id, String hxId, final int position) {
        // Mirrors addToBlackList with action "1", using the same dialog and helper.
        progressDialog.setMessage("正在移出黑名单...");
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        apiClient.updateBlacklist("1", user_id + "", new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorNo) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> info, int errorNo) {
                Toast.makeText(context, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> info) {
                try {
                    Toast.makeText(context, "移出成功", Toast.LENGTH_SHORT).show();
                    // Marking the entry removed switches its button to the add drawable, so the
                    // next tap on that row calls addToBlackList.
                    blackList.get(position).setRemove(true);
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the footer row is rebound: with 3 entries, position 3 is refreshed and the user rows
     * are left alone.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position equals the entry index here because the footer is always the last row, never
        // the first.
        if (holder instanceof ItemViewHolder) {
            final BlackListEntity.BadMan badMan = blackList.get(position);
            // 展示头像和昵称
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            AvatarLoader.loadAvatar(itemHolder.head, Uri.parse(badMan.getAvatar()));
            itemHolder.txNickname.setText(badMan.getNickname());
            // remove true means the user is currently out of the blacklist, so the button offers
            // to add them back; false offers removal.
            if (badMan.isRemove()) {
                itemHolder.btnRemove.setBackgroundResource(R.drawable.selector_add_black);
            } else {
                itemHolder.btnRemove.setBackgroundResource(R.drawable.selector_remove_black);
            }
            // The click reads badMan.isRemove() at tap time, so after a redraw flips the flag, the
            // same button switches action. A null hx_id is passed as an empty string.
            itemHolder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (badMan.isRemove()) {
                        addToBlackList(badMan.getUser_id(), badMan.getHx_id() != null ? badMan.getHx_id() : "", position);
                    } else {
                        removeFromBlackList(badMan.getUser_id(), badMan.getHx_id() != null ? badMan.getHx_id() : "", position);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any viewType other than TYPE_ITEM yields a footer holder.
        if (viewType == TYPE_ITEM) {
            // 这里加载具体的ItemView
            view = LayoutInflater.from(context).inflate(R.layout.item_black_list,
                    parent, false);
            return new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_footer,
                    parent, false);
            return new FooterViewHolder(view);
        }
    }


    /**
     * item holder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.tx_nickname)
        TextView txNickname;
        @BindView(R.id.btn_remove)
        ImageButton btnRemove;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // BlackListAdapter$ItemViewHolder_ViewBinding; the fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * footer holder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadMore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Fills the footer fields through BlackListAdapter$FooterViewHolder_ViewBinding, which
            // bindFooter relies on.
            ButterKnife.bind(this, itemView);
        }
    }


}
