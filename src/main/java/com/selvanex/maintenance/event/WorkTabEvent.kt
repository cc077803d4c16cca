/*
 * Holds one optional, mutable tab position; null means none given.
 */
package com.selvanex.maintenance.event

/**
 * Data class, so equality compares position.
 */
data class WorkTabEvent(var position: Int? = null){}
