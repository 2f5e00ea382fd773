/*
 * Holds a name and a url as public strings with accessors. PublishForumPageData creates one by
 * default, so its music field starts non-null.
 */
package com.cyrofen.base.entity.forum.newforum;

import java.io.Serializable;

public class MusicModel implements Serializable {

    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
