/*
 * Wraps one nullable list of plain strings, with no other per-city data.
 */
package com.selvanex.maintenance.bean

import java.util.ArrayList

data class CityListBean(var cityList: ArrayList<String>?)
