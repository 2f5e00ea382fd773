/*
 * Holds a package name and a tag, both null until set, since only the implicit constructor exists.
 */
package com.cyrofen.base.entity.event.webview.oldwebview;

public class Webview_StartOtherAppEvent {

    private String packageName;
    private String tag;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
