/*
 * Checks SystemCookieUtil against settings built by hand: one whitelisted domain, forum.example,
 * and a wap token, tok, installed through BaseSettingUtils. Only addresses on the whitelisted
 * domain get the token cookie, and removeCookie takes it away again.
 */
package com.zallalix.forum.js.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.CookieManager;

import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemCookieUtilTest {

    @Test
    public void onlyWhiteListedDomainsGetTheTokenCookieAndLogoutClearsIt() {
        InitIndexEntity.White_domainEntity whiteDomain = new InitIndexEntity.White_domainEntity();
        // forum.example is the only entry in the silence list of the white domain.
        whiteDomain.setSilence(Collections.singletonList("forum.example"));
        InitIndexEntity initIndex = new InitIndexEntity();
        initIndex.setWhite_domain(whiteDomain);
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setWapToken("tok");
        BaseSettingDataEntity data = new BaseSettingDataEntity();
        data.setInitIndexEntity(initIndex);
        data.setUserInfoEntity(userInfo);
        // The settings are installed before any SystemCookieUtil call, because its checks read
        // them from BaseSettingUtils.
        BaseSettingUtils.setSettingData(data);

        assertFalse(SystemCookieUtil.getAllowdomainsIsEmpty());
        // A subdomain of the listed domain matches.
        assertTrue(SystemCookieUtil.isInWhiteList("https://m.forum.example/thread"));
        // evilforum.example ends with the same letters but is a different domain, so it must not
        // match.
        assertFalse(SystemCookieUtil.isInWhiteList("https://evilforum.example/"));

        SystemCookieUtil.syncBBSCookie(RuntimeEnvironment.getApplication(), "https://m.forum.example/thread");
        SystemCookieUtil.syncBBSCookie(RuntimeEnvironment.getApplication(), "https://other.example/");
        CookieManager cookies = CookieManager.getInstance();
        assertEquals("wap_token=tok", cookies.getCookie("https://m.forum.example/thread"));
        // The sync for a domain outside the list leaves it with no cookie at all.
        assertNull(cookies.getCookie("https://other.example/"));

        SystemCookieUtil.removeCookie();
        // After logout, the whitelisted address loses the token too.
        assertNull(cookies.getCookie("https://m.forum.example/thread"));
    }
}
