/*
 * Pairs two GoodsDetailBean lists with a separately supplied total count.
 */
package com.selvanex.maintenance.bean

data class GoodsListBean(
    var materialInfoList: List<GoodsDetailBean>,
    var deviceConfigInfoList: List<GoodsDetailBean>,
    var total: Int
)
