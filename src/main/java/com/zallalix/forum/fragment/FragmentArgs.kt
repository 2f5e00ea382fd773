/*
 * Bundle keys shared by DefaultFragment's newInstance and init.
 */
package com.zallalix.forum.fragment

object FragmentArgs {
    const val KEY_PARAM1 = "param1"
    const val KEY_PARAM2 = "param2"
}
