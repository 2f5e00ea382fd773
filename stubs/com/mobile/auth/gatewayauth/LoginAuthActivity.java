package com.mobile.auth.gatewayauth;

import android.app.Activity;

/** Plain stand-in for the carrier one-click sign-in page (com.mobile.auth, not served): never started here (see com.umeng.umverify.UMVerifyHelper). */
public class LoginAuthActivity extends Activity {
}
