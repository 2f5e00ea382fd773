package com.umeng.umverify.listener;

import android.content.Context;

/** Plain stand-in for umverify's sign-in page click listener (see com.umeng.umverify.UMVerifyHelper). */
public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
