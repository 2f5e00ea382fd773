package com.qiniu.pili.droid.streaming;

/** Stand-in for the Qiniu PLDroid live streaming SDK's screen capture settings (see MediaStreamingManager). */
public class ScreenSetting {
    public ScreenSetting setSize(int width, int height) {
        return this;
    }

    public ScreenSetting setDpi(int dpi) {
        return this;
    }
}
