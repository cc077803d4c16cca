/*
 * Carries two boolean flags, both false unless set at construction.
 */
package com.selvanex.maintenance.event

data class HomeInspectCacheEvent(var changed: Boolean = false, var avatarChanged: Boolean = false)
