/*
 * Holds one target row: source, contract and title identifiers with names, plus status and term
 * count.
 */
package com.selvanex.maintenance.bean

data class InspectTargetItemBean(
    var recordId: String?,
    var sourceId: String?,
    var sourceName: String?,
    var contractId: String?,
    var titleId: String?,
    var titleName: String?,
    var status: Int,
    var termCount: Int
)
