/*
 * Binds one row of a work-order progress timeline from an OrderItemBean: connector lines, a status
 * icon, an optional photo grid or video thumbnail, a header, a status-specific remark and a
 * timeout block. convert runs top to bottom on every bind of a recycled row, so each section sets
 * both the shown and the hidden state of its views. The status integer decides the header name and
 * which remark text the when block writes.
 */
package com.selvanex.maintenance.adapter

import android.widget.ImageView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xui.utils.SpanUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.bean.OrderItemBean
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.formatTime
import com.selvanex.maintenance.utils.getProcessStatus
import com.selvanex.maintenance.utils.setDelegate

class WorkOrderProcessAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderItemBean?, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: OrderItemBean?) {
        // The top connector is made invisible on the first row and the bottom one on the last row,
        // so the line never runs past either end of the list. Only timeout == false gives the
        // circle icon; a null item or a null timeout falls through to the out-of-time icon.
        holder
            .setVisible(R.id.v_top, holder.adapterPosition != 0)
            .setVisible(R.id.v_bottom, holder.adapterPosition != itemCount - 1)
            .setImageResource(
                R.id.iv_status,
                if (item?.timeout == false) R.mipmap.icon_circle else R.mipmap.icon_out_time
            )
        //图片设配器
        if (!item?.fileUrls.isNullOrEmpty()) {
            // The grid receives every URL, even when it is then hidden in favour of the video
            // frame.
            val photoLayout = holder.getView<BGANinePhotoLayout>(R.id.photo_layout)
            photoLayout.setDelegate(context)
            photoLayout.setData(item?.fileUrls ?: arrayListOf())
            // Only the first URL decides the media type. For [a.mp4, b.jpg] the grid is hidden and
            // only a thumbnail of a.mp4 is loaded into iv_video, with default_pic used as
            // placeholder and on error.
            item?.fileUrls?.first()?.let {
                if (it.contains(".mp4")) {
                    holder.setGone(R.id.photo_layout, true).setGone(R.id.fl_video, false)
                    //视频缩略图
                    Glide.with(context).load(it)
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic)
                        .into(holder.getView<ImageView>(R.id.iv_video))
                } else {
                    holder.setGone(R.id.photo_layout, false).setGone(R.id.fl_video, true)
                }
            }
        } else {
            // With no files both media views are gone, which matches tv_content being hidden
            // below.
            holder.setGone(R.id.photo_layout, true).setGone(R.id.fl_video, true)
        }
        // Status 13 blanks the name; otherwise taskUserName is used, falling back to
        // orderDelegater when it is null. tv_remark is gone for statuses 7 and 10, which have no
        // branch in the when below.
        holder
            .setText(
                R.id.tv_name,
                if (item?.status == 13) "" else item?.taskUserName ?: item?.orderDelegater
            )
            .setText(R.id.tv_process, item?.status.toString().getProcessStatus())
            .setText(R.id.tv_time, item?.updateTime)
            .setGone(R.id.tv_content, item?.fileUrls.isNullOrEmpty())
            .setGone(R.id.tv_remark, (item?.status == 7 || item?.status == 10))
        // Matching on the string form means a null item yields "null", which matches no branch and
        // leaves tv_remark's text unchanged.
        when ("${item?.status}") {
            "0" -> holder.setText(R.id.tv_remark, "工单编号：${item?.orderCode}")
            "1" -> if (item?.remark.isNullOrEmpty()) {
                // setForegroundColor applies to the most recently appended segment, so only the
                // joined worker names are coloured, not the leading label.
                holder.setText(
                    R.id.tv_remark,
                    SpanUtils()
                        .append("派单给 ")
                        .append(item?.workUserNames?.joinToString(",") ?: "")
                        .setForegroundColor(color(context, R.color.main_bg))
                        .create()
                )
            } else {
                // Same as the branch above, with the remark added on a second, uncoloured line.
                holder.setText(
                    R.id.tv_remark,
                    SpanUtils()
                        .append("派单给 ")
                        .append(item?.workUserNames?.joinToString(",") ?: "")
                        .setForegroundColor(color(context, R.color.main_bg))
                        .append("\n")
                        .append("备注：${item?.remark}")
                        .create()
                )
            }
            "2" -> holder.setText(
                R.id.tv_remark,
                SpanUtils()
                    .append(item?.workUserNames?.joinToString(",") ?: "")
                    .setForegroundColor(color(context, R.color.main_bg))
                    .append(" 即将出发去现场")
                    .create()
            )
            "3" -> holder.setText(
                R.id.tv_remark, SpanUtils()
                    .appendImage(R.mipmap.icon_address).appendSpace(10)
                    .append(
                        item?.address ?: "无"
                    ).create()
            )
            "4" -> holder.setText(R.id.tv_content, "处理前照片：").setText(
                R.id.tv_remark, "备注信息：${item?.remark ?: "无"}"
            )
            "5" -> holder.setText(R.id.tv_content, "处理过程照片：").setText(
                R.id.tv_remark, "备注信息：${item?.remark ?: "无"}"
            )
            "6" -> holder.setText(R.id.tv_remark, "挂起原因：${item?.reason ?: "无"}")
            "8" -> holder.setText(R.id.tv_content, "回执文件：").setText(
                R.id.tv_remark, SpanUtils()
                    .appendImage(R.mipmap.icon_address).appendSpace(10)
                    .append(item?.address ?: "无")
                    .create()
            )
            "9" -> holder.setText(R.id.tv_remark, "原因说明：${item?.reason ?: "无"}")
            "11" -> holder.setText(R.id.tv_remark, "撤销说明：${item?.remark ?: "无"}")
            "12" -> holder.setText(R.id.tv_remark, "拒单说明：${item?.remark ?: "无"}")
            "13" -> holder.setText(R.id.tv_remark, "工单编号：${item?.orderCode}")
            "14" -> holder.setText(
                R.id.tv_remark,
                "转派原因：${item?.faultLabel}\n具体原因：${item?.reason}"
            )
            "15" -> {
                // A null or empty reason drops the second line, so only the close reason taken
                // from faultLabel is shown.
                if (item?.reason.isNullOrEmpty()) {
                    holder.setText(R.id.tv_remark, "关闭原因：${item?.faultLabel}")
                } else {
                    holder.setText(
                        R.id.tv_remark,
                        "关闭原因：${item?.faultLabel}\n关闭备注：${item?.reason}"
                    )
                }
            }
        }
        //处理超时
        if (item?.timeout == false) {
            // Both colours and tv_out_time visibility are reset here because a recycled row may
            // have been drawn in the timeout style.
            holder.setTextColorRes(R.id.tv_name, R.color.main_bg)
                .setTextColorRes(R.id.tv_process, R.color.text_black)
                .setGone(R.id.tv_out_time, true)
        } else {
            // A true or null timeout paints the header red and overwrites the tv_process text set
            // above, appending the delay passed through formatTime after two spaces.
            holder.setTextColorRes(R.id.tv_name, R.color.text_red)
                .setTextColorRes(R.id.tv_process, R.color.text_red)
                .setText(
                    R.id.tv_process,
                    "${item?.status.toString().getProcessStatus()}  超时${item?.delayTime.formatTime()}"
                )
            if (item?.timeoutReason.isNullOrEmpty()) {
                holder.setGone(R.id.tv_out_time, true)
            } else {
                holder.setGone(R.id.tv_out_time, false)
                // The description line is added only when it is present. With a reason set and an
                // empty description, only the reason line is shown.
                if (item?.timeoutDescription.isNullOrEmpty()) {
                    holder.setText(R.id.tv_out_time, "超时原因：${item?.timeoutReason}")
                } else {
                    holder.setText(
                        R.id.tv_out_time,
                        "超时原因：${item?.timeoutReason}\n超时描述：${item?.timeoutDescription}"
                    )
                }
            }
        }
    }
}
