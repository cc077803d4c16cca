/*
 * Models one inspection item as a node for the adapter library's node tree, with its children in
 * childNode and its category, answer and ordering in constructor fields.
 */
package com.selvanex.maintenance.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvanex.maintenance.utils.Logger

data class InspectionTerm(
        /**
         * 子节点
         */
        override val childNode: MutableList<BaseNode> = ArrayList(),
        var id: String?,
        var titleId: String?,
        var type: String?,
        var subCategoryId: String?,
        var subCategoryName: String?,
        var name: String?,
        var categoryName: String?,
        var result: String?,
        var fieldType: Int?,
        var sorted: Int?,
        var isRequired: Int?,
        var termResultList: ArrayList<TermResult>?,
        var resultName: List<String>?,
) : BaseNode() {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; each
     * assignment is also passed to Logger.e with the id.
     */
    var resultList: List<String>? = null
        set(value) {
            field = value
            Logger.e("设置" + id + "   resultList：" + result)
        }
}
