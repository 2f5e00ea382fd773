package com.cyrofen.base.entity.forum;

/**
 * A post as the web-string call answers it; params holds the address of the post's share poster
 * page, which the base-mode screen shows.
 */
public class PostData {
    private Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public static class Params {
        private String share_poster_url;

        public String getShare_poster_url() {
            return share_poster_url;
        }

        public void setShare_poster_url(String share_poster_url) {
            this.share_poster_url = share_poster_url;
        }
    }
}
