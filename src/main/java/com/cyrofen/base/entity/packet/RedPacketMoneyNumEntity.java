/*
 * Holds a float money, an int num and a String msg, set either through setters or all at once
 * through the three-argument constructor.
 */
package com.cyrofen.base.entity.packet;

public class RedPacketMoneyNumEntity {

    private float money;
    private String msg;
    private int num;

    public RedPacketMoneyNumEntity() {
    }

    /**
     * Arguments run money, num, msg, which is not the field order, and an int passed as money
     * widens silently to float.
     */
    public RedPacketMoneyNumEntity(float money, int num, String msg) {
        this.money = money;
        this.num = num;
        this.msg = msg;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
