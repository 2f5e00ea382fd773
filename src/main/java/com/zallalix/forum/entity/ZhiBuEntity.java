/*
 * Public-field record for one ranked entry: index, name, icon, score, unit, badge and direct
 * strings.
 */
package com.zallalix.forum.entity;

public class ZhiBuEntity {

    public int index;
    public String name;
    public String cover; // 类别图标
    public String score; // 分值
    public String unit;
    public String badge; // 徽章图片
    public String direct;
}
