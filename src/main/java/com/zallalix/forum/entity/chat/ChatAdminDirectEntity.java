/*
 * Holds a redirect URL and its display name as two strings with plain accessors.
 */
package com.zallalix.forum.entity.chat;

public class ChatAdminDirectEntity {

    String redirct_url;
    String redirect_name;

    /**
     * The accessor keeps the field's spelling redirct_url, so renaming one means renaming the
     * field, getter and setter together.
     */
    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
