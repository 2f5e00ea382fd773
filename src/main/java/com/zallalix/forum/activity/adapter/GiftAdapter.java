/*
 * Shows gifts in a RecyclerView, each row with a count and a cover image loaded by URL into a
 * center-cropped image view. replaceGifts swaps in a new list and redraws it. A failure while
 * binding one row is swallowed without affecting the other rows.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.gift.GiftDataEntity;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        gifts = new ArrayList<>();
    }

    public void replaceGifts(List<GiftDataEntity> giftDataEntities){
        // A null list is ignored, so the current gifts stay on screen.
        if (giftDataEntities!=null){
            gifts.clear();
            gifts.addAll(giftDataEntities);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An exception anywhere in the binding is dropped, and the row keeps whatever it showed
        // before.
        try {
            final GiftDataEntity gift = gifts.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.numView.setText(gift.getNum() + "");
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageOptions.Builder builder = ImageOptions.Companion.centerCropBuilder();
            // The same gray color resource is used for both the placeholder and the error image.
            builder.placeholderId = R.color.color_c3c3c3;
            builder.placeholderDrawable = null;
            builder.errorId = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            // Concatenating with "" turns a null cover into the text "null" instead of passing
            // null to the loader.
            imageLoader.loadUrlWith(viewHolder.sdvGift, gift.getCover() + "", builder.build());
        } catch (Exception ignore) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numView;
        public ImageView sdvGift;

        public ViewHolder(View itemView) {
            super(itemView);
            numView = itemView.findViewById(R.id.tv_num);
            sdvGift = itemView.findViewById(R.id.sdv_gift);
        }
    }
}
