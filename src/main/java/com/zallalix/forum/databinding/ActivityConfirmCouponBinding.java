/*
 * Binds the activity_confirm_coupon layout: a LinearLayout root plus six required children, namely
 * a back image, confirm and scan buttons, and three text views. inflate creates the tree and
 * passes its root to bind. bind resolves each id in a fixed order and returns a binding only when
 * all six are found. If any view is missing, bind throws with the resource name of the first
 * missing id rather than returning a partial binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityConfirmCouponBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to LinearLayout when constructing, so a
     * differently typed root throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backConfirmCoupon;

    @NonNull
    public final AppCompatButton btConfirmCoupon;

    @NonNull
    public final AppCompatButton btScanCoupon;

    @NonNull
    public final TextView tvGoodsConfirmCoupon;

    @NonNull
    public final TextView tvNameConfirmCoupon;

    @NonNull
    public final TextView tvStatusConfirmCoupon;

    /**
     * Assigns the views without checking them. Null-safety comes from bind, which calls this only
     * after every lookup has succeeded.
     */
    public ActivityConfirmCouponBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backConfirmCoupon, @NonNull AppCompatButton btConfirmCoupon,
            @NonNull AppCompatButton btScanCoupon, @NonNull TextView tvGoodsConfirmCoupon,
            @NonNull TextView tvNameConfirmCoupon, @NonNull TextView tvStatusConfirmCoupon) {
        this.rootView = rootView;
        this.backConfirmCoupon = backConfirmCoupon;
        this.btConfirmCoupon = btConfirmCoupon;
        this.btScanCoupon = btScanCoupon;
        this.tvGoodsConfirmCoupon = tvGoodsConfirmCoupon;
        this.tvNameConfirmCoupon = tvNameConfirmCoupon;
        this.tvStatusConfirmCoupon = tvStatusConfirmCoupon;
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
    public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView. Inflating detached first keeps the
     * returned root as the layout root.
     */
    @NonNull
    public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmCouponBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // Lookups run top to bottom. If both bt_scan_coupon and tv_status_confirm_coupon are
        // missing, the error names bt_scan_coupon.
        missingId: {
            id = R.id.back_confirm_coupon;
            ImageView backConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (backConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.bt_confirm_coupon;
            // The view found must be an AppCompatButton, or the assignment throws
            // ClassCastException.
            AppCompatButton btConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.bt_scan_coupon;
            AppCompatButton btScanCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btScanCoupon == null) {
                break missingId;
            }

            id = R.id.tv_goods_confirm_coupon;
            TextView tvGoodsConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.tv_name_confirm_coupon;
            TextView tvNameConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvNameConfirmCoupon == null) {
                break missingId;
            }

            id = R.id.tv_status_confirm_coupon;
            TextView tvStatusConfirmCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusConfirmCoupon == null) {
                break missingId;
            }

            return new ActivityConfirmCouponBinding((LinearLayout) rootView, backConfirmCoupon,
                    btConfirmCoupon, btScanCoupon, tvGoodsConfirmCoupon, tvNameConfirmCoupon,
                    tvStatusConfirmCoupon);
        }
        // Reached only through break. id names the view that findChildViewById could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
