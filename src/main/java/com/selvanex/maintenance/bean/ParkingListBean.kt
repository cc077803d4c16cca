/*
 * Pairs a list of parking items with a total that this class never computes from the list.
 */
package com.selvanex.maintenance.bean

data class ParkingListBean(
    var parkingList: List<ParkingListItemBean>,
    var total: Int,
)
