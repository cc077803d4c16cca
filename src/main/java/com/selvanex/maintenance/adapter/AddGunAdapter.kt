/*
 * Binds each GunBean to a row with two editable SuperTextView fields, name and sequence number,
 * and writes every edit straight back into the bound item, so the adapter's data holds what was
 * typed. Each edit view keeps its current TextWatcher in a tag. A recycled row then drops the
 * watcher for its previous item before it gets one for the new item.
 */
package com.selvanex.maintenance.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.GunBean
import com.selvanex.maintenance.widget.SuperTextView

class AddGunAdapter(layoutResId: Int) : BaseQuickAdapter<GunBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: GunBean) {
        // Rows are numbered from 1, so the item at position 0 is labelled 充电枪(1).
        holder.setText(R.id.tv_position, "充电枪(${holder.adapterPosition + 1})")
        val stvName = holder.getView<SuperTextView>(R.id.stv_name)
        val nameEdit = stvName.editView
        (nameEdit.getTag(R.id.stv_name) as? TextWatcher)?.let { nameEdit.removeTextChangedListener(it) }
        stvName.setEdit(item?.gunName)
        val nameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item?.gunName = s.toString()
            }
        }
        nameEdit.addTextChangedListener(nameWatcher)
        // The watcher is stored under its field's id, so the next bind of this row can find it and
        // remove it.
        nameEdit.setTag(R.id.stv_name, nameWatcher)

        val stvCode = holder.getView<SuperTextView>(R.id.stv_code)
        val codeEdit = stvCode.editView
        (codeEdit.getTag(R.id.stv_code) as? TextWatcher)?.let { codeEdit.removeTextChangedListener(it) }
        // This follows the same remove, fill and reattach order as the name field, here for
        // gunSequencesNumber.
        stvCode.setEdit(item?.gunSequencesNumber)
        val codeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item?.gunSequencesNumber = s.toString()
            }
        }
        codeEdit.addTextChangedListener(codeWatcher)
        codeEdit.setTag(R.id.stv_code, codeWatcher)
    }
}
