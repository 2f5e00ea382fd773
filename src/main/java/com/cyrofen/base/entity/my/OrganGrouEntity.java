package com.cyrofen.base.entity.my;

import java.util.List;

/** An account's details: user_type 1 is an organisation, shown as its group of title/value rows. */
public class OrganGrouEntity {
    public String auth_url;
    public int user_type;
    public List<GrouEntity> group;
}
