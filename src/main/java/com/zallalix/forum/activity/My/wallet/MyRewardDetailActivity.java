/*
 * Switches between a balance fragment and a gold fragment that share one container, toggled by two
 * segmented buttons. initView adds both fragments, or reuses restored ones found by tag, and shows
 * the balance one. onClick then shows one fragment and hides the other, swaps the buttons'
 * backgrounds and text colours, and records the choice in selectedIndex.
 */
package com.zallalix.forum.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.my.MyRewardBalanceFragment;
import com.zallalix.forum.fragment.my.MyRewardGoldFragment;
import com.zallalix.forum.base.BaseActivity;

public class MyRewardDetailActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public Button balanceButton;
    public Button goldButton;
    /**
     * 0 for balance, 1 for gold; it starts at 0 and stops a tap on the already-selected button
     * from redoing the swap.
     */
    public int selectedIndex;
    public MyRewardBalanceFragment balanceFragment;
    public MyRewardGoldFragment goldFragment;

    @Override
    public void setAppTheme() {

    }

    /**
     * Routes through onBackPressed, which here just finishes.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setIsShowLoadingView(false);
        setContentView(R.layout.activity_my_reward_detail);

        setSlideBack();

        // findViews must run before the toolbar insets are set and before the listeners are bound
        // to the buttons.
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindClickListeners();
        initView();
    }

    private void bindClickListeners() {
        balanceButton.setOnClickListener(this);
        goldButton.setOnClickListener(this);
    }

    private void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        balanceFragment = (MyRewardBalanceFragment) getSupportFragmentManager().findFragmentByTag("balanceFragment");
        goldFragment = (MyRewardGoldFragment) getSupportFragmentManager().findFragmentByTag("goldFragment");
        // Both fragments are added in one transaction (or reused when restored) and the gold one is
        // hidden at once, so the balance fragment shows first. That matches selectedIndex starting at 0.
        if (balanceFragment == null) {
            balanceFragment = new MyRewardBalanceFragment();
            transaction.add(R.id.fl_content, balanceFragment, "balanceFragment");
        }
        if (goldFragment == null) {
            goldFragment = new MyRewardGoldFragment();
            transaction.add(R.id.fl_content, goldFragment, "goldFragment");
        }
        transaction.show(balanceFragment);
        transaction.hide(goldFragment);
        transaction.commit();
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        balanceButton = findViewById(R.id.btn_balance);
        goldButton = findViewById(R.id.btn_gold);
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun on every click and always committed, even when the tapped button
        // is already selected and nothing was added to it. Example: with selectedIndex 0, tapping
        // gold sets it to 1, gives gold the orange right half with white text and balance the
        // white left half with color_666666 text, and shows gold while hiding balance. Tapping
        // gold again then changes nothing.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.btn_balance:
                if (selectedIndex == 1) {
                    selectedIndex = 0;
                    balanceButton.setBackgroundResource(R.drawable.corner_half_left_orange);
                    goldButton.setBackgroundResource(R.drawable.corner_half_right_white);
                    balanceButton.setTextColor(getResources().getColor(R.color.white));
                    goldButton.setTextColor(getResources().getColor(R.color.color_666666));
                    transaction.show(balanceFragment).hide(goldFragment);
                }
                break;
            case R.id.btn_gold:
                if (selectedIndex == 0) {
                    selectedIndex = 1;
                    balanceButton.setBackgroundResource(R.drawable.corner_half_left_white);
                    goldButton.setBackgroundResource(R.drawable.corner_half_right_orange);
                    balanceButton.setTextColor(getResources().getColor(R.color.color_666666));
                    goldButton.setTextColor(getResources().getColor(R.color.white));
                    transaction.show(goldFragment).hide(balanceFragment);
                }
                break;

        }
        transaction.commit();
    }
}
