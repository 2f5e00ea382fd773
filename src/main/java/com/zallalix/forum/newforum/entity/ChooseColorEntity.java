/*
 * Color string paired with a selection flag, both set through the constructor.
 */
package com.zallalix.forum.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect ;
    public String color ;

    public ChooseColorEntity (boolean isSelect , String color){
        this.isSelect = isSelect ;
        this.color = color ;
    }
}
