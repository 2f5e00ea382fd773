/*
 * Decides whether the content view may be pulled to refresh or to load more. A customDecider, when
 * set, answers both questions on its own. Otherwise SmartUtil checks the content against
 * touchPoint, and strictMode applies only to the load-more check.
 */
package refresh;

import android.graphics.PointF;
import android.view.View;


import com.scwang.smart.refresh.layout.util.SmartUtil;

public class ScrollBoundaryDecider implements com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider {

    public com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider customDecider;//自定义边界判断

    public boolean strictMode = true;//严格模式

    /**
     * Left null until a caller assigns it; the value is passed to SmartUtil as it stands.
     */
    public PointF touchPoint;//触摸坐标

    public ScrollBoundaryDecider() {

    }

    @Override
    public boolean canRefresh(View content) {
        if (customDecider != null) {
            return customDecider.canRefresh(content);
        }
        return SmartUtil.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (customDecider != null) {
            return customDecider.canLoadMore(content);
        }
        return SmartUtil.canLoadMore(content, touchPoint, strictMode);
    }




}
