/*
 * Adapts any View to SmartRefreshLayout's RefreshComponent contract as a RelativeLayout, keeping
 * the view in wrappedView and, when one is given, an inner component in delegate. Most callbacks
 * forward to the delegate only when it is set and is not this object; otherwise they do nothing or
 * return a neutral value. When a footer wraps a header in MatchLayout style, or a header wraps a
 * footer in that style, the constructor flips the inner view vertically. In those cases
 * onStateChanged also translates each state to the inner component's side. getSpinnerStyle
 * resolves the spinner style and caches it.
 */
package refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;


public abstract class RefreshComponent extends RelativeLayout implements com.scwang.smart.refresh.layout.api.RefreshComponent {

    /**
     * The forwarding callbacks check this against both null and this; a subclass that passed
     * itself as delegate would otherwise call its own method without end.
     */
    public com.scwang.smart.refresh.layout.api.RefreshComponent delegate;//内部组件
    /**
     * Stays null only with the attribute constructors, and then getView returns this layout
     * itself.
     */
    public View wrappedView;//内部的视图
    /**
     * Cache for getSpinnerStyle; once it is set, later changes to the layout params no longer
     * affect the result.
     */
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle spinnerStyle;

    public RefreshComponent(@NonNull View wrappedView) {
        // A wrapped view that already implements com.scwang.smart.refresh.layout.api.RefreshComponent becomes the delegate; any other
        // view leaves delegate null.
        this(wrappedView, wrappedView instanceof com.scwang.smart.refresh.layout.api.RefreshComponent ? (com.scwang.smart.refresh.layout.api.RefreshComponent) wrappedView : null);
    }

    public RefreshComponent(@NonNull View wrappedView, @Nullable com.scwang.smart.refresh.layout.api.RefreshComponent delegate) {
        // Takes the wrapped view's context and no attributes; the wrapped view is not added as a
        // child here.
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.delegate = delegate;

        // instanceof on this sees the subclass type even inside this constructor. For example, a
        // footer wrapping a MatchLayout header gets its inner view scaled in Y by -1, so the
        // header, drawn for pulling down, is mirrored to face pulling up.
        if (this instanceof com.scwang.smart.refresh.layout.api.RefreshFooter && delegate instanceof RefreshHeader
                && delegate.getSpinnerStyle() == com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout) {//Header 与 Footer 互相包装时翻转内部视图
            delegate.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader) {
            if (this.delegate instanceof com.scwang.smart.refresh.layout.api.RefreshFooter
                    && this.delegate.getSpinnerStyle() == com.scwang.smart.refresh.layout.constant.SpinnerStyle.MatchLayout) {
                delegate.getView().setScaleY(-1);
            }
        }
    }

    /**
     * Leaves wrappedView and delegate null, so getView returns this, the forwarders do nothing,
     * and getSpinnerStyle yields Translate unless spinnerStyle has been set.
     */
    public RefreshComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RefreshComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否可以切换为“没有更多数据”状态
     *（请注意：需要内部组件实现 com.scwang.smart.refresh.layout.api.RefreshFooter#setNoMoreData 方法）
     */
    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns false unless the delegate is a footer; in that case it returns whatever the
        // delegate's setNoMoreData reports.
        return delegate instanceof com.scwang.smart.refresh.layout.api.RefreshFooter && ((com.scwang.smart.refresh.layout.api.RefreshFooter) delegate).setNoMoreData(noMoreData);
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return delegate != null && delegate != this && delegate.isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (delegate != null && delegate != this) {
            delegate.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (delegate != null && delegate != this) {
            // A footer wrapping a header receives footer-side states, and toHeader turns each one
            // into its header counterpart so the inner header reacts as if it were pulled from the
            // top. States flagged for neither side pass through unchanged.
            if (this instanceof com.scwang.smart.refresh.layout.api.RefreshFooter && delegate instanceof RefreshHeader) {

                //内部组件是 Header，转换为 Header 的状态
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }

            } else if (this instanceof RefreshHeader && delegate instanceof com.scwang.smart.refresh.layout.api.RefreshFooter) {

                //内部组件是 Footer，转换为 Footer 的状态
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }

            }
            delegate.onStateChanged(layout, oldState, newState);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Besides identity, any RefreshComponent whose getView is the same object counts as equal,
        // so a wrapper equals a component whose getView returns the view it wraps.
        boolean equalsSuper = super.equals(obj);
        if (!equalsSuper) {
            if (obj instanceof com.scwang.smart.refresh.layout.api.RefreshComponent) {
                return getView() == ((com.scwang.smart.refresh.layout.api.RefreshComponent) obj).getView();
            }
            return false;
        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this.wrappedView == null ? this : this.wrappedView;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // The order is the explicit style, then the delegate, then SmartRefreshLayout params, then
        // a height of 0 or MATCH_PARENT, which picks the first scaling style in
        // com.scwang.smart.refresh.layout.constant.SpinnerStyle.values. Otherwise the result is Translate. Every result except the
        // delegate's is cached in spinnerStyle.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        // With no explicit style and a delegate present, a delegate that later switches its style
        // is seen on the next call.
        if (this.delegate != null && this.delegate != this) {
            return this.delegate.getSpinnerStyle();
        }
        if (this.wrappedView != null) {
            ViewGroup.LayoutParams lp = this.wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A params object with a null style still falls through to the height check below.
                this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (this.spinnerStyle != null) {
                    return this.spinnerStyle;
                }
            }
            if (lp != null) {
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (com.scwang.smart.refresh.layout.constant.SpinnerStyle style : com.scwang.smart.refresh.layout.constant.SpinnerStyle.values) {
                        if (style.scale) {
                            return this.spinnerStyle = style;
                        }
                    }
                }
            }
        }
        return this.spinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onStartAnimator(layout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Without a delegate the result is 0.
        if (delegate != null && delegate != this) {
            return delegate.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onInitialized(kernel, height, extendHeight);
        } else if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onReleased(layout, height, extendHeight);
        }
    }

    @Override
    public boolean autoOpen(int velocity, float dragDistance, boolean isDragging) {
        // Always false and never forwarded, even when a delegate exists, so this wrapper never
        // reports an automatic open.
        return false;
    }


    @Override
    public void onMoving(boolean isDragging, float distance, int offset, int height, int extendHeight) {
        if (delegate != null && delegate != this) {
            delegate.onMoving(isDragging, distance, offset, height, extendHeight);
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Without a delegate the colors are ignored.
        if (delegate != null && delegate != this) {
            delegate.setPrimaryColors(colors);
        }
    }

}
