/*
 * BaseJsEvent subclass carrying one callback name string, set by the constructor or the setter.
 */
package app.event.js;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class JsCallbackJsEvent extends BaseJsEvent {
    public String jsCallbackName;//js网页回调方法名称

    public JsCallbackJsEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }


}
