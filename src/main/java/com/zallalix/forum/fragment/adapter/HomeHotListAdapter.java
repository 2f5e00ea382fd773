/*
 * Fills the nested list inside one hot-feed row with that entry's body items, each showing a cover
 * image and a title. Tapping a row opens a post, a pai detail, or a web page depending on the
 * item's type; other types do nothing. HomeHotAdapter creates a new instance on every bind,
 * passing the entry's body list.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Pai.PaiDetailActivity;
import com.zallalix.forum.entity.home.HomeHotEntity;
import com.zallalix.forum.util.NavigationUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

/**
 * 首页热门推荐适配器
 */

public class HomeHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and not copied; it must be non-null because getItemCount reads its size
     * directly.
     */
    public List<HomeHotEntity.ItemsEntity.BodyEntity> items;
    public Context context;

    public HomeHotListAdapter(Context context, List<HomeHotEntity.ItemsEntity.BodyEntity> items) {
        this.items = items;
        this.context = context;
    }


    public static class ListItemViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;

        public ImageView coverView;

        public ConstraintLayout bodyLayout;


        public ListItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hotlist_title);
            // The whole rel_body layout is used as the tap target, not just the image or the
            // title.
            coverView = (ImageView) itemView.findViewById(R.id.img_hotlist);
            bodyLayout = (ConstraintLayout) itemView.findViewById(R.id.rel_body);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row is inflated from the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_homehot_list, parent, false);
        return new ListItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
        final HomeHotEntity.ItemsEntity.BodyEntity body = items.get(position);
        // Uses the default failure image as both placeholder and error image, with a 500 ms
        // cross-fade.
        ImageOptions.Builder optionsBuilder = ImageOptions.Companion.centerCropBuilder();
        optionsBuilder.errorId = R.drawable.default_failure_image;
        optionsBuilder.errorDrawable = null;
        optionsBuilder.placeholderId = R.drawable.default_failure_image;
        optionsBuilder.placeholderDrawable = null;
        optionsBuilder.setCrossFade(true);
        optionsBuilder.setFadeDuration(500);
        ImageLoader.INSTANCE.loadUrlWith(listItemViewHolder.coverView, body.getCover(), optionsBuilder.build());
        // String concatenation turns a null title into the text "null" instead of failing.
        listItemViewHolder.titleView.setText("" + body.getNew_title());

        listItemViewHolder.bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 passes the data id as tid to the post screen, 2 passes it as id to the
                // pai detail screen, and 3 opens the item's URL; unlike the header, there is no
                // tag case.
                switch (body.getType()) {
                    case 1:
                        Intent intent = new Intent(context, SystemPostActivity.class);
                        intent.putExtra("tid", "" + body.getDataid());
                        context.startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(context, PaiDetailActivity.class);
                        intent2.putExtra("id", "" + body.getDataid());
                        context.startActivity(intent2);
                        break;
                    case 3:
                        NavigationUtils.openWebPage(context, body.getUrl(), null);
                        break;
                }
            }
        });
    }
}
