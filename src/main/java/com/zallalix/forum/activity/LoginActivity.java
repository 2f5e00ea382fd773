package com.zallalix.forum.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.quadalio.qfim.core.ImCore;
import com.umeng.socialize.UMShareAPI;

import api.ChatApi2;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import user.UserManager;

/**
 * The login screen, opened wherever a login is needed (`new Intent(context, LoginActivity.class)`,
 * the Login route). Its extras (fill_account, username, canStPrivacy ...) are for the login pages
 * it shows; they close it through finishActivity() once the user is in. The statics serve the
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
     * Called after each login with the new user's id: asks the server for the user's chat account
     * and then signs the chat in with it, as long as that user is still the one logged in. A
     * failure is only shown when showFailure is set; the login itself stands either way.
     */
    public static void getImAccount(final boolean showFailure, final int uid) {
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
