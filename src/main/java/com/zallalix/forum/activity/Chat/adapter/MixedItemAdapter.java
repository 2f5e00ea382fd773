/*
 * Shows a list of pushed mixed-content entries, each as a title and a cover image from one layout.
 * Tapping an entry records a click event with the entry's id and its service message id, then
 * opens the entry's direct link. setData swaps in the caller's list and redraws everything. The
 * nested ItemDivider reserves a 1-pixel gap under every row and paints a grey line into that gap,
 * inset from both sides, for every row on screen except the last one.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class MixedItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before setData. setData replaces this reference with
     * the caller's list rather than copying it.
     */
    public List<ServicePushMixedEntity> dataList = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<ServicePushMixedEntity> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ServicePushMixedEntity item = dataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView riv = (ImageView) holder.getView(R.id.riv_cover);

        tvTitle.setText(item.getTitle());
        // Joining the icon onto an empty string turns a null icon into the text "null" rather than
        // passing null.
        ImageLoader.INSTANCE.loadUrlWith(
                riv, "" + item.getIcon(),
                ImageOptions.Companion.error(R.drawable.default_failure_image)
                        .placeholder(R.drawable.default_failure_image)
                        .build()
        );

        // A new listener is made on each bind. It captures item, not position, so it acts on the
        // entry that was bound even if positions shift later.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 头条点击事件
                BuryPointManager.getInstance().toutiaoClick(item.getId(), item.getService_message_id() + "");
                UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
            }
        });
    }

    @Override
    public @NonNull BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = inflater.inflate(R.layout.item_push_mixed, parent, false);
        return new BaseViewHolder(view);
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {

        public int dividerHeight;
        public Paint paint;
        public int leftMargin;
        public int rightMargin;

        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // Measured in pixels, not dp, so the line is one physical pixel thick at any screen
            // density.
            dividerHeight = 1;
            leftMargin = DensityUtils.dp2px(context, 20f);
            // Example: on a 3x-density screen the margins are 60 px and 285 px, so on a 1080 px
            // wide list the line runs from x 60 to x 795.
            rightMargin = DensityUtils.dp2px(context, 95f);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row, the last included, gets the 1-pixel gap, and onDraw paints into it.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            if (parent.getChildCount() > 1) {
                // Loops over attached children only and stops before the last one, so the bottom
                // row on screen gets no line. With zero or one child nothing is drawn.
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View view = parent.getChildAt(i);
                    int top = view.getBottom();
                    int bottom = top + dividerHeight;
                    c.drawRect(leftMargin, top, parent.getWidth() - rightMargin, bottom, paint);
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Adds nothing drawn over the items.
            super.onDrawOver(c, parent, state);
        }
    }
}
