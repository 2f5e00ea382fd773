/*
 * Adapts the system WebView's PermissionRequest to PermissionRequestWrapper by delegating each
 * call unchanged, so WebViewHelper.handlePermissionRequest can serve it.
 */
package com.zallalix.forum.webviewlibrary;

import android.webkit.PermissionRequest;

public class SystemPermissionRequest extends PermissionRequestWrapper {

    /**
     * Must be non-null, because every method dereferences it.
     */
    public PermissionRequest request;

    public SystemPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] strings) {
        request.grant(strings);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
