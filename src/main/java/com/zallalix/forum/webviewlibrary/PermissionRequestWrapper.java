/*
 * Engine-neutral view of a web page's permission request that can read its resources, grant it or
 * deny it.
 */
package com.zallalix.forum.webviewlibrary;

public abstract class PermissionRequestWrapper {
    public abstract String[] getResources();

    public abstract void grant(String[] strings);

    public abstract void deny();
}
