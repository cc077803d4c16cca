/*
 * Pairs a name with a type that itemType returns, so a multi-item adapter can choose the row kind
 * per entry.
 */
package com.selvanex.maintenance.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CityBean(
    /**内容*/
    var name: String?,
    /**
     * 头部标题还是二级
     * */
    var type: Int) : MultiItemEntity{

    override val itemType: Int
        get() = type
}
