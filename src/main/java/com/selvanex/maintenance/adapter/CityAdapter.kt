/*
 * Renders a multi-type city list in which each CityBean's item type picks one of four layouts.
 * Type 1 is a tappable name, type 2 is a three-column grid of city names stored in MMKV, and types
 * 3 and 4 are plain name rows. Type 1 and the grid report the chosen name through the optional
 * callback.
 */
package com.selvanex.maintenance.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.CityBean
import com.selvanex.maintenance.utils.Logger

/**
 * 功能：城市列表
 */
class CityAdapter(data: MutableList<CityBean>, var callback: ((String) -> Unit)? = null) : BaseMultiItemQuickAdapter<CityBean, BaseViewHolder>(data) {


    init {
        addItemType(1, R.layout.adapter_city_location_item)
        addItemType(2, R.layout.adapter_city_history)
        addItemType(3, R.layout.adapter_city_character_item)
        addItemType(4, R.layout.adapter_city_item)
    }

    override fun convert(holder: BaseViewHolder, item: CityBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_name, item.name)
                holder.getView<TextView>(R.id.tv_name).setOnClickListener {
                    // A null name is reported as an empty string, so the callback never receives
                    // null from this row.
                    callback?.invoke(item.name ?: "")
                }
            }
            2 -> {
                // The grid's layout manager and adapter are created again each time this row is
                // bound.
                val rv = holder.getView<RecyclerView>(R.id.rv_list)
                rv.layoutManager = GridLayoutManager(rv.context, 3)
                val adapter = CityHistoryAdapter(R.layout.adapter_city_history_item)
                rv.adapter = adapter
                // 历史城市，逗号分隔，最新的排在前面
                val cityList = MMKV.defaultMMKV().decodeString("cityList", "")
                if (!cityList.isNullOrEmpty()) {
                    val list = cityList.split(",").toMutableList()
                    Logger.e(list.joinToString(","))
                    // The stored order is reversed for display; for example, a stored "A,B,C"
                    // shows C, B, A across the grid.
                    val reversed = list.reversed()
                    Logger.e(reversed.joinToString(","))
                    adapter.setList(reversed)
                    adapter.setOnItemClickListener { _, _, position ->
                        callback?.invoke(adapter.data[position])

                    }
                }
            }
            3 -> {
                holder.setText(R.id.tv_name, item.name)
            }
            4 -> {
                holder.setText(R.id.tv_name, item.name)
            }
        }
    }
}
