/*
 * Holds one parking lot entry for a list as a mutable data class: its place (region names and
 * codes, coordinates, distance), contacts, maintenance team, supplier and operator ids and names,
 * charger counts and image URLs. Every property is nullable, so readers must handle null for any
 * field. Counts and distance are strings, not numbers; only type is Int and the coordinates are
 * Double. Being a data class, equals, hashCode, copy and the componentN functions use all 39
 * constructor parameters in declaration order.
 */
package com.selvanex.maintenance.bean

/**
 * 停车场列表Item Bean类
 */
data class ParkingListItemBean(var id:String?,var name:String?,var address:String?,var chargingPileTotal:String?,
                               var userId:String?,
                               var userName:String?,
                               var userPhoneNumber:String?,
                               var type:Int?,
                               var provinceName:String?,
                               var cityName:String?,
                                var areaName:String?,
                                var chargingParkingLotTotal:String?,//有桩停车数

                               var chargingParkingLotTotalAll:String?,//全部停车数
                               var constructionSite:String?,//施工地点
                               var parkingSupplierName:String?,//停车供应商名称
                               var chargeSupplierName:String?,//充电供应商名称
                               var parkingBarrierGate:String?,//是否停车道闸
                               var contractsPhoneNumber:String?,//联系人电话
                               var contacts:String?,//联系人
                               var teamId:String?,//运维组id
                                var teamName:String?,
                               var supplierName:String?,
                               var remark:String?,/*备注*/
                               var longitude:Double?,//经度
                               var latitude:Double?,
                               var deptId:String?,//二级公司id
                               var deptName:String?, //公司名称
                               var  parkingSupplierId:String?,
                               var parkingOperatorName:String?,
                                var superChargeNum:String?,//超充
                                var fastChargeNum:String?,//快充
                                var slowChargeNum:String?,//慢充
                                var chargeSupplierId:String?,
                               var parkingOperatorId:String?,
                                var provinceCode:String?,//省编码
                                var cityCode:String?,//市编码
                                var areaCode:String?,//区/县编码
                                var distance:String?,//距离
                                var imageUrlsList:List<String>?/*停车场图片*/



){
    // Builds an entry with only name set by passing null for the other 38 positional parameters,
    // so adding, removing or reordering a primary constructor parameter means editing this list to
    // match. For example, ParkingListItemBean("A") gives name == "A" and id == null. Two entries
    // built with the same name are equal, since every other field is null.
    constructor(name:String?) : this(null, name, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null,null,null,null,null,null,null,null,null,null)
}
