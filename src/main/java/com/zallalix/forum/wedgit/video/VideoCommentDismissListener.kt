/*
 * Dismiss listener for a MenuPop whose callback does nothing on close.
 */
package com.zallalix.forum.wedgit.video

import com.cyrofen.base.wedgit.MenuPop

class VideoCommentDismissListener : MenuPop.PopDimiss {
    override fun popOnDimiss() {
    }
}
