/*
 * Wraps a single non-null Int distance, and no unit or range is enforced.
 */
package com.selvanex.maintenance.bean

data class SignDistanceBean(
    var distance: Int,
)
