/*
 * Builds a small image preview inside a LinearLayout from a list of PaiImageEntity items. setDatas
 * removes all children, inflates one of two layouts depending on how many images there are, and
 * hands each URL to ImageLoader. Lists of one to three images show only the first image in a
 * single-slot layout. Four or more fill a four-slot layout with the first four entries, and any
 * further entries are ignored. An empty list leaves the view with no children.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.PaiImageEntity;
import com.miterix.utilslibrary.ResIdChecker;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import image.GifUrlHelper;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

public class AutoSquaredUpFour extends LinearLayout {

    /**
     * Holds the last list passed to setDatas; it is assigned by reference, so it is the caller's
     * list object, not a copy.
     */
    public List<PaiImageEntity> images = new ArrayList<>();
    public Context context;
    public String imageFormat;

    public AutoSquaredUpFour(Context context) {
        super(context);
        this.context = context;
        imageFormat = "/format/jpg";
    }

    /**
     * imgs must be non-null, since its size is read first. Each call rebuilds the children from
     * scratch, so it can be called again whenever the data changes.
     */
    public void setDatas(List<PaiImageEntity> imgs) {
        images = imgs;

        // Removing the old children first keeps repeated calls from stacking one preview under
        // another.
        removeAllViews();

        if (imgs.size() == 1) {
            // With a null parent, the root layout params from the XML are not applied; addView
            // gives the inflated view the LinearLayout's default params instead.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }

            PaiImageEntity imageStr = imgs.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_has_gif = view.findViewById(R.id.img_hasgif);
            // Concatenating with "" turns a null URL into the text "null", so the helpers below
            // never receive null.
            String url = imageStr.getUrl() + "";
            // A GIF shows its badge, and its URL still goes through appendJpgFormat before
            // loading.
            if (GifUrlHelper.isGifUrl(url + "")) {
                img_has_gif.setVisibility(VISIBLE);

                ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());

            } else {
                // For an empty URL nothing is loaded, and the badge keeps whatever visibility the
                // inflated layout gives it.
                if (!StringUtils.isEmpty((url))) {
                    img_has_gif.setVisibility(GONE);
                    // A URL the checker accepts as a resource id is parsed with Integer.parseInt
                    // and loaded as a local resource; anything else is loaded as a URL after
                    // appendJpgFormat.
                    if (ResIdChecker.INSTANCE.isResId((url))) {
                        ImageLoader.INSTANCE.loadResourceWith(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaultOptions());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());
                    }
                }
            }
        } else if (imgs.size() == 2) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }

            PaiImageEntity imageStr = imgs.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_has_gif = view.findViewById(R.id.img_hasgif);

            String url = imageStr.getUrl() + "";
            if (GifUrlHelper.isGifUrl(url)) {
                ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());

            } else {
                if (!StringUtils.isEmpty((url))) {
                    if (ResIdChecker.INSTANCE.isResId((url))) {
                        ImageLoader.INSTANCE.loadResourceWith(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaultOptions());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());
                    }
                }
            }

            // Unlike the one-image branch, the badge is always hidden here, even when the first
            // image is a GIF.
            img_has_gif.setVisibility(View.GONE);

        } else if (imgs.size() == 3) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_one, null);
            if (view != null) {
                addView(view);
            }

            PaiImageEntity imageStr = imgs.get(0);
            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            ImageView img_has_gif = view.findViewById(R.id.img_hasgif);

            String url = imageStr.getUrl() + "";
            if (GifUrlHelper.isGifUrl(url)) {
                ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());

            } else {
                if (!StringUtils.isEmpty((url))) {
                    if (ResIdChecker.INSTANCE.isResId((url))) {
                        ImageLoader.INSTANCE.loadResourceWith(simpleDraweeView, Integer.parseInt(url), ImageOptions.defaultOptions());
                    } else {
                        ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url), ImageOptions.defaultOptions());
                    }
                }
            }

            img_has_gif.setVisibility(View.GONE);

        } else if (imgs.size() >= 4) {
            // Only indexes 0 to 3 are read, so a list of, say, nine images shows the first four.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.squareupfour_four, null);
            if (view != null) {
                addView(view);
            }

            final ImageView simpleDraweeView = view.findViewById(R.id.simpleDraweeView_one);
            final ImageView simpleDraweeView2 = view.findViewById(R.id.simpleDraweeView_two);
            final ImageView simpleDraweeView3 = view.findViewById(R.id.simpleDraweeView_three);
            final ImageView simpleDraweeView4 = view.findViewById(R.id.simpleDraweeView_four);

            ImageView img_has_gif_one = view.findViewById(R.id.img_hasgif_one);
            ImageView img_has_gif_two = view.findViewById(R.id.img_hasgif_two);
            ImageView img_has_gif_three = view.findViewById(R.id.img_hasgif_three);
            ImageView img_has_gif_four = view.findViewById(R.id.img_hasgif_four);

            // The "" prefix turns a null URL into the text "null", as in the smaller branches.
            String url1 = "" + imgs.get(0).getUrl();
            String url2 = "" + imgs.get(1).getUrl();
            String url3 = "" + imgs.get(2).getUrl();
            String url4 = "" + imgs.get(3).getUrl();

            if (GifUrlHelper.isGifUrl(url1)) {
                img_has_gif_one.setVisibility(VISIBLE);
            } else {
                img_has_gif_one.setVisibility(GONE);
            }
            // In this branch every slot is loaded as a URL through appendJpgFormat, with no empty
            // or resource-id check. Each slot's badge is toggled by its own GIF test.
            ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView, GifUrlHelper.appendJpgFormat(url1), ImageOptions.defaultOptions());

            if (GifUrlHelper.isGifUrl(url2)) {
                img_has_gif_two.setVisibility(VISIBLE);
            } else {
                img_has_gif_two.setVisibility(GONE);
            }
            ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView2, GifUrlHelper.appendJpgFormat(url2), ImageOptions.Companion.defaultOptions());


            if (GifUrlHelper.isGifUrl(url3)) {
                img_has_gif_three.setVisibility(VISIBLE);
            } else {
                img_has_gif_three.setVisibility(GONE);
            }
            ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView3, GifUrlHelper.appendJpgFormat(url3), ImageOptions.Companion.defaultOptions());


            if (GifUrlHelper.isGifUrl(url4)) {
                img_has_gif_four.setVisibility(VISIBLE);
            } else {
                img_has_gif_four.setVisibility(GONE);
            }
            ImageLoader.INSTANCE.loadUrlWith(simpleDraweeView4, GifUrlHelper.appendJpgFormat(url4), ImageOptions.Companion.defaultOptions());


        }
    }


    /**
     * setDatas inflates through getContext() rather than the context field, so views built from
     * XML with this constructor can still inflate their layouts.
     */
    public AutoSquaredUpFour(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageFormat = null;
    }

}
