package com.selvanex.maintenance.bean

/**
 * Every field but stock is nullable, so stock must always be supplied; prices and quantities stay
 * strings.
 */
data class DeviceRecordItemBean(
    var orderCode: String?,//设备编码,
    var orderTitle: String?,//维修单号,
    var endTime: String?,//结束时间,
    var status: Int?,//维修状态,
    var totalUserNames: List<String>?,//维修人员名称,
    var materialName: String?,//物料名称,
    var materialCode: String?,//物料编码,
    var num: String?,//更换数量,
    var createTime: String?,//创建时间,
    var materialType: Int?,//物料类型,
    var model: Int?,//型号,
    var retailPrice: String?,//零售价,
    var id: String?,//编号,
    var unit: Int?,//单位,
    var brand: Int?,//品牌,
    var stock: Int//库存
)
