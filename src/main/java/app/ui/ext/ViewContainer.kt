/*
 * Lets implementers expose a View that may be null.
 */
package app.ui.ext

import android.view.View

internal interface ViewContainer {

    val view: View?
}
