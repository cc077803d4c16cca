/*
 * Shows a department tree by nesting a DeptAdapter inside each row. A row's rv_list holds its
 * children and is shown only while the item's isSelected flag is set. Each nested adapter passes a
 * tapped department's label and id up through the chain of callbacks.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeptBean

/**
 * 功能：单选部门列表
 */
class DeptAdapter(layoutResId: Int, var callback: ((String, String) -> Unit)? = null) :
    BaseQuickAdapter<DeptBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: DeptBean) {
        // The arrow is hidden for departments with no children and turned 90 degrees while the
        // children are shown.
        holder.setText(R.id.tv_name, item.label)
            .setGone(R.id.iv_go, item.children.isNullOrEmpty())
            .setGone(R.id.rv_list, !item.isSelected)
        holder.getView<ImageView>(R.id.iv_go).rotation = if (item.isSelected) 90f else 0f

        // 子部门列表，点击结果回传给上一级
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(context)
        // Child rows use the adapter_goods_type layout and forward choices to this adapter's
        // callback, so a choice at any depth reaches the outermost callback.
        val adapter = DeptAdapter(R.layout.adapter_goods_type) { name, id ->
            callback?.invoke(name, id)
        }
        rvList.adapter = adapter
        adapter.addChildClickViewIds(R.id.iv_go)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_go) {
                // Tapping a child's arrow flips its isSelected flag and rebinds only that row,
                // which shows or hides its children.
                adapter.data[position].isSelected = !adapter.data[position].isSelected
                adapter.notifyItemChanged(position)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            callback?.invoke(adapter.data[position].label.toString(),adapter.data[position].id.toString())

        }
        adapter.setList(item.children)
    }
}
