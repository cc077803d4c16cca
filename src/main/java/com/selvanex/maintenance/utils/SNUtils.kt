/*
 * Keeps one process-wide list of serial numbers, shared by every caller, and refuses entries
 * already in it.
 */
package com.selvanex.maintenance.utils

object SNUtils {
    val list = arrayListOf<String>() //序列号集合

    /**
     * 添加sn
     */
    fun add(item: String): Boolean {
        if (list.contains(item)) {
            return false
        }
        list.add(item)
        return true
    }

    /**
     * 追加sn
     */
    fun addAll(items: ArrayList<String>?): Boolean {
        // If any incoming item is already present, nothing is added and false is returned;
        // duplicates inside items itself are not checked.
        items?.forEach {
            if (list.contains(it)) {
                return false
            }
        }
        // Null or empty input adds nothing but still returns true.
        if (items.isNullOrEmpty()) {
            list.addAll(ArrayList())
        } else {
            list.addAll(items)
        }
        return true
    }

    /**
     * 取消所有sn
     */
    fun removeAll(items: ArrayList<String>?) {
        if (items != null) {
            list.removeAll(items)
        }
    }

    /**
     * 移除sn
     */
    fun remove(item: String) {
        list.remove(item)
    }

    /**
     * 清空sn
     */
    fun clear() {
        list.clear()
    }
}
