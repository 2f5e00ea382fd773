package com.cyrofen.base.entity.packet;

public class RedPacketMoneyNumEntity {

    private int money;
    private String msg;
    private int num;
    private float value0;

    public RedPacketMoneyNumEntity() {
    }

    public RedPacketMoneyNumEntity(float value0, int num, String msg) {
        this.value0 = value0;
        this.num = num;
        this.msg = msg;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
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

    public float getValue0() {
        return value0;
    }

    public void setValue0(float value0) {
        this.value0 = value0;
    }
}
