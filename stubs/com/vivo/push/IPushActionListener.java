package com.vivo.push;

/** Plain stand-in for vivo push's action listener (see PushClient): 0 is success. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
