/*
 * Drives the AccountSub stepper against its limits and records every change and every refused
 * step, in order, as short strings. It is set up with max 3, inventory 2, start 0, step 1 and min
 * 0, and inventory is later raised to 10, so each limit is hit once. The final number and the full
 * event sequence are both asserted.
 */
package com.zallalix.forum.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSubTest {

    @Test
    public void stepsStayBetweenTheLimitsAndReportEachRefusal() {
        List<String> events = new ArrayList<>();
        AccountSub sub = new AccountSub(RuntimeEnvironment.getApplication());
        // The setters return the AccountSub, so they chain; the change listener tags each new
        // number with "+" for TYPE_ADD and "-" otherwise.
        sub.setBuyMax(3).setInventory(2).setCurrentNumber(0).setStep(1).setBuyMin(0)
                .setOnChangeValueListener((number, type) -> events.add(number + (type == AccountSub.TYPE_ADD ? "+" : "-")))
                .setOnWarnListener(new AccountSub.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        events.add("stock " + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        events.add("max " + buyMax);
                    }

                    @Override
                    public void onWarningForBuyMin(int buyMin) {
                        events.add("min " + buyMin);
                    }
                });
        // At 0 with min 0, subtracting is refused and gives "min 0" with no change event; adds
        // then give 1+ and 2+, and the third add stops at inventory 2.
        sub.subtract();
        sub.add();
        sub.add();
        sub.add();
        // With stock now 10, the next add reaches 3, and the one after is refused by buy max 3, so
        // the number stays at 3.
        sub.setInventory(10);
        sub.add();
        sub.add();
        assertEquals(3, sub.getNumber());
        assertEquals(List.of("min 0", "1+", "2+", "stock 2", "3+", "max 3"), events);
    }
}
