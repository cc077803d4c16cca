/*
 * Wraps a single mutable integer count, which must be supplied.
 */
package com.selvanex.maintenance.event

data class WorkStatusCountEvent(var count: Int)
