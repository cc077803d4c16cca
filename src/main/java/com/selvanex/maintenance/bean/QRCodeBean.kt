/*
 * Holds two nullable strings, id and wcb, with no validation or defaults.
 */
package com.selvanex.maintenance.bean

data class QRCodeBean(
    var id: String?,
    var wcb: String?,
)
