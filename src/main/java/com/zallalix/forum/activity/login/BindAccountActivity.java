/*
 * Links a third-party sign-in to an existing forum account by username and password, then logs in
 * with that third-party identity. It waits until base settings are ready, reads the third-party
 * ids from the launching intent, and keeps the login button enabled only while both fields have
 * text. Tapping the button runs attemptBind, which checks the trimmed input and calls bindAccount.
 * A ret of 0 leads to loginAfterBind, which ends any current session, saves the new one, posts a
 * login event and closes the screen. Both requests lock the inputs and show a shared progress
 * dialog until they complete.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.slideback.SwipePanel;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import callback.ApiCallback;

import event.LoginStatusEvent;

import app.config2.AppConstants;

import java.util.HashMap;

import retrofit2.Call;

import user.UserManager;

import app.api.UserApi;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.btn_finish)
  RelativeLayout btn_finish;
  
  @BindView(R.id.btn_login)
  VariableStateButton btn_login;
  
  @BindView(R.id.edit_password)
  EditText edit_password;
  
  @BindView(R.id.edit_username)
  EditText edit_username;
  
  public boolean isFirstBind = true;
  
  /**
   * openId, thirdLoginType, unionId, username and nickname start empty, but initView replaces them
   * with intent extras, which are null when an extra is missing.
   */
  public String openId = "";
  
  public String thirdLoginType = "";
  
  public String unionId = "";
  
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  
  @BindView(R.id.tv_forget)
  TextView tv_forget;
  
  public String username = "";
  
  public String nickname = "";
  
  /**
   * One dialog is shared by the bind request and the follow-up login request; the swipe handler
   * also checks it.
   */
  public ProgressDialog progressDialog;
  
  @BindView(R.id.v_edit_password)
  View v_edit_password;
  
  @BindView(R.id.v_edit_username)
  View v_edit_username;
  
  /**
   * Built once in init and reused, so loginAfterBind can show it and the login callback can cancel
   * the same instance.
   */
  public Toast toast;
  
  private void finishActivity() {
    // When isOnlyOneActivity reports true, MainTabActivity is opened first, so finishing this
    // screen does not leave the task without an activity.
    if (ActivityStackUtils.isOnlyOneActivity()) {
      startActivity(new Intent(this, MainTabActivity.class));
    }
    finish();
  }
  
  private void initListener() {
    this.btn_finish.setOnClickListener(this);
    this.btn_login.setOnClickListener(this);
    // Sets the button's starting state, since the watchers below fire only on later text changes.
    updateLoginButtonState();
    this.edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
              // The divider view under each field changes colour with focus to mark the active
              // input.
              BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
            } else {
              BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
            } 
          }
        });
    this.edit_username.addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable editable) {
            // Re-evaluated after every edit of either field, so the button tracks the current pair
            // of values.
            BindAccountActivity.this.updateLoginButtonState();
          }
          
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    this.edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
              BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
            } else {
              BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
            } 
          }
        });
    this.edit_password.addTextChangedListener(new TextWatcher() {
          @Override
          public void afterTextChanged(Editable editable) {
            BindAccountActivity.this.updateLoginButtonState();
          }
          
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
          
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
  }
  
  private void updateLoginButtonState() {
    // Checks the untrimmed text, so spaces count as filled. With username "  " and password "x"
    // the button enables, and attemptBind then rejects the trimmed empty username with a toast.
    if (TextUtils.isEmpty(this.edit_username.getText()) || TextUtils.isEmpty(this.edit_password.getText())) {
      this.btn_login.setEnabled(false);
      // Both enabled and clickable are set, so the button neither looks nor acts active while a
      // field is empty.
      this.btn_login.setClickable(false);
    } else {
      this.btn_login.setEnabled(true);
      this.btn_login.setClickable(true);
    } 
  }
  
  private void setupPage() {
    // Runs only once base settings are available, either at once from init or later from the
    // settings observer.
    initView();
    setUsernameHint();
  }
  
  @Override
  public void init(Bundle bundle) {
    setContentView(R.layout.activity_bind_account);
    setSlideBack(new SwipePanel.OnFullSwipeListener() {
          @Override
          public void onFullSwipe(SwipePanel panel, int direction) {
            // A full swipe while a request is in progress only closes the dialog; a second swipe
            // then finishes the screen.
            if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
              BindAccountActivity.this.progressDialog.dismiss();
            } else {
              BindAccountActivity.this.finish();
            } 
          }
        });
    // bind must come after setContentView so the annotated views exist, and before any field such
    // as toolbar is touched.
    ButterKnife.bind(this);
    this.toolbar.setContentInsetsAbsolute(0, 0);
    this.progressDialog = ProgressDialogFactory.createProgressDialog(this);
    this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);
    // If the session is not ready, a loading view covers the page and setupPage waits for the
    // observer. The received flag is not checked, so the page is set up either way.
    if (BaseSettingUtils.getInstance().isSessionReady()) {
      setupPage();
    } else {
      this.mLoadingView.showLoading(true);
      BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean received) {
              BindAccountActivity.this.mLoadingView.dismissLoading();
              BindAccountActivity.this.setupPage();
            }
          });
    } 
  }
  
  @Override
  public boolean needAntiHijackTip() {
    return true;
  }
  
  @Override
  public void onBackPressed() {
    finish();
  }
  
  @Override
  public void onClick(View view) {
    int id = view.getId();
    // Dispatches by view id: btn_finish closes the screen, btn_login starts the bind, and
    // tv_forget opens password recovery. tv_forget reaches this method only when initView has
    // attached the listener to it.
    if (id != R.id.btn_finish) {
      if (id != R.id.btn_login) {
        if (id == R.id.tv_forget)
          PhoneBindNavigator.toForgetPassword(this.mContext); 
      } else {
        attemptBind();
      } 
    } else {
      finish();
    } 
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public void setAppTheme() {}
  
  public final void bindAccount(String type, String openId, String unionId, String nickname, String username, String password) {
    // The inputs stay disabled from here until the callback's onAfter re-enables them, which
    // prevents edits or a second submit during the request.
    setInputsEnabled(false);
    this.progressDialog.setMessage("正在绑定账号");
    this.progressDialog.show();
    // Request body keys; unionId may be null when attemptBind found it empty.
    HashMap<String, Object> hashMap = new HashMap<String, Object>();
    hashMap.put("thirdPartyType", type);
    hashMap.put("openId", openId);
    hashMap.put("unionId", unionId);
    hashMap.put("nickname", nickname);
    hashMap.put("username", username);
    hashMap.put("password", password);
    ApiClient.getInstance().create(UserApi.class).bindPlatformAccount(hashMap).enqueue(new ApiCallback<BaseEntity<String>>() {
          @Override
          public void onAfter() {
            // Cleanup step for this request: restores the inputs and closes the dialog if it is
            // still showing.
            BindAccountActivity.this.setInputsEnabled(true);
            if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing())
              BindAccountActivity.this.progressDialog.dismiss(); 
          }
          
          @Override
          public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {}
          
          @Override
          public void onOtherRet(BaseEntity<String> entity, int code) {}
          
          @Override
          public void onSuc(BaseEntity<String> entity) {
            // Only a ret of 0 goes on to the login step; any other outcome ends with the cleanup
            // in onAfter alone.
            if (entity.getRet() == 0)
              BindAccountActivity.this.loginAfterBind(); 
          }
        });
  }
  
  private void initView() {
    // tv_forget gets the click listener only when the flag is on, so a hidden link never reaches
    // onClick.
    if (AppConstants.showForgetPassword) {
      this.tv_forget.setVisibility(View.VISIBLE);
      this.tv_forget.setOnClickListener(this);
    } else {
      this.tv_forget.setVisibility(View.GONE);
    } 
    // These extras carry the third-party identity from the screen that started this one;
    // bindAccount and loginAfterBind send them to the server.
    this.openId = getIntent().getStringExtra("third_login_open_id");
    this.thirdLoginType = getIntent().getStringExtra("third_login_type");
    this.unionId = getIntent().getStringExtra("third_login_unionId");
    this.username = getIntent().getStringExtra("third_login_username");
    this.nickname = getIntent().getStringExtra("third_login_nickname");
    if (BaseSettingUtils.getInstance().getOpenNational() > 0)
      this.edit_username.setHint("请输用户名"); 
    LogUtils.e("BindAccountActivity", "initView===>>>mUnionId: " + this.unionId + "\nthirdLoginNickname===>" + this.nickname);
    // Listeners are attached only here, so the fields and buttons do nothing until setupPage has
    // run.
    initListener();
  }
  
  public final void setInputsEnabled(boolean enabled) {
    // Toggles the four interactive views together; both requests call it with false at the start
    // and with true in onAfter.
    this.edit_username.setEnabled(enabled);
    this.edit_password.setEnabled(enabled);
    this.btn_login.setEnabled(enabled);
    this.tv_forget.setEnabled(enabled);
  }
  
  public final void setUsernameHint() {
    this.edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
  }
  
  // Logs in with the third-party account once it has been bound.
  public final void loginAfterBind() {
    setInputsEnabled(false);
    this.toast.show();
    // The message changes only if the bind dialog is still showing; otherwise this call does not
    // open the dialog.
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      this.progressDialog.setMessage("绑定账号成功，正在登录");
      this.progressDialog.show();
    } 
    // The login request reuses the third-party type and ids read from the intent in initView.
    HashMap<String, Object> hashMap = new HashMap<String, Object>();
    hashMap.put("thirdPartyType", this.thirdLoginType);
    hashMap.put("openId", this.openId);
    hashMap.put("unionId", this.unionId);
    hashMap.put("nickname", this.username);
    ApiClient.getInstance().create(UserApi.class).thirdLogin(hashMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
          @Override
          public void onAfter() {
            BindAccountActivity.this.setInputsEnabled(true);
            if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing())
              BindAccountActivity.this.progressDialog.dismiss(); 
            // Cancels the toast shown at the start of this method once the login request has
            // finished.
            if (BindAccountActivity.this.toast != null)
              BindAccountActivity.this.toast.cancel(); 
          }
          
          @Override
          public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
            // Only a failed login request shows an error toast, using the http_request_failed
            // string.
            String failedText = BindAccountActivity.this.mContext.getString(R.string.http_request_failed);
            Context context = BindAccountActivity.this;
            Toast.makeText(context, "" + failedText, Toast.LENGTH_SHORT).show();
          }
          
          @Override
          public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {}
          
          @Override
          public void onSuc(final BaseEntity<UserDataEntity> baseEntity) {
            if (baseEntity.getRet() == 0) {
              final UserDataEntity userData = baseEntity.getData();
              // If a user is already logged in, that session is ended first, and the same
              // save-and-finish steps then run in both onSuccess and onFailure.
              if (UserManager.getInstance().isLogin()) {
                AccountManager.logout(true, new AccountManager.LogoutCallback() {
                      @Override
                      public void onFailure(String message) {
                        // Steps in order: store the third-party user, store its type under the
                        // returned user id, mark the login successful, fetch the IM account, close
                        // the dialog, post LoginStatusEvent(0), then leave the screen.
                        AccountManager.saveThirdLoginUser(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                        AccountManager.saveThirdLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                        AccountManager.onLoginSuccess(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        BindAccountActivity.this.progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginStatusEvent(0));
                        BindAccountActivity.this.finishActivity();
                      }
                      
                      @Override
                      public void onStart() {}
                      
                      @Override
                      public void onSuccess() {
                        AccountManager.saveThirdLoginUser(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                        AccountManager.saveThirdLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                        AccountManager.onLoginSuccess(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        BindAccountActivity.this.progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginStatusEvent(0));
                        BindAccountActivity.this.finishActivity();
                      }
                    });
              } else {
                // With no prior session the same steps run at once, without a logout.
                AccountManager.saveThirdLoginUser(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                AccountManager.saveThirdLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                AccountManager.onLoginSuccess(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                BindAccountActivity.this.progressDialog.dismiss();
                MyApplication.getBus().post(new LoginStatusEvent(0));
                BindAccountActivity.this.finishActivity();
              } 
            } 
          }
        });
  }
  
  public final void attemptBind() {
    // Both values are trimmed before the checks, so whitespace-only input counts as empty.
    String inputUsername = EditTextUtil.trimmedText(this.edit_username);
    String inputPassword = EditTextUtil.trimmedText(this.edit_password);
    // An empty field stops the bind with its own toast; the username is checked first.
    if (StringUtils.isEmpty(inputUsername)) {
      Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    if (StringUtils.isEmpty(inputPassword)) {
      Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
      return;
    }
    // An empty unionId is sent as null rather than an empty string. The field itself is changed,
    // so loginAfterBind later sends null too.
    if (StringUtils.isEmpty(this.unionId)) {
      this.unionId = null;
    }
    // Passes the raw inputs joined to an empty string.
    bindAccount(this.thirdLoginType, this.openId, this.unionId, this.nickname, "" + inputUsername, "" + inputPassword);
  }
}
