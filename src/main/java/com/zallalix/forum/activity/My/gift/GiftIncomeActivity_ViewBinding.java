/*
 * Connects GiftIncomeActivity to its layout. The constructor looks up every annotated view under a
 * root view, stores it in the activity's field, and routes taps on the seven clickable views to
 * the activity's onClick through debouncing listeners. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind then clears the activity's
 * fields and can run only once.
 */
package com.zallalix.forum.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    public GiftIncomeActivity target;
    /**
     * Kept only so unbind can remove each clickable view's listener. tv_cash_gold and
     * tv_cash_money are also stored in the activity; the other five are held only here.
     */
    public View viewGoldTips;
    public View viewMoneyTips;
    public View viewFinish;
    public View viewCashGold;
    public View viewCashMoney;
    public View viewMoneyCashDetail;
    public View viewGoldCashDetail;

    @UiThread
    public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the view is missing or has
        // another type. So a layout that drops one of these ids fails as soon as init calls
        // ButterKnife.bind.
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
        // tv_cash_gold is both a bound field and a click target, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
        target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
        viewCashGold = view;
        // Forwards the tapped view to target.onClick, which switches on the view's id; the
        // debouncing listener drops repeat taps that arrive before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
        target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
        viewCashMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
        // The tips icons are only click targets, so no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
        viewMoneyTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
        viewGoldTips = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
        viewMoneyCashDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
        viewGoldCashDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The click on rl_finish reaches the same onClick, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftIncomeActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields sees null.
        target.ll_money = null;
        target.ll_gold = null;
        target.tv_money = null;
        target.tv_money_unit = null;
        target.tv_gold = null;
        target.tv_gold_unit = null;
        target.tv_cash_gold = null;
        target.tv_cash_money = null;
        target.tv_gold_text = null;

        // Listeners are removed before the references are dropped, so taps on a view that is still
        // held no longer reach the released activity.
        viewCashGold.setOnClickListener(null);
        viewCashGold = null;
        viewCashMoney.setOnClickListener(null);
        viewCashMoney = null;
        viewMoneyTips.setOnClickListener(null);
        viewMoneyTips = null;
        viewGoldTips.setOnClickListener(null);
        viewGoldTips = null;
        viewMoneyCashDetail.setOnClickListener(null);
        viewMoneyCashDetail = null;
        viewGoldCashDetail.setOnClickListener(null);
        viewGoldCashDetail = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
