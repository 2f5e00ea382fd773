package com.umeng.umverify.listener;

import android.content.Intent;

/** Plain stand-in for umverify's activity result listener (see com.umeng.umverify.UMVerifyHelper). */
public interface UMActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
