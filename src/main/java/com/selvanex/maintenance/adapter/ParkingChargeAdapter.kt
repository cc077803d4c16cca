/*
 * Binds charging-pile rows from items that may be null: name, number, brand via getDefault, and
 * maximum power shown as "0" when absent. The status icon is charge_normal for status 0 and
 * charge_repair otherwise, including for a null item. The type icon comes from maxPower: 360 or
 * more shows the super icon. Below that, terminalType 1 shows fast and any other value shows slow.
 */
package com.selvanex.maintenance.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.DeviceListItemBean
import com.selvanex.maintenance.utils.getDefault

class ParkingChargeAdapter(layoutResId: Int) :
    BaseQuickAdapter<DeviceListItemBean?, BaseViewHolder>(layoutResId) {


    override fun convert(holder: BaseViewHolder, item: DeviceListItemBean?) {
        holder.setText(R.id.tv_name, item?.name)
            .setText(R.id.tv_number, "桩编号:" + item?.sequencesNumber)
            .setText(R.id.tv_brand, "桩品牌:" + item?.brandName.getDefault())
            .setText(R.id.tv_max_power,"最大功率:"+(item?.maxPower ?: "0")+"KW")
            .setImageResource(R.id.iv_status,if (item?.status == 0) R.mipmap.charge_normal else R.mipmap.charge_repair)
        try {
            // A missing or malformed power throws here and the catch sets the fast/slow type icon
            if (item?.maxPower?.toDouble()!! >= 360.0){
                holder.setImageResource(R.id.iv_type,R.mipmap.charge_type_super)
            }else{
                if (item?.terminalType == 1){
                    holder.setImageResource(R.id.iv_type,R.mipmap.charge_type_fast)
                }else{
                    holder.setImageResource(R.id.iv_type,R.mipmap.charge_type_slow)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            // The fallback repeats the non-super choice, so a row whose power cannot be parsed
            // never gets the super icon.
            holder.setImageResource(R.id.iv_type,if (item?.terminalType == 1) R.mipmap.charge_type_fast else R.mipmap.charge_type_slow)
        }

    }


}
