package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

/** Plain stand-in for the carrier sign-in's terms page (com.mobile.auth, not served): never started here (see com.umeng.umverify.UMVerifyHelper). */
public class AuthWebVeiwActivity extends Activity {
}
