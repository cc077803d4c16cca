/*
 * Implements Serializable with a non-null ArrayList of strings, so an instance can be serialized
 * whole.
 */
package com.selvanex.maintenance.bean

import java.io.Serializable

data class SNBean(var sequencesNumber: String?, var sequencesNumberList: ArrayList<String>):Serializable
