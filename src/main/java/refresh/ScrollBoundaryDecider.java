package refresh;

import android.graphics.PointF;
import android.view.View;

import listener.BoundaryDecider;

import util.ScrollUtil;

/**
 * When customDecider is set, it alone decides both edges; otherwise the touch point, plus
 * strictMode for load-more, feeds the default checks.
 */
public class ScrollBoundaryDecider implements BoundaryDecider {

    public BoundaryDecider customDecider;//自定义边界判断

    public boolean strictMode = true;//严格模式

    public PointF touchPoint;//触摸坐标

    public ScrollBoundaryDecider() {

    }

    @Override
    public boolean canRefresh(View content) {
        if (customDecider != null) {
            return customDecider.canRefresh(content);
        }
        return ScrollUtil.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (customDecider != null) {
            return customDecider.canLoadMore(content);
        }
        return ScrollUtil.canLoadMore(content, touchPoint, strictMode);
    }




}
