/*
 * Groups nine mutable lists, all of WareHouseItemBean, with an integer total into one data-class
 * value.
 */
package com.selvanex.maintenance.bean

/**
 * The data-class copy is shallow: the copy and the original share the same list instances, so
 * changing a list through either one changes both.
 */
data class WareHouseBean(
    var wareHouseList: MutableList<WareHouseItemBean>,
    var supplierList: MutableList<WareHouseItemBean>,
    var providerList: MutableList<WareHouseItemBean>,
    var materialInfoList: MutableList<WareHouseItemBean>,
    var brandInfoList: MutableList<WareHouseItemBean>,
    var modelInfoList: MutableList<WareHouseItemBean>,
    var maintenanceMaterialList: MutableList<WareHouseItemBean>,
    var maintenanceMessageList: MutableList<WareHouseItemBean>,
    var materialInboundInfoList: MutableList<WareHouseItemBean>,
    var total: Int
)
