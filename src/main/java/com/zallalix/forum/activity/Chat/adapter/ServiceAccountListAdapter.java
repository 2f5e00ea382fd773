/*
 * Lists service accounts with avatar and username, and opens a chat with the tapped account. The
 * backing list is created once in the constructor and after that is only cleared or filled, so
 * data is never null. updateData either appends a page or replaces all rows, and every change
 * redraws the whole list.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.EnterServiceListEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceAccountListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    public List<EnterServiceListEntity.DataEntity> data;

    public ServiceAccountListAdapter(Context context) {
        this.context = context;
        // data has no initializer, so this check always creates the list during construction.
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * isLoadMore true appends and false replaces; a null datas adds nothing, so with 10 rows a
     * load-more of 5 gives 15, while a refresh with null leaves 0.
     */
    public void updateData(List<EnterServiceListEntity.DataEntity> datas, boolean isLoadMore) {
        if (isLoadMore) {
            if (datas != null) {
                this.data.addAll(datas);
            }
        } else {
            data.clear();
            if (datas != null) {
                this.data.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it show only after the adapter is
     * notified.
     */
    public List<EnterServiceListEntity.DataEntity> getData() {
        return data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        final EnterServiceListEntity.DataEntity entity = data.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        AvatarLoader.loadImage(ivAvatar, entity.getAvatar());
        entity.getAvatar();
        tvName.setText(entity.getUsername());
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat with the uid, username and avatar of the entity bound to this
                // row.
                NavigationUtils.openChat(context,entity.getUid(),entity.getUsername(),entity.getAvatar());
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_account_list, parent, false);
        return new BaseViewHolder(view);
    }
}
