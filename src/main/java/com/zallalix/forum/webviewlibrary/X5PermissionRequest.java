/*
 * Adapts the X5 engine's PermissionRequest to PermissionRequestWrapper, delegating each call
 * unchanged, so WebViewHelper.handlePermissionRequest serves X5 pages as it does system ones.
 */
package com.zallalix.forum.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public class X5PermissionRequest extends PermissionRequestWrapper {
    /**
     * Must be non-null, because each method dereferences it.
     */
    public PermissionRequest request;

    public X5PermissionRequest(PermissionRequest request) {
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
