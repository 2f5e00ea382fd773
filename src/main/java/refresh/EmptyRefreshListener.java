/*
 * Implements OnMultiListener's callbacks with empty bodies, so registering it makes refresh,
 * load-more, header and footer movement, release, finish and state-change events do nothing. The
 * class is neither abstract nor final, so a subclass can override just the callbacks it needs and
 * stay silent for the rest.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;


public class EmptyRefreshListener implements com.scwang.smart.refresh.layout.listener.OnMultiListener {

    public EmptyRefreshListener() {

    }

    /**
     * The int argument is ignored; both constructors build the same empty listener.
     */
    public EmptyRefreshListener(int i) {

    }

    /**
     * Makes no call on the layout, such as finishing the refresh; the same holds for onLoadMore.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {

    }

    /**
     * The drag percent, offsets and heights are dropped, so nothing here reacts to the header
     * moving; the footer callbacks behave the same way.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean success) {

    }

    @Override
    public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int offset) {

    }

    /**
     * 状态改变事件
     *
     * @param refreshLayout 刷新布局
     * @param oldState 旧的状态
     * @param newState 新的状态
     * @see RefreshState
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
