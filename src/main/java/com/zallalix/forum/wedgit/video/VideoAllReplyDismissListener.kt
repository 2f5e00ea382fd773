/*
 * Dismiss listener for a MenuPop that does nothing when the popup closes.
 */
package com.zallalix.forum.wedgit.video

import com.cyrofen.base.wedgit.MenuPop

class VideoAllReplyDismissListener : MenuPop.PopDimiss {
    override fun popOnDimiss() {
    }
}
