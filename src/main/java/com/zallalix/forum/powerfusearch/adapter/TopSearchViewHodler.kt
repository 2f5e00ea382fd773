/*
 * Row holder for TopSearchAdapter that adds nothing to BaseView.
 */
package com.zallalix.forum.powerfusearch.adapter

import android.view.View
import com.cyrofen.base.BaseView

class TopSearchViewHodler(itemView: View) : BaseView(itemView)
