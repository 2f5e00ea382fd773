/*
 * Binds the activity_coupon layout: a LinearLayout root holding back and scan images, a
 * QFSlidingTabLayout and a ViewPager. inflate creates the tree and passes it to bind. bind
 * resolves the four ids in order and throws with the first missing id's name rather than returning
 * a partial binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

public final class ActivityCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backCoupon;

    @NonNull
    public final ImageView scanCoupon;

    /**
     * Bound from R.id.tabLayout_coupon, not from an id matching the field name.
     */
    @NonNull
    public final QFSlidingTabLayout tabLayout;

    /**
     * Looked up last, so it is reported missing only when the other three views were all found.
     */
    @NonNull
    public final ViewPager vpCoupon;

    public ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView backCoupon,
            @NonNull ImageView scanCoupon, @NonNull QFSlidingTabLayout tabLayout,
            @NonNull ViewPager vpCoupon) {
        this.rootView = rootView;
        this.backCoupon = backCoupon;
        this.scanCoupon = scanCoupon;
        this.tabLayout = tabLayout;
        this.vpCoupon = vpCoupon;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true, because the root is added with
     * parent.addView after detached inflation.
     */
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.back_coupon;
            ImageView backCoupon = ViewBindings.findChildViewById(rootView, id);
            if (backCoupon == null) {
                break missingId;
            }

            id = R.id.scan_coupon;
            ImageView scanCoupon = ViewBindings.findChildViewById(rootView, id);
            if (scanCoupon == null) {
                break missingId;
            }

            id = R.id.tabLayout_coupon;
            QFSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vp_coupon;
            ViewPager vpCoupon = ViewBindings.findChildViewById(rootView, id);
            if (vpCoupon == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all four lookups. A wrongly typed
            // root is therefore not noticed until every child has been found.
            return new ActivityCouponBinding((LinearLayout) rootView, backCoupon, scanCoupon,
                    tabLayout, vpCoupon);
        }
        // Reached only through break. For example, a missing scan image produces a message naming
        // scan_coupon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
