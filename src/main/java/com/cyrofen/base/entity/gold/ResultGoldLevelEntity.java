/*
 * Both the outer class and its nested GoldLevelEntity declare no members.
 */
package com.cyrofen.base.entity.gold;

public class ResultGoldLevelEntity {

    public static class GoldLevelEntity {
    }
}
