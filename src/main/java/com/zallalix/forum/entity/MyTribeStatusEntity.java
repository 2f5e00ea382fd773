package com.zallalix.forum.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public MyTribeStatusEntity.Alert_objEntity alert_obj;
    public int tribe_id;

    public MyTribeStatusEntity.Alert_objEntity getAlert_obj() {
        return alert_obj;
    }

    public void setAlert_obj(MyTribeStatusEntity.Alert_objEntity alert_obj) {
        this.alert_obj = alert_obj;
    }

    public int getTribe_id() {
        return tribe_id;
    }

    public void setTribe_id(int tribe_id) {
        this.tribe_id = tribe_id;
    }

    public static class Alert_objEntity {

        public List<Object> buttons;
        public int message;

        public List<Object> getButtons() {
            return buttons;
        }

        public void setButtons(List<Object> buttons) {
            this.buttons = buttons;
        }

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            this.message = message;
        }
    }
}
