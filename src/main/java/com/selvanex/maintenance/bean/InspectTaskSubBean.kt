/*
 * Groups one subcategory's terms as a tree node whose children come from one of its two term
 * lists.
 */
package com.selvanex.maintenance.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class InspectTaskSubBean(
    var inspectionTermList:MutableList<InspectionTerm>,
    var termResultList:MutableList<InspectionTerm>,
    var subCategoryId:String?,
    var subCategoryName:String?
):BaseNode(){
    // Result terms take precedence over plain inspection terms when both are present
    override val childNode: MutableList<BaseNode>? get() {
        // A new list is built on every read, so changing the returned list leaves both source
        // lists untouched.
        val mutableList = mutableListOf<BaseNode>()
        if(!this.inspectionTermList.isNullOrEmpty()){
            mutableList.clear()
            mutableList.addAll(inspectionTermList)
        }
        if (!this.termResultList.isNullOrEmpty()){
            // Clearing drops any inspection terms added above, so the two lists are never mixed;
            // if both are empty the node has no children.
            mutableList.clear()
            mutableList.addAll(termResultList)
        }
        return mutableList
    }

}
