package com.zallalix.forum.newforum.entity;

/**
 * Toggle states for the second formatting toolbar.
 */
public class BottomNav2Config {
    public boolean isBold ; // 加粗
    public boolean isItlia ; // 斜体
    public boolean isOrderedlist ;//有序列表
    public boolean isUnorderedlist ;//无序列表
    public boolean isQuote ;//引用
    public boolean isH1 ;
    public boolean isH2 ;
    public boolean isH3 ;

    public boolean hasFocus ;//焦点

    /**
     * Clears every format flag but sets hasFocus to true, so after a reset the editor is treated
     * as focused.
     */
    public void resetDate(){
         isBold  = false; // 加粗
         isItlia  = false; // 斜体
         isOrderedlist  = false;//有序列表
         isUnorderedlist  = false;//无序列表
         isQuote  = false;//引用
         isH1 = false; //标题
         isH2 = false; //标题
         isH3 = false; //标题
        hasFocus = true;

    }
}
