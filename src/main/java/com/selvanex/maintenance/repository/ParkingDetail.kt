package com.selvanex.maintenance.repository

import com.selvanex.maintenance.utils.RetrofitManager

/**
 * The caller owns the request map and chooses its keys and values.
 */
suspend fun parkingDetail(map: HashMap<String, Any>) = RetrofitManager.service.parkingDetail(map)
