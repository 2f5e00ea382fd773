/*
 * Holds a String content plus four int fields, floor_id, reply_id, target_id and type, all public
 * and also reachable through getters and setters.
 */
package com.cyrofen.base.entity.pai;

public class Fast_Reply_Parmer_Entity {

    public String content;
    /**
     * Unset int fields read 0, so a caller cannot tell an id left unset from one set to 0.
     */
    public int floor_id;
    public int reply_id;
    public int target_id;
    public int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(int floor_id) {
        this.floor_id = floor_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
