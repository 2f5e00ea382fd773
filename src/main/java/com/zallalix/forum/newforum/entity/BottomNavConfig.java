package com.zallalix.forum.newforum.entity;

/**
 * Toggle states for the rich text toolbar. color starts null and fontSize starts at 3.
 */
public class BottomNavConfig {
    public String color;
    public boolean isBold = false; // 加粗
    public boolean isItlia = false; // 斜体
    public boolean isUnderline = false; // 下划线
    public boolean isStrikethrough = false;//删除线
    public boolean isLeft = false;//左对齐
    public boolean isCenter = false;//居中
    public boolean isRight = false;//右对齐
    public boolean isOrderedlist = false;//有序列表
    public boolean isunorderedlist = false;//无序列表
    public int fontSize = 3;

    /**
     * Clears the style, alignment and list flags only. color and fontSize keep their current
     * values.
     */
    public void resetDate(){
         isBold = false; // 加粗
        isItlia = false; // 斜体
        isUnderline = false; // 下划线
        isStrikethrough = false;//删除线
        isLeft = false;//左对齐
        isCenter = false;//居中
        isRight = false;//右对齐
        isOrderedlist = false;//有序列表
        isunorderedlist = false;//无序列表

    }
}
