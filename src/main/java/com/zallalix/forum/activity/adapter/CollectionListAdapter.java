/*
 * Swipe-menu RecyclerView adapter for collection entries. Each entry row shows a hit count, a
 * tagged subject and an author, and one footer row at the end shows a load state. Rows are created
 * in two steps: onCreateContentView inflates the layout for the view type, and
 * onCompatCreateViewHolder wraps the resulting view in the matching holder. Tapping a row opens a
 * post screen chosen by the entry's source. deleteItem sends a delete request with a progress
 * dialog showing and removes the row when the reply's ret is 0. setFooterState stores one of the
 * STATE_ constants and refreshes the list so the footer shows that state.
 */
package com.zallalix.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.entity.collection.CollectionEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import callback.ApiCallback;
import com.cyrofen.base.util.DigitsUtils;
import app.dialog.ProgressDialogFactory;
import api.login.CollectionApi;
import network.ApiClient;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    public Context context;
    public Handler handler;
    public List<CollectionEntity.DataEntity> data;
    /**
     * Created in the constructor with a spinner style. deleteItem rebuilds it if it has been set
     * to null, since the field is public.
     */
    public ProgressDialog progressDialog;

    private LayoutInflater inflater;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    /**
     * Footer states read by onBindViewHolder. Each one makes exactly one of the progress bar,
     * retry, no-more and load-more views visible.
     */
    public static final int STATE_LOAD_MORE = 10;
    public static final int STATE_LOADING = 11;
    public static final int STATE_NO_MORE = 12;
    public static final int STATE_LOAD_FAILED = 13;
    /**
     * Starts at 1, which matches no STATE_ constant, so the footer keeps its layout's default
     * visibility until setFooterState is called.
     */
    private int footerState = 1;

    public CollectionListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // The adapter owns this list, and getItemCount adds one row to it for the footer.
        data = new ArrayList<>();
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        inflater = LayoutInflater.from(context);
    }

    /**
     * No change notice is sent here, so the view is refreshed only by a later notice, for example
     * one from setFooterState.
     */
    public void clear() {
        data.clear();
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to data.size() - 1 are entries, and position data.size() is the footer.
        if (position < data.size()) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new ViewHolder(realContentView);
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(realContentView);
            // Unknown types fall back to an entry row, matching the fallback in
            // onCreateContentView.
            default:
                return new ViewHolder(realContentView);
        }
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int i) {
        switch (i) {
            case VIEW_TYPE_ITEM:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, viewGroup, false);
            case VIEW_TYPE_FOOTER:
                return inflater.inflate(R.layout.item_footer, viewGroup, false);
            default:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, viewGroup, false);
        }
    }

    public void insertItems(List<CollectionEntity.DataEntity> items, int position) {
        // An empty list is ignored. Otherwise position must be from 1 to data.size() + 1, with 1
        // putting the items first, and afterwards every row is rebound.
        if (items.size() > 0) {
            data.addAll(position - 1, items);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // This guard stops a ViewHolder bound at the footer position from reading past the end
            // of the list.
            if (position < data.size()) {
                final CollectionEntity.DataEntity entity = data.get(position);
                viewHolder.tvReadNum.setText(entity.getHits());
                viewHolder.tvTitle.setText(DigitsUtils.getUserNameWithTags(context, true, viewHolder.tvTitle, entity.getSubject(), entity.getTags()));
                // entity is captured at bind time, so a tap opens the entry this row showed when
                // it was last bound.
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // source 0: forum post, source 1: pai post
                        switch (entity.getSource()) {
                            case 0:
                                Bundle bundle = new Bundle();
                                // The id is put in as a string: under the key tid here and under
                                // id in case 1. Any other source value ignores the tap.
                                bundle.putString("tid", entity.getTid() + "");
                                Intent intent = new Intent(context, SystemPostActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", entity.getTid() + "");
                                Intent intent1 = new Intent(context, PaiDetailActivity.class);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                                break;
                            default:
                                break;
                        }

                    }
                });
                viewHolder.tvUsername.setText(entity.getAuthor());
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each case sets all four views explicitly because holders are reused, so views shown
            // for an earlier state must be hidden again. tvFooterLoadAll and llFooter are not
            // touched.
            switch (footerState) {
                case STATE_LOAD_FAILED:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case STATE_LOAD_MORE:
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    footerViewHolder.proFooter.setVisibility(View.GONE);
                    footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Returning true consumes every touch on the footer row, so the row's own touch
            // handling never runs.
            footerViewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

            footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    public void deleteItem(final int position) {
        // The public field may have been cleared from outside, so the dialog is rebuilt before
        // use.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
        }
        progressDialog.setMessage("正在删除");
        progressDialog.show();
        // The tid and source are read when the call starts, for the entry at position. The same
        // position index is passed to removeItem later, when the reply arrives.
        ApiClient.getInstance().create(CollectionApi.class).deleteCollection(data.get(position).getTid(), data.get(position).getSource()).enqueue(new ApiCallback<BaseEntity>() {
            @Override
            public void onFail(Call<BaseEntity> call, Throwable t, int errorNo) {
                // On a failed call only the dialog is closed, and the row stays.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity model, int errorNo) {
                LogUtils.d("删除失败");
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity model) {
                // Only a ret of 0 removes the row and shows the success toast. The dialog is
                // closed in either case.
                if (model.getRet() == 0) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                    removeItem(position);
                }
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });

    }


    public void removeItem(int position) {
        data.remove(position);
        // A full refresh rebinds every row, including the footer, instead of a single-row removal
        // notice.
        notifyDataSetChanged();
    }

    public CollectionEntity.DataEntity getItem(int position) {
        // position must be below data.size(). The footer position has no entry, so asking for it
        // throws.
        return data.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.all_container)
        public LinearLayout all_container;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_read_num)
        public TextView tvReadNum;
        @BindView(R.id.divider)
        public View divider;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the @BindView fields from convertView. Every id must exist in the row layout,
            // or binding throws.
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Unlike ViewHolder, this is an inner class. Its six fields are filled by ButterKnife.bind
     * through CollectionListAdapter$FooterViewHolder_ViewBinding.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        public TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;

        public FooterViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }


    public boolean isNoMoreState() {
        // True only while the footer is set to STATE_NO_MORE.
        return footerState == STATE_NO_MORE;
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // A full refresh is used so the footer row is rebound with the new state at whatever
        // position it sits.
        notifyDataSetChanged();
    }


}
