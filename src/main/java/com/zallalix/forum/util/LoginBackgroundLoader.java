/*
 * Loads the login background into the given ImageView with Glide, tied to the current top
 * activity, and shows a PNG placeholder while it loads; a null view is ignored.
 */
package com.zallalix.forum.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;

public class LoginBackgroundLoader {

    public static void loadLoginBackground(ImageView backgroundImage) {
        if (backgroundImage != null) {
            RequestManager with = Glide.with(ActivityStackUtils.getTopActivity());
            RequestBuilder<Drawable> imgUrl = with.load(R.mipmap.qf_skin_login_bg);
            imgUrl.placeholder(R.mipmap.qf_skin_login_bg_png).into(backgroundImage);
        }
    }
}
