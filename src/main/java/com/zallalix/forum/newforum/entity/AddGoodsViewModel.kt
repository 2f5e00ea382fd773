/*
 * Keeps a mutable list of GoodsEntity objects inside a ViewModel.
 */
package com.zallalix.forum.newforum.entity

import androidx.lifecycle.ViewModel

class AddGoodsViewModel : ViewModel() {
    var goodsEntities = arrayListOf<GoodsEntity>()
}
