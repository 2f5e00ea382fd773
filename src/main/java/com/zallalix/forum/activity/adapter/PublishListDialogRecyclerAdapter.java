/*
 * Shows publish entrances inside a PublishListDialog, each row with the entrance text and an icon
 * looked up by entry name through the skin library. Row touches drive a press effect and a
 * per-entity cancel flag. DOWN starts the shared scale animation. MOVE clears or restores it as
 * the finger leaves or re-enters the icon-to-text box. UP dismisses the dialog and opens the
 * entrance's direct link through UrlRouter.openLinkWithLogin, unless the flag says the press was
 * cancelled.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.EntranceEntity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.dialog.PublishListDialog;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class PublishListDialogRecyclerAdapter extends RecyclerView.Adapter<PublishListDialogRecyclerAdapter.ViewHolder> {

    public static final String TAG = "PublishListDialogRecycl";
    public List<EntranceEntity> entities;
    public Context context;
    public ItemTouchCallback listener;
    public Animation scaleAnimation;
    public PublishListDialog dialog;

    public PublishListDialogRecyclerAdapter(List<EntranceEntity> entities, Context context, PublishListDialog dialog) {
        this.entities = entities;
        this.context = context;
        this.dialog = dialog;
        // A single Animation instance serves every row. setFillAfter(true) keeps a row in its
        // scaled state after the animation ends, until clearAnimation is called on that view.
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_big_slow);
        scaleAnimation.setFillAfter(true);
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(entities.get(position).getEntrance().getText());
        // The entity's icon is a resource entry name, not a resource id, so it is resolved to a
        // mipmap drawable on every bind.
        Drawable drawable = ResourcesHelper.getMipmapDrawableByEntryName(context, entities.get(position).getEntrance().getIcon());
        holder.icon.setImageDrawable(drawable);


    }


    public PublishListDialogRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_publish_list_rc_item, parent, false);
        return new PublishListDialogRecyclerAdapter.ViewHolder(view);
    }


    /**
     * Non-static inner class, so each holder reads the adapter's entities, scaleAnimation, dialog
     * and context directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        public ImageView icon;
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv);
            text = (TextView) itemView.findViewById(R.id.tv);

            itemView.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            // The position is read on every touch event, so the flag and link belong to whatever
            // entity the holder is bound to at that moment.
            final EntranceEntity entity = entities.get(getPosition());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.startAnimation(scaleAnimation);
                    entity.setCancel(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The finger counts as inside when X lies between the icon's left and right
                    // edges and Y lies between the icon's top and the text's bottom. This box
                    // spans the icon and the label beneath it.
                    if (event.getX() >= icon.getLeft() && event.getX() <= icon.getRight()
                            && event.getY() >= icon.getTop() && event.getY() <= text.getBottom()) {
                        // The cancel flag guards both branches, so the animation is restarted or
                        // cleared only on the MOVE that crosses the box edge, not on every MOVE.
                        if (entity.isCancel()) {
                            entity.setCancel(false);
                            v.startAnimation(scaleAnimation);
                        }
                    } else {
                        if (!entity.isCancel()) {
                            entity.setCancel(true);
                            v.clearAnimation();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    v.clearAnimation();
                    // A finger lifted outside the box leaves cancel true, so only a release inside
                    // the box dismisses the dialog and follows the link.
                    if (!entity.isCancel()) {
                        dialog.dismiss();
                        UrlRouter.openLinkWithLogin(context, entity.getEntrance().getDirect(), true);
                    }
                    break;
                // CANCEL only clears the animation and leaves the flag as it was. The next DOWN
                // resets the flag to false.
                case MotionEvent.ACTION_CANCEL:
                    v.clearAnimation();
                    break;
                default:
                    break;
            }


            // Returning true for every action consumes the DOWN, which keeps MOVE and UP events
            // coming to this row.
            return true;
        }
    }

    public void setListener(ItemTouchCallback listener) {
        this.listener = listener;
    }


    public interface ItemTouchCallback {
        void onItemTouch(View v, int position, MotionEvent event);
    }
}
