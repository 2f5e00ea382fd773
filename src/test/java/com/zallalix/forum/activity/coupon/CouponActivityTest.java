package com.zallalix.forum.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.fragment.coupon.AllCouponFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void myCouponsShowTheServersGroupAndItsCoupons() throws Exception {
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        QFSlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_coupon);
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        assertEquals("待使用(2)", tabs.getTitleView(0).getText().toString());

        AllCouponFragment page = (AllCouponFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.bodyAdapter.getCouponList() != null);
        assertEquals("满100减20", page.bodyAdapter.getCouponList().get(0).getName());
    }

    @Test
    public void aScannedCouponCodeOpensItsConfirmationAndConfirmingUsesItUp() throws Exception {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        waitUntil(() -> coupons.findViewById(R.id.scan_coupon).isShown());
        coupons.findViewById(R.id.scan_coupon).performClick();
        Intent scan = shadowOf(coupons).getNextStartedActivity();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        scanner.handleText("coupon://k2");
        ConfirmCouponActivity confirm = Robolectric.buildActivity(ConfirmCouponActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        TextView name = confirm.findViewById(R.id.tv_name_confirm_coupon);
        waitUntil(() -> "小王".contentEquals(name.getText()));
        assertEquals("咖啡兑换券", ((TextView) confirm.findViewById(R.id.tv_goods_confirm_coupon)).getText().toString());
        assertEquals("未核销", ((TextView) confirm.findViewById(R.id.tv_status_confirm_coupon)).getText().toString());

        confirm.findViewById(R.id.bt_confirm_coupon).performClick();
        waitUntil(confirm::isFinishing);
        ConfirmCouponActivity again = Robolectric.buildActivity(ConfirmCouponActivity.class,
                new Intent().putExtra("url", "k2")).setup().get();
        TextView status = again.findViewById(R.id.tv_status_confirm_coupon);
        waitUntil(() -> "已核销".contentEquals(status.getText()));
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
