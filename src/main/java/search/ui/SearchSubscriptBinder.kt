/*
 * Styles a search-tag TextView from an entity. It copies the grey background and tints it with the
 * entity's subscript color only when both the subscript text and color are non-empty. It then sets
 * the visibility and the text.
 */
package search.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.cyrofen.base.entity.TopSearchItemEntity
import com.zallalix.forum.R
import com.miterix.utilslibrary.ColorUtils

fun applySubscript(textView: TextView, topSearchItemEntity: TopSearchItemEntity?) {
    // mutate() gives this view its own drawable state, so tinting does not change other views that
    // use the same resource.
    val drawable = (textView.context.getDrawable(R.drawable.btn_grey)?.mutate() as GradientDrawable).apply {
        if (!topSearchItemEntity?.subscript_text.isNullOrEmpty() && !topSearchItemEntity?.subscript_bg_color.isNullOrEmpty()) {
            setColor(Color.parseColor(ColorUtils.formatColor(topSearchItemEntity?.subscript_bg_color)))
        }
    }

    // INVISIBLE keeps the tag's space in the layout. A null entity gives null here, not 0, so the
    // view stays visible with empty text.
    textView.visibility = if (topSearchItemEntity?.subscript == 0) View.INVISIBLE else View.VISIBLE
    textView.text = topSearchItemEntity?.subscript_text
    textView.background = drawable
}
