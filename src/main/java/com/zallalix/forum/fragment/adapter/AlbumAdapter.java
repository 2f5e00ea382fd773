/*
 * Lists a user's album as dated rows of photos, with exactly one footer row after them.
 * getItemCount adds one to the data size, and getItemViewType marks that last position as the
 * footer. footerState selects which footer widgets are visible. The retry and load-more views both
 * call tryAgainListener, so the host loads the next page and then calls appendData and
 * setFooterState. Tapping a photo fills PhotoSeeAndSaveActivity's static photoList with every row
 * and opens it at that photo's index counted across all rows. getLastItemSideId gives the side_id
 * of the last photo loaded.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.wedgit.AlbumLayout.AlbumLayout;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.pai.UserAlbumEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {
    public Context context;
    public int uid;
    public String footerMessage;
    /**
     * Footer modes used in onBindViewHolder: 0 hides everything, 1 shows the progress bar, 2 shows
     * the end state, 3 shows retry, and 4 shows load-more. The default of 1 shows a spinner before
     * the first page arrives.
     */
    public int footerState = 1;

    public static int TYPE_ITEM = 0;
    public static int TYPE_FOOTER = 1;
    /**
     * Typed as UserDynamicAdapter's listener, not the nested TryAgainListener declared at the
     * bottom of this class.
     */
    public UserDynamicAdapter.OnTryAgainListener tryAgainListener;
    public List<UserAlbumEntity.DataEntity> dataList=new ArrayList<>();

    public AlbumAdapter(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty album still has one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rows the count is 4, so positions 0 to 2 are items and position 3 is the
        // footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void appendData(List<UserAlbumEntity.DataEntity> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setTryAgainListener(UserDynamicAdapter.OnTryAgainListener tryAgainListener) {
        this.tryAgainListener = tryAgainListener;
    }

    /**
     * Does not notify the RecyclerView. The screen catches up on the next setData, appendData or
     * setFooterState call.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * Example: if the last row has attachments with side ids 7 and 9, this returns 9. With no
     * rows, or a last row with no attachments, it returns 0.
     */
    public int getLastItemSideId() {
        int sideId = 0;
        if (dataList.size() > 0) {
            if (dataList.get(dataList.size() - 1).getAttaches().size() > 0) {
                List<AttachesEntity> attaches = dataList.get(dataList.size() - 1).getAttaches();
                if (attaches.size() > 0) {
                    sideId = attaches.get(attaches.size() - 1).getSide_id();
                }
            }
        }
        return sideId;
    }

    public void setFooterMessage(String msg) {
        this.footerMessage = msg;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The label text is reset on every bind, even though it is visible only in state 4.
            footerViewHolder.loadMoreView.setText("加载更多");

            switch (footerState) {
                case 0:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    // In state 2 a non-empty footerMessage is shown in the permission layout;
                    // otherwise the plain no-more view appears. This branch leaves loadMoreView as
                    // it was.
                    if (!StringUtils.isEmpty(footerMessage)) {
                        footerViewHolder.permissionLayout.setVisibility(View.VISIBLE);
                        footerViewHolder.messageView.setText(footerMessage);
                        footerViewHolder.noMoreView.setVisibility(View.GONE);
                    } else {
                        footerViewHolder.permissionLayout.setVisibility(View.GONE);
                        footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    }

                    break;
                case 3:
                    //加载失败
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.retryView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.permissionLayout.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    break;
            }

            // Both click handlers are replaced on every bind and call the same callback, so retry
            // and load-more lead to one reload path.
            footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tryAgainListener != null) {
                        tryAgainListener.OnTryAgain();
                    }
                }
            });

            footerViewHolder.loadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tryAgainListener != null) {
                        tryAgainListener.OnTryAgain();
                    }
                }
            });

        } else { // item view
            AlbumItemViewHolder albumItemViewHolder = (AlbumItemViewHolder) holder;
            // position indexes dataList directly because the footer is always after the last data
            // row.
            UserAlbumEntity.DataEntity data = dataList.get(position);
            albumItemViewHolder.dateView.setText(data.getDateline());
            albumItemViewHolder.albumLayout.setAttaches(data.getAttaches());
            albumItemViewHolder.albumLayout.setOnAlbumClickListener(new PositionClickListener() {
                @Override
                public void onClick(int picPosition) {
                    Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("fromalbum", true);
                    // The static list is shared with the viewer. It is cleared first, so it holds
                    // only this adapter's rows and is not appended to earlier ones.
                    PhotoSeeAndSaveActivity.photoList.clear();
                    PhotoSeeAndSaveActivity.photoList.addAll(dataList);
                    // Counts the photos in all earlier rows. Example: rows with 3 and 2 photos, a
                    // tap on picPosition 1 in row 2 gives pos 5 and an extra of 6.
                    int pos = 0;
                    for (int i = 0; i < position; i++) {
                        pos += dataList.get(i).getAttaches().size();
                    }
                    //点击图片以后，查看原图预览，默认是点击的当前position的图片，再取整个图片列表偏移的pos
                    //当前position的图片现在是图片组的第几张图片
                    intent.putExtra("position", pos + picPosition);
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout, so the cast in onBindViewHolder
        // matches the holder created here.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_person_album, parent, false);
            return new AlbumItemViewHolder(view);
        }
    }

    /**
     * Replaces all rows and refreshes the whole list.
     */
    public void setData(List<UserAlbumEntity.DataEntity> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The full refresh rebinds the footer so the new mode becomes visible.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public class AlbumItemViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public AlbumLayout albumLayout;
        public View rootView;

        public AlbumItemViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            bindViews();
        }

        /**
         * The views are looked up once per holder and reused on every rebind.
         */
        public final void bindViews() {
            dateView = rootView.findViewById(R.id.tv_date);
            albumLayout = rootView.findViewById(R.id.albumLayout);

        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView loadMoreView;

        public ProgressBar progressBar;

        public TextView retryView;

        public TextView noMoreView;
        public RelativeLayout permissionLayout;
        public TextView messageView;

        /**
         * Caches every footer widget so the state switch only toggles visibility.
         */
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            progressBar = itemView.findViewById(R.id.pro_footer);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            permissionLayout = itemView.findViewById(R.id.ll_permission_msg);
            messageView = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface TryAgainListener {

        void OnTryAgain();

    }

}
