/*
 * Wraps one nullable position that is null when none is given.
 */
package com.selvanex.maintenance.event

data class WorkAddEvent(var position: Int? = null)
