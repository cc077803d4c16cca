/*
 * Device type codes, one constant per device kind, held as strings.
 */
package com.selvanex.maintenance.utils

class DeviceTypeCode {
    companion object{
        const val chargingPile = "01000001" // 充电桩
        const val barrierGate = "02000001" // 道闸
    }
}
