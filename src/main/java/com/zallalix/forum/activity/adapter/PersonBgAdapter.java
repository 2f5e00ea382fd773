/*
 * Shows background images from setBgList, followed by one custom tile at the end; every row uses
 * the same layout, and onBindViewHolder picks which children show. Each entry's is_check flag
 * drives the selection mark and its is_review flag drives the review icon. A tap on any row, the
 * custom tile included, reports its position to the listener set with setOnItemClickListener.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.BgListEntity;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.miterix.utilslibrary.DensityUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class PersonBgAdapter extends RecyclerView.Adapter<PersonBgAdapter.PersonBgViewHolder> {
    public LayoutInflater inflater;
    public List<BgListEntity.BgList> bgList;
    public int[] bgImages = new int[]{
            R.mipmap.bg_webp_1,
            R.mipmap.bg_webp_2,
            R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6,
            R.mipmap.bg_webp_7,
            R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11,
            R.mipmap.bg_webp_12
    };

    public OnItemClickListener2 listener;


    /**
     * The pixel size of 4 dp, worked out once in the constructor and used as the corner radius of
     * every loaded image.
     */
    public int cornerRadius;

    public PersonBgAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        cornerRadius = DensityUtils.dp2px(context, 4.0F);
    }

    @Override
    public void onBindViewHolder(PersonBgViewHolder holder, final int position) {
        // The last position is always the custom tile. With a null list the count is 1, so
        // position 0 is the custom tile and bgList is never read.
        if (position == (getItemCount() - 1)) {
            holder.customLayout.setVisibility(View.VISIBLE);
            holder.bgImage.setVisibility(View.GONE);
            holder.selectImage.setVisibility(View.GONE);
        } else {
            holder.customLayout.setVisibility(View.GONE);
            holder.bgImage.setVisibility(View.VISIBLE);
            BgListEntity.BgList img = bgList.get(position);
            ImageLoader.INSTANCE.loadUrlWith(holder.bgImage, img.getUrl(), ImageOptions.Companion.newBuilder()
                    .roundCorner(cornerRadius)
                    .crossFade(true)
                    .placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3)
                    .build());
            // Only a flag of 1 shows the selection mark; the else branch hides it again on a
            // recycled holder.
            if (img.getIs_check() == 1) {
                holder.selectImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectImage.setVisibility(View.GONE);
            }


            // A review flag of exactly 1 shows the check icon, and any other value hides it.
            if (img.getIs_review() == 1) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }

        }
        // The listener is read at click time, so it can be set after binding; the position
        // reported is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the custom tile, for example 5 entries give 6 rows.
        return bgList == null ? 1 : bgList.size() + 1;
    }

    @Override
    public PersonBgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_person_bg_img, parent, false);
        return new PersonBgViewHolder(view);
    }

    public class PersonBgViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgImage;
        public ImageView selectImage;
        public RLinearLayout customLayout;
        public ImageView checkIcon;

        public PersonBgViewHolder(View itemView) {
            super(itemView);
            bgImage = (ImageView) itemView.findViewById(R.id.img_bg);
            selectImage = (ImageView) itemView.findViewById(R.id.img_select);
            customLayout = (RLinearLayout) itemView.findViewById(R.id.rl_custom_img);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_ischeck);
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row.
     */
    public void setBgList(List<BgListEntity.BgList> bgList) {
        this.bgList = bgList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of a tapped row; the last position means the custom tile.
     */
    public interface OnItemClickListener2 {
        public void onItemClick(int position);
    }
}
