/*
 * Lists a user's content categories as rows with a title, an optional count, an icon and an
 * optional badge. A tap on a row opens that row's link through UrlRouter. The list passed to the
 * constructor is used as given, and a null list shows no rows.
 */
package com.zallalix.forum.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.my.PersonWorksItemEntity;
import com.zallalix.forum.util.UrlRouter;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class PersonWorksItemAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PersonWorksItemEntity.NumsEntity> nums;

    public PersonWorksItemAdapter(Context context, List<PersonWorksItemEntity.NumsEntity> nums) {
        this.context = context;
        this.nums = nums;
    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return nums == null ? 0 : nums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        PersonWorksItemEntity.NumsEntity item = nums.get(position);
        // The spacer shows only above the first row and gives the list its leading gap. Because
        // rows are reused, it is set in both branches.
        if (position == 0) {
            holder1.space.setVisibility(View.VISIBLE);
        } else {
            holder1.space.setVisibility(View.GONE);
        }
        holder1.tvTitle.setText(item.getTitle());
        // Only the exact string "0" hides the count. Otherwise the count shows as the subtitle, a
        // space and the number: sub_title "Posts" with num "12" gives "Posts 12".
        if ("0".equals(item.getNum())) {
            holder1.tvNum.setVisibility(View.GONE);
        } else {
            holder1.tvNum.setVisibility(View.VISIBLE);
            holder1.tvNum.setText(item.getSub_title() + " " + item.getNum());
        }
        // Loads the icon URL into the image view with default options.
        ImageLoader.INSTANCE.loadUrlWith(holder1.iv,item.getIcon(), ImageOptions.Companion.builder().build());
        // Only a value of exactly 1 shows the badge; any other value hides it.
        if (item.getMark_show() == 1) {
            holder1.ivSub.setVisibility(View.VISIBLE);
        } else {
            holder1.ivSub.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and holds this row's item, so a reused row opens the
        // link of the item it now shows.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing.
                if (!TextUtils.isEmpty(item.getDirect())) {
                    UrlRouter.openLinkWithLogin(context,
                            item.getDirect(), false);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_home_content_header, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.space_person_home)
        View space;
        @BindView(R.id.tv_content_person_home)
        TextView tvTitle;
        @BindView(R.id.num_content_person_home)
        TextView tvNum;
        @BindView(R.id.iv_content_person_home)
        ImageView iv;
        @BindView(R.id.iv_pay_person_home)
        ImageView ivSub;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all five fields through the binding class, which throws if any id is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
