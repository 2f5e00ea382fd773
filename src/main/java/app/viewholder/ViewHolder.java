/*
 * Binds data to one inflated list-item layout. create inflates the layout and builds a holder that
 * tags itself onto the root view. Every setter goes through findView, which looks up a child by id
 * once and caches it, so repeated binding avoids walking the view tree again. Setters return the
 * holder so calls can be chained, and position and layoutId record which item and layout the
 * holder currently serves.
 */
package app.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zallalix.forum.activity.Chat.adapter.TextColorUtil;

public class ViewHolder {
    public Context context;
    public View convertView;
    public int position;
    /**
     * Cache from child view id to the view found under convertView; filled lazily by findView.
     */
    public SparseArray<View> views;
    public int layoutId;

    public ViewHolder(Context context, View view, ViewGroup parent, int position) {
        this.context = context;
        this.convertView = view;
        this.position = position;
        this.views = new SparseArray<View>();
        // Stores the holder on its root view under that view's own id, so code holding the view
        // can recover the holder with getTag of the same id.
        convertView.setTag(view.getId(), this);
    }

    public static ViewHolder create(Context context, View view, ViewGroup parent, int layoutId, int position) {
        // The view passed in is ignored and a fresh layout is always inflated. Passing parent with
        // attachToRoot false gives the root layout params suited to parent without adding it.
        view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder vh = new ViewHolder(context, view, parent, position);
        vh.layoutId = layoutId;
        return vh;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextStyled(int viewId, int textColor) {
        TextView view = findView(viewId);
        TextColorUtil.setTextColor(context, textColor, view);
        return this;
    }


    /**
     * set type face for specific text views
     *
     * @param typeFace typeface to set
     * @param viewIds  text view resource id
     * @return ViewHolder
     */
    public ViewHolder setTypefaces(Typeface typeFace, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeFace);
            // ORing keeps the view's existing paint flags and only adds subpixel positioning.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * Acts on the given view rather than an id. Setting minimum width and height too keeps the
     * square when the parent would otherwise shrink the view below w.
     */
    public void setSquareSize(View view, int w) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet attached may have no layout params, so wrap-content params are made
        // before the size is overwritten.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.height = w;
        lp.width = w;
        view.setLayoutParams(lp);
        view.setMinimumWidth(w);
        view.setMinimumHeight(w);
    }

    public ViewHolder setViewVisibility(int viewId, boolean visibility) {
        View view = findView(viewId);
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its space in
        // the layout.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setVisibility(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Updated when a recycled holder is rebound to another item.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder addLinks(int viewWithTextId) {
        TextView view = findView(viewWithTextId);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // current text into clickable links; text set later is not linked.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha(int viewId, float value) {

        View view = findView(viewId);
        view.setAlpha(value);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }


    public ViewHolder setChecked(int viewId, boolean checked) {
        // Throws ClassCastException if the view does not implement Checkable.
        Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Same effect as setImageResource.
     */
    public ViewHolder setImageResourceId(int viewId, int imageResId) {
        ImageView view = (ImageView) findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public ViewHolder setProgressMax(int viewId, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setMax(max);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = (ProgressBar) findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) findView(viewId);
        // ProgressBar clamps progress to the current max, so the max is set first. With an old max
        // of 100, max 200 and progress 150 keeps 150; the other order would store 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setRating(int viewId, float rating) {//设置等级数
        RatingBar view = (RatingBar) findView(viewId);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) findView(viewId);
        // setRating converts the rating to progress using the max divided by the star count, so
        // the new max must already be set for the conversion to use it.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Keyed tags sit beside the plain tag set by setViewTag, so the two do not overwrite each
     * other.
     */
    public ViewHolder setViewTagKeyed(int viewId, int tagKey, Object tag) {
        View view = findView(viewId);
        view.setTag(tagKey, tag);
        return this;
    }

    public ViewHolder setViewTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = (TextView) findView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setNumberText(int viewId, Number number) {
        TextView view = (TextView) findView(viewId);
        // String.valueOf gives the text "null" when number is null, and otherwise uses the
        // number's toString, so 3.0 shows as "3.0".
        view.setText(String.valueOf(number));
        return this;
    }


}
