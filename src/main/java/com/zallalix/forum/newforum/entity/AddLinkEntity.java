/*
 * Serializable pair of link description and URL, both defaulting to empty strings.
 */
package com.zallalix.forum.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";
}
