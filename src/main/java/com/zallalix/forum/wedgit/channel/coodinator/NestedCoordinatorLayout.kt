/*
 * Makes a CoordinatorLayout a nested-scrolling child as well as a parent. Scrolls and flings from
 * its descendants reach its own behaviors through super, and a NestedScrollingChildHelper also
 * passes them to an outer nested-scrolling parent. The helper forwards events only after
 * onStartNestedScroll has found an outer parent for that scroll type. Once setParentView supplies
 * an AppBarLayout, the typed pre-scroll path sends each vertical delta either to the outer parent
 * or to this layout's children. The choice depends on how far that AppBarLayout and this layout's
 * first child have moved.
 */
package com.zallalix.forum.wedgit.channel.coodinator

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import com.google.android.material.appbar.AppBarLayout
import com.zallalix.forum.R
import kotlin.math.abs

class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource")
    @AttrRes defStyleAttr: Int = R.attr.coordinatorLayoutStyle
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * Holds the enabled flag and the outer parent found for each scroll type, and every
     * NestedScrollingChild method below delegates here. It is declared above init, so it already
     * exists when init calls the overridden setNestedScrollingEnabled.
     */
    private val nestedScrollingHelper =
        NestedScrollingChildHelper(this)

    /**
     * 父View类型
     */
    private var parentAppBarLayout: AppBarLayout? = null

    init {
        // While nested scrolling is disabled, the helper's start calls find no parent and its
        // dispatch calls forward nothing.
        setNestedScrollingEnabled(true)
    }

    /**
     * 设置父类View
     */
    fun setParentView(parentAppBarLayout: AppBarLayout?) {
        // Only the typed onNestedPreScroll reads this field, and null makes that method fall back
        // to plain CoordinatorLayout handling.
        this.parentAppBarLayout = parentAppBarLayout
    }

    /**
     * For each event, the vertical delta goes either to the outer parent via
     * dispatchNestedPreScroll or to this layout's behaviors via super. Only one of the two runs,
     * so any dy the outer parent leaves unconsumed is not offered to the behaviors in the same
     * event.
     */
    override fun onNestedPreScroll(
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int
    ) {
        val parentViewGroup = parent as ViewGroup
        // A first-child y of 0 means this layout's own content sits at its top. The height of the
        // AppBarLayout's first child is the range compared against below.
        val parentChild = getChildAt(0)
        //禁用嵌套滚动的时候
        if (parentAppBarLayout == null) {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
            return
        }
        //向上移动的时候 首先分发给父类 然后再由自己进行滚动
        if (dy > 0) {
            // Take a first child 200 px tall. With the AppBarLayout at y = -50, 50 < 200, so the
            // outer parent scrolls first. From y = -200 on, this layout's behaviors take the
            // scroll.
            if (abs(parentAppBarLayout!!.y) < parentAppBarLayout!!.getChildAt(0).height) {
                dispatchNestedPreScroll(dx, dy, consumed, null, type)
            } else {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            }
        } else {
            //向下滚动时候 首先将自己的view滚动到顶部 再交由父布局滚动
            if (abs(parentChild.y) > 0) {
                super.onNestedPreScroll(target, dx, dy, consumed, type)
            } else {
                // With a 200 px first child, y = -250 keeps the scroll here, while y = -200 or
                // shallower hands it to the outer parent. The upward branch gives -200 to this
                // layout instead.
                if (abs(parentAppBarLayout!!.y) > parentAppBarLayout!!.getChildAt(0).height) {
                    super.onNestedPreScroll(target, dx, dy, consumed, type)
                } else {
                    dispatchNestedPreScroll(dx, dy, consumed, null, type)
                }
            }
        }

    }

    /**
     * Leftover delta goes to the outer parent only when the first child sits exactly at y = 0 and
     * dyUnconsumed is negative, such as -30. With no child the comparison is null == 0f, so
     * nothing is forwarded. Behaviors always run afterwards through super.
     */
    override fun onNestedScroll(
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int,
            consumed: IntArray
    ) {
        val parentChild = getChildAt(0)
        //最顶部且向下滑动的时候才去进行分发
        if (parentChild?.let { abs(it.y) } == 0f && dyUnconsumed < 0) {
            // This is the six-argument dispatch, so the outer parent's consumption is not written
            // into consumed.
            dispatchNestedScroll(
                    dxConsumed,
                    dyConsumed,
                    dxUnconsumed,
                    dyUnconsumed,
                    null, type
            )
        }
        super.onNestedScroll(
                target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                type,
                consumed
        )
    }

    /**
     * startNestedScroll sits left of || and so runs on every call, letting the helper find an
     * outer parent even when super accepts. The result is true if either side accepts.
     */
    @SuppressLint("RestrictedApi")
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        var sCoordinatorLayout = super.onStartNestedScroll(child, target, axes, type)
        sCoordinatorLayout = startNestedScroll(axes, type) || sCoordinatorLayout
        return sCoordinatorLayout
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Behaviors stop first, then the helper tells the outer parent this scroll type has ended.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    //----------------------------- NestedScrollingChild2 Methods -----------------------------------
    override fun dispatchNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        // Returns false when nested scrolling is disabled or no outer parent was started for this
        // type.
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int,
            consumed: IntArray
    ) {
        // The helper adds whatever the outer parent consumes into consumed.
        return nestedScrollingHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type,
                consumed
        )
    }

    //----------------------------- NestedScrollingChild Methods -----------------------------------
    override fun dispatchNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
            offsetInWindow: IntArray?
    ): Boolean {
        // The untyped variants go to the helper's untyped calls, which treat the scroll as touch
        // type.
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type
        )
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow
        )
    }

    override fun dispatchNestedFling(
            velocityX: Float,
            velocityY: Float,
            consumed: Boolean
    ): Boolean {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollingHelper.isNestedScrollingEnabled
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollingHelper.hasNestedScrollingParent(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes)
    }

    override fun startNestedScroll(
            axes: Int,
            type: Int
    ): Boolean {
        return nestedScrollingHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll()
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollingHelper.stopNestedScroll(type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Super gets its own array, so what it consumes is kept apart from what the dispatch
        // writes into consumed. mScrollOffset is never written, so consumed ends up holding
        // super's amounts.
        val mParentOffsetInWindow = intArrayOf(0, 0)
        super.onNestedPreScroll(target, dx, dy, mParentOffsetInWindow)
        val mScrollOffset = intArrayOf(0, 0)
        dispatchNestedPreScroll(dx,dy,consumed,null)
        consumed[0] = mParentOffsetInWindow[0] + mScrollOffset[0]
        consumed[1] = mParentOffsetInWindow[1] + mScrollOffset[1]
    }

    override fun onNestedScroll(
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        // Unlike the typed variant that takes a consumed array, this forwards every delta after
        // the behaviors run, without checking the first child's position.
        dispatchNestedScroll(dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,null)
    }

    override fun onNestedScroll(
            target: View,
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            type: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,type)
        dispatchNestedScroll(dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,null,type)
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        var superOnStartNestedScroll = super.onStartNestedScroll(child, target, axes)
        superOnStartNestedScroll = startNestedScroll(axes) || superOnStartNestedScroll
        return superOnStartNestedScroll
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        var superFlingConsumed = super.onNestedFling(target, velocityX, velocityY, consumed)
        // dispatchNestedFling runs on every call, and the fling counts as consumed if either the
        // behaviors or the outer parent consume it.
        superFlingConsumed = dispatchNestedFling(velocityX, velocityY, consumed) || superFlingConsumed
        return superFlingConsumed
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        var superFlingConsumed = super.onNestedPreFling(target, velocityX, velocityY)
        superFlingConsumed = dispatchNestedPreFling(velocityX, velocityY) || superFlingConsumed
        return superFlingConsumed
    }
}
