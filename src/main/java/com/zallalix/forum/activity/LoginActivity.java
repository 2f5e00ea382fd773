package com.zallalix.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.quadalio.qfim.core.ImCore;
import com.umeng.socialize.UMShareAPI;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.fragment.LoginFragment;
import com.zallalix.forum.fragment.OneClickLoginFragment;

import api.ChatApi2;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * The login screen, opened wherever a login is needed (`new Intent(context, LoginActivity.class)`,
 * the Login route). It shows the one-click login page where the phone offers it, else the password
 * login page; its extras (fill_account, username, canStPrivacy ...) are that page's arguments, and
 * the pages switch among themselves (switchFragment) and close it through finishActivity() once the
 * user is in. The statics serve the
 * whole login flow: the page style the site's settings choose, and the chat sign-in after a login.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * The login pages' style from the site's login setting: "1" is the layout without a background
     * image. With no setting (or none read yet) it is "2", the layout with the background image.
     */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            if (login != null && !TextUtils.isEmpty(login.getStyle())) {
                return login.getStyle();
            }
        } catch (Exception e) {
        }
        return "2";
    }

    /**
     * Called after each login with the new user's id: tells the open screens of the login
     * (LoginEvent with the uid), asks the server for the user's chat account and then signs the
     * chat in with it, as long as that user is still the one logged in. A failure is only shown
     * when showFailure is set; the login itself stands either way.
     */
    public static void getImAccount(final boolean showFailure, final int uid) {
        LoginEvent login = new LoginEvent();
        login.setUid(uid);
        MyApplication.getBus().post(login);
        ApiClient.getInstance().create(ChatApi2.class).getImAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == uid) {
                    ImCore.INSTANCE.autoLogin();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                if (showFailure) {
                    Toast.makeText(ActivityStackUtils.getContext(), "聊天账号获取失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                if (showFailure && response != null && !TextUtils.isEmpty(response.getText())) {
                    Toast.makeText(ActivityStackUtils.getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle data = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            Fragment page = PhoneBindNavigator.isOneClickAvailable(this) ? OneClickLoginFragment.newInstance(data) : LoginFragment.newInstance(data);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        }
    }

    /**
     * Closes the login screen after a login; result 1001 marks a completed login, as the other
     * login screens set it.
     */
    public void finishActivity() {
        setResult(1001);
        finish();
    }

    /**
     * QQ and Weibo sign-in started from the login pages answer through this activity's results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
