/*
 * Renders a category tree in which each row can expand into a nested list, built by this same
 * adapter from its child categories. A pick at any nested level reports the name, id and charging
 * values as strings through callback. Expansion depends only on each bean's isSelected flag, which
 * the arrow toggles.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.CategoryBean

class GoodsTypeAdapter(layoutResId: Int, var callback: ((String, String, String) -> Unit)? = null) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        holder.setText(R.id.tv_name, item.name)
                .setGone(R.id.iv_go, item.categoryInfoList.isNullOrEmpty())
                .setGone(R.id.rv_list, !item.isSelected)
        // The arrow is rotated 90 degrees while the row is expanded.
        holder.getView<ImageView>(R.id.iv_go).rotation = if (item.isSelected) 90F else 0F

        // A new layout manager and child adapter are made on every bind, so expansion state lasts
        // only because it is stored in the beans.
        val rvList: RecyclerView = holder.getView(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(context)
        // Nested levels forward their selection to this adapter's callback
        val adapter: GoodsTypeAdapter = GoodsTypeAdapter(R.layout.adapter_goods_type) { name, id, charging ->
            callback?.invoke(name, id, charging)
        }
        rvList.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_go)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_go) {
                // Flipping isSelected and then notifying that position rebinds the row, which
                // shows or hides its child list and turns its arrow.
                adapter.data[position].isSelected = !adapter.data[position].isSelected
                adapter.notifyItemChanged(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            callback?.invoke(adapter.data[position].name.toString(), adapter.data[position].id.toString(), adapter.data[position].charging.toString())
        }
        adapter.setList(item.categoryInfoList)
    }
}
