/*
 * Pairs a GoodEntity list with ret and text in an object that data binding can observe.
 */
package com.zallalix.forum.newforum.entity

import androidx.databinding.BaseObservable

class GoodsEntity(
        var data: List<GoodEntity>,
        var ret: Int,
        var text: String
) : BaseObservable()
