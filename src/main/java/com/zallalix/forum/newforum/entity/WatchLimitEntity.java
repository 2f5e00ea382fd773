package com.zallalix.forum.newforum.entity;

import java.io.Serializable;

/**
 * A Serializable holder of a tip, a selection flag, a name and a type string, with no behaviour.
 */
public class WatchLimitEntity implements Serializable{
    public String tip;
    public boolean isSelect;
    public String name;
    public String type;
}
