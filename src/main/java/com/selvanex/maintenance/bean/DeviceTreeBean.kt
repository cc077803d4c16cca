/*
 * Wraps a list of device tree items together with a total count.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class DeviceTreeBean(
    var chargingPileTreeInfoList: ArrayList<DeviceTreeItemBean>,
    var total: Int
)
