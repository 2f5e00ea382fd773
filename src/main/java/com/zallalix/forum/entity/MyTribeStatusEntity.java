/*
 * Models a tribe status reply: an int tribe_id plus an alert made of a message and a list of
 * buttons, each button holding a text and a direct string. The three levels are static nested
 * classes, so a button or an alert can be built without any outer instance. Every field is public
 * as well as reachable through its accessors.
 */
package com.zallalix.forum.entity;

import java.util.List;

public class MyTribeStatusEntity {

    /**
     * Null until setAlert_obj runs or the field is written directly, so callers must check it
     * before reading the message or buttons.
     */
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

        /**
         * Nothing initialises this list, so it is null until set, and getButtons returns the
         * stored reference rather than a copy.
         */
        public List<MyTribeStatusEntity.Alert_objEntity.ButtonsEntity> buttons;
        public String message;

        public List<MyTribeStatusEntity.Alert_objEntity.ButtonsEntity> getButtons() {
            return buttons;
        }

        public void setButtons(List<MyTribeStatusEntity.Alert_objEntity.ButtonsEntity> buttons) {
            this.buttons = buttons;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Each button is just a pair of strings; nothing here checks that direct or text is
         * non-null.
         */
        public static class ButtonsEntity {

            public String direct;
            public String text;

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
