/*
 * Holds the shared key strings for fragment argument bundles.
 */
@file:JvmName("FragmentArgKeys")

package com.zallalix.forum.fragment

const val PARAM1_KEY = "param1"
const val PARAM2_KEY = "param2"
