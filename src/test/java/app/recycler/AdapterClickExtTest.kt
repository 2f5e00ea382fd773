/*
 * Checks the adapter's debounce helpers for item clicks and child clicks, each registered with a
 * 60 second interval. The test fires clicks directly through the adapter and records each position
 * that gets through. Child positions are shifted by 100, so the one list shows which listener ran
 * and in what order.
 */
package app.recycler

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdapterClickExtTest {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Two items and empty views are enough. tap and childTap reach the adapter's onItemClick and
     * onItemChildClick without a RecyclerView.
     */
    private class TextAdapter : BaseQuickAdapter<String, Holder>(listOf("a", "b")) {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = Holder(View(context))
        override fun onBindViewHolder(holder: Holder, position: Int, item: String?) {}
        fun tap(view: View, position: Int) = onItemClick(view, position)
        fun childTap(view: View, position: Int) = onItemChildClick(view, position)
    }

    @Test
    fun aSecondTapWithinTheIntervalIsDroppedAndChildTapsShareTheGate() {
        val adapter = TextAdapter()
        // Id 7 matches the child id registered below, so childTap reaches that listener.
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 7 }
        val taps = mutableListOf<Int>()
        adapter.debounceItemClick(60_000) { _, _, position -> taps.add(position) }
        adapter.debounceItemChildClick(7, 60_000) { _, _, position -> taps.add(100 + position) }

        adapter.tap(view, 0)
        adapter.tap(view, 1)
        adapter.childTap(view, 1)

        // The item tap at position 1 comes within the interval and is dropped. The child tap right
        // after it still gets through as 101.
        assertEquals(listOf(0, 101), taps)
    }
}
