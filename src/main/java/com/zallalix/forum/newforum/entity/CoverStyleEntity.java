/*
 * Plain holder for a cover style option with its name, selection flag and availability flag.
 */
package com.zallalix.forum.newforum.entity;

public class CoverStyleEntity {
    public int style ;//样式
    public String name ;
    public boolean isSelect ;
    public boolean isEnable ;//是否可用

}
