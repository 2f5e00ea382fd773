/*
 * Shows one header row for a user's article list: the avatar, a title built from the username, and
 * the post count. PersonArticleAdapter creates it for its 999999 entry. Tapping the avatar opens
 * PersonHomeActivity for that user.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.cyrofen.base.entity.my.PayListEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.qfui.rlayout.RImageView;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class PersonArticleHeaderAdapter extends QfModuleAdapter<PayListEntity.DataEntity.UserEntity, PersonArticleHeaderAdapter.HeaderHolder> {

    public Context context;
    public PayListEntity.DataEntity.UserEntity user;

    public PersonArticleHeaderAdapter(Context context, PayListEntity.DataEntity.UserEntity user) {
        this.context = context;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        // There is exactly one header row, laid out by a plain LinearLayoutHelper.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the same code at every position; it matches the header entry type used in
        // PersonArticleAdapter.
        return 999999;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_person_article_header, parent, false);
        return new HeaderHolder(inflate);
    }

    @Override
    public PayListEntity.DataEntity.UserEntity getModuleData() {
        // Exposes the user given to the constructor as this module's data.
        return user;
    }

    /**
     * Binds from the user field. The avatar is centre-cropped and uses the default avatar image
     * both while loading and when loading fails.
     */
    @Override
    public void onQfBindViewHolder(@NonNull HeaderHolder viewHolder, int pos, int offsetTotal) {
        // 设置头像
        ImageLoader.INSTANCE.loadUrlWith(viewHolder.ivAvatar, user.getIcon(), ImageOptions.Companion.centerCropBuilder()
                .placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar)
                .build());
        // user must not be null here; PersonArticleAdapter builds this adapter only when it has a
        // user.
        viewHolder.titleTv.setText(user.getUsername() + "的内容作品");
        viewHolder.numTv.setText("发布作品 " + user.getPost_num() + " 篇");
        viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // user_id is made into a String by concatenation, because the extra is put as a
                // String.
                intent.putExtra("uid", user.getUser_id() + "");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, using the matching binding
     * class.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar_article_head)
        RImageView ivAvatar;
        @BindView(R.id.name_article_head)
        TextView titleTv;
        @BindView(R.id.num_article_head)
        TextView numTv;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
