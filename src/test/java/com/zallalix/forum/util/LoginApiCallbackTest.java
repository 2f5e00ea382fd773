/*
 * Checks that a successful login through LoginApiCallback records the signed-in user and builds
 * the saved account list. The shared ApiClient is pointed at a local MockWebServer, and MMKV and
 * DbManager are initialized before the first login. Two logins are then fed through the helper,
 * with UserManager's login info cleared between them. The test expects the newest login first and
 * the earlier account's password to read back unchanged. Clearing one account's data afterwards
 * marks it expired but keeps it in the list.
 */
package com.zallalix.forum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.dao.DbManager;
import http.ClientConfig;
import network.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginApiCallbackTest {

    /**
     * Builds a reply with ret 0 and a user carrying the given id and name, and hands it straight
     * to onSuc as if the network had returned it; the other constructor arguments are passed as
     * null.
     */
    private static void login(int uid, String name, String password) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(name);
        BaseEntity<UserDataEntity> answer = new BaseEntity<>();
        answer.setRet(0);
        answer.setData(user);
        new LoginApiCallback(name, password, null, null, RuntimeEnvironment.getApplication(), null).onSuc(answer);
    }

    @Test
    public void aLoginKeepsTheUserAndPutsTheAccountFirstUntilItsPasswordIsCleared() throws Exception {
        // After a login the chat account is asked for, and screens an earlier test left open hear of
        // the login and load again: the server here answers each request at once (not found).
        MockWebServer server = new MockWebServer();
        // A Dispatcher answers however many requests arrive, so no response has to be queued ahead
        // for each one.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The base URL ends in a slash, so relative Retrofit paths resolve under /v5_0/.
        ApiClient.getInstance().init(new ClientConfig.Builder().withBaseUrl(server.url("/v5_0/").toString())
                .withConverterFactory(new Retrofit2ConverterFactory()).build());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
        login(7, "ann", "pw-ann");
        assertEquals(7, UserManager.getInstance().getUid());
        // Signs the first user out before the second login; the asserts below expect
        // AccountManager's list to keep the first account through this.
        UserManager.getInstance().clearLoginInfo();
        login(8, "bob", "pw-bob");

        // Two entries: bob, the latest login, comes first, and ann's password read through
        // getDecodeUserPassword equals the "pw-ann" passed to the login.
        List<UserLoginEntity> accounts = AccountManager.getLoginAccounts();
        assertEquals(2, accounts.size());
        assertEquals("bob", accounts.get(0).getUserName());
        assertEquals("pw-ann", accounts.get(1).getDecodeUserPassword());
        assertFalse(AccountManager.isAccountExpired(7));

        // Signed out elsewhere: the account stays in the list but has to be signed in again.
        AccountManager.clearAccountData(7);
        assertTrue(AccountManager.isAccountExpired(7));
        assertEquals(2, AccountManager.getLoginAccounts().size());
        server.shutdown();
    }
}
