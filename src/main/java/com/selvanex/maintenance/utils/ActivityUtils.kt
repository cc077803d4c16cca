/*
 * Keeps a shared list of activities; removeAll finishes each one not already finishing but leaves
 * every entry in the list.
 */
package com.selvanex.maintenance.utils

import android.app.Activity

object ActivityUtils {
    val list=ArrayList<Activity>()

    fun add(activity: Activity){
        list.add(activity)
    }

    fun remove(activity: Activity?){
        list.remove(activity)
    }

    fun removeAll(){
        for (ac in list){
            if (!ac.isFinishing){
                ac.finish()
            }
        }
    }
}
