package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.selvanex.maintenance.bean.InspectTaskSubBean
import com.selvanex.maintenance.bean.InspectionTerm

/**
 * Read-only inspection record: each category heading followed by its answered terms.
 */
class InspectRecordDetailNodeAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(InspectTaskSubProvider())
        addNodeProvider(InspectTaskRecordProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is InspectTaskSubBean -> 1
            is InspectionTerm -> 2
            else -> -1
        }
    }
}
