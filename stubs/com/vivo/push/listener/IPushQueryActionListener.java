package com.vivo.push.listener;

/** Plain stand-in for vivo push's query listener (see com.vivo.push.PushClient). */
public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
