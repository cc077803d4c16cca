/*
 * Holds a nullable tab number plus an optional position defaulting to null.
 */
package com.selvanex.maintenance.event

data class HomeTabEvent(var tab: Int?, var position: Int? = null)
