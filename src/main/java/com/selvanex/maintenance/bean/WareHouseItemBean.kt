package com.selvanex.maintenance.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Because it is a data class, equals, hashCode and copy use every constructor property, so
 * flipping isSelected or changing snList makes two otherwise equal items unequal, and copy shares
 * the same snList instance. The defaulted isSelected comes before parameters without defaults, so
 * a caller can leave it out only by using named arguments. Serializable works here because each
 * property is a String, Int, Boolean or ArrayList of String.
 */
data class WareHouseItemBean(
    var id: String?,
    var deptId: String?,
    var name: String?,
    var address: String?,
    var userName: String?,
    var phone: String?,
    var createTime: String?,
    var isHaveSn: String?,
    var code: String?,
    var unit: String?,
    var categoryName: String?,
    var supplierId: String?,
    var supplierName: String?,
    var materialId: String?,
    var materialName: String?,
    var materialCode: String?,
    var sequencesNumber: String?,
    var materialNum: String?,
    var status: String?,
    var acceptedTime: String?,
    var maintenanceCompletionTime: String?,
    var maintenanceOutboundCode: String?,
    var outboundTime: String?,
    var maintenanceEngineerName: String?,
    var createByName: String?,
    var businessManagerName: String?,
    var maintenanceCode: String?,
    var startTime: String?,
    var endTime: String?,
    var isOut: String?,
    var periods: Int,
    var manner: String?,
    var maintenanceCount: Int,
    var number: Int,
    var isSelected : Boolean = false,
    var unitPrice: String?,
    var totalPrice: String?,
    var maintenanceInboundCode: String?,
    var inboundTime: String?,
    var repairTime: String?,
    var expectTime: String?,
    var snList: ArrayList<String>? = arrayListOf()
) : Serializable
