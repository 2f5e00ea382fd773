/*
 * Carries the total page count and reply count (pingNum) a web page reported. Unlike those two
 * values, tag is not set by the constructor; it starts null until setTag is called.
 */
package jsevent;

/**
 * The page count and reply count a web page reported.
 */
public class TotalPageJsEvent extends com.cyrofen.base.entity.event.BaseJsEvent {
    public int totalPage;
    public int pingNum;
    public String tag;

    public TotalPageJsEvent(int totalPage, int pingNum) {
        this.totalPage = totalPage;
        this.pingNum = pingNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPingNum() {
        return pingNum;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
