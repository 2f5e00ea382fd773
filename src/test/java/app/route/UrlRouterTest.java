package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quadalio.qfim.http.converter.FastJsonConverterFactory;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.coupon.CouponDesActivity;
import com.zallalix.forum.util.UrlRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;
import http.ClientConfig;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    private ForumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLinkInTheAppsSchemeOpensTheScreenOfItsHost() throws Exception {
        server = new ForumServer(0).start();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.baseUrl = server.baseUrl() + "v5_0/";
        builder.converterFactory = FastJsonConverterFactory.create();
        ApiClient.getInstance().init(new ClientConfig(builder));

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(page, "forum://coupondetail?user_coupon_id=2", 0);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CouponDesActivity.class.getName(), opened.getComponent().getClassName());

        CouponDesActivity detail = Robolectric.buildActivity(CouponDesActivity.class, opened).setup().get();
        TextView title = detail.findViewById(R.id.tv_title_detail_coupon);
        for (int i = 0; i < 100 && !"咖啡兑换券".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("咖啡兑换券", title.getText().toString());
    }
}
