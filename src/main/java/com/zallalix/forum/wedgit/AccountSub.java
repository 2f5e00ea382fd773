/*
 * Builds a horizontal row of three text views in the constructor; the minus and plus views call
 * subtract and add, which work out the candidate count from the current number and the step and
 * either pass it to change or report the limit it breaks. change updates the shown text through
 * setCurrentNumber before it tells the change listener, so a listener reading getNumber already
 * sees the new count. The limits and the step are plain fields set by chained setters and read
 * only when a button is pressed, so changing them never moves the current number.
 */
package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;

/**
 * Quantity stepper ( − n + ) for a purchase: the count moves by the step between the lowest and
 * highest number one may buy, never above the stock. A step past a limit is refused and told to
 * the warn listener; an accepted one to the change listener.
 */
public class AccountSub extends LinearLayout {

    /**
     * Passed as the type argument of onChangeValue so the listener can tell which button produced
     * the change.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_SUB = 2;

    private final TextView numberView;
    /**
     * Starts at 0 and is written only through setCurrentNumber, which also refreshes the middle
     * text.
     */
    private int number;
    private int step = 1;
    private int buyMin = 1;
    private int buyMax = Integer.MAX_VALUE;
    /**
     * Both this and buyMax default to Integer.MAX_VALUE, so until they are set neither limit
     * refuses an add.
     */
    private int inventory = Integer.MAX_VALUE;
    private OnChangeValueListener onChangeValueListener;
    private OnWarnListener onWarnListener;

    public AccountSub(Context context) {
        this(context, null);
    }

    public AccountSub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountSub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // button adds each view as it is created, which fixes the left-to-right order minus,
        // number, plus.
        TextView minus = button(context, "−");
        numberView = button(context, "0");
        TextView plus = button(context, "+");
        minus.setOnClickListener(v -> subtract());
        plus.setOnClickListener(v -> add());
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // A minimum width of 32 dp converted to pixels, e.g. 64 px at density 2.
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Stores and shows the value without checking it against any limit and without calling a
     * listener.
     */
    public AccountSub setCurrentNumber(int number) {
        this.number = number;
        numberView.setText(String.valueOf(number));
        return this;
    }

    public AccountSub setStep(int step) {
        this.step = step;
        return this;
    }

    public AccountSub setBuyMin(int buyMin) {
        this.buyMin = buyMin;
        return this;
    }

    public AccountSub setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public AccountSub setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public AccountSub setOnChangeValueListener(OnChangeValueListener listener) {
        this.onChangeValueListener = listener;
        return this;
    }

    public AccountSub setOnWarnListener(OnWarnListener listener) {
        this.onWarnListener = listener;
        return this;
    }

    /**
     * Inventory is checked before buyMax, so when both are exceeded only the inventory warning
     * fires; e.g. number 4, step 2, inventory 5: next is 6 > 5, so onWarningForInventory(5) is
     * called and the count stays 4.
     */
    public void add() {
        int next = number + step;
        if (next > inventory) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForInventory(inventory);
            }
        } else if (next > buyMax) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMax(buyMax);
            }
        } else {
            change(next, TYPE_ADD);
        }
    }

    /**
     * E.g. number 2, step 1, buyMin 1: next is 1, which is not below 1, so it is accepted; the
     * next press gives 0 < 1 and only warns.
     */
    public void subtract() {
        int next = number - step;
        if (next < buyMin) {
            if (onWarnListener != null) {
                onWarnListener.onWarningForBuyMin(buyMin);
            }
        } else {
            change(next, TYPE_SUB);
        }
    }

    /**
     * The listener's checked ParseException is rethrown unchecked so the click lambdas need no
     * throws clause; by then the new number is already stored and shown.
     */
    private void change(int next, int type) {
        setCurrentNumber(next);
        if (onChangeValueListener != null) {
            try {
                onChangeValueListener.onChangeValue(next, type);
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public interface OnChangeValueListener {
        void onChangeValue(int number, int type) throws ParseException;
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);

        void onWarningForBuyMin(int buyMin);
    }
}
