/*
 * Pairs a list title with the ZhiBuEntity rows that belong under it.
 */
package com.zallalix.forum.entity;

import java.util.List;

public class ZhiBuResponseEntity {

    public String title; // 榜单标题
    public List<ZhiBuEntity> list;

}
