/*
 * Shows a paged list of the parts configured on one device and lets the user view, add, edit and
 * remove them. Each request goes through deviceConfigList, which sends the current pageNo to the
 * view model. The list observer then either replaces the adapter's rows (page 1) or appends to
 * them, and it sets whether more pages remain. pageNo is shared by refresh, the load-more listener
 * and that observer. Edit and delete send their requests through the view model, and success on
 * either one reloads the list from page 1.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.DeviceConfigSelectGoodsActivity
import com.selvanex.maintenance.adapter.DeviceConfigAdapter
import com.selvanex.maintenance.databinding.FragmentDeviceConfigListBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DeviceTypeCode
import com.selvanex.maintenance.utils.PermissionsUtils
import com.selvanex.maintenance.utils.color
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import com.selvanex.maintenance.widget.SuperTextView

import java.util.ArrayList
import java.util.HashMap

/**
 * Open it with the two-argument constructor so that id and deviceTypeCode exist. The properties
 * below call requireArguments, which throws if no arguments bundle was set.
 */
class DeviceConfigFragment() :
	BaseFragment<FragmentDeviceConfigListBinding, DeviceViewModel>(R.layout.fragment_device_config_list) {
	// The system re-creates the fragment without arguments and hands these back.
	constructor(id: String?, deviceTypeCode: String?) : this() { arguments = bundleOf("id" to id, "deviceTypeCode" to deviceTypeCode) }
	/**
	 * Read from the arguments on each access. It is sent as deviceId in list, add and update
	 * requests.
	 */
	val id get() = requireArguments().getString("id")
	/**
	 * Chooses which permission controls the add button and is also passed to the adapter.
	 */
	val deviceTypeCode get() = requireArguments().getString("deviceTypeCode")
	private lateinit var adapter: DeviceConfigAdapter
	private lateinit var getGoods : ActivityResultLauncher<Intent>

	/**
	 * 1-based page number. refresh resets it to 1, load-more raises it, and a failed later page
	 * lowers it again.
	 */
	private var pageNo = 1
	override fun initViewObservable() {
		super.initViewObservable()
		// A page-1 response clears the old rows first, so a refresh replaces the list rather than
		// appending a second copy.
		mViewModel.deviceConfigList.observe(this) { response ->
			if(pageNo==1){
				mBinding.refreshLayout.finishRefresh()
				adapter.data.clear()
				adapter.notifyDataSetChanged()
			}else {
				mBinding.refreshLayout.finishLoadMore()
			}
			// Load-more is switched off while a page request is in flight (see the load-more
			// listener). It is switched back on here whether the request succeeded or failed.
			mBinding.refreshLayout.setEnableLoadMore(true)
			if(response.code==Constants.HTTP_SUCCESS){
				response.data?.let {
					// The page size is 10. For example, with a total of 25, page 3 (30 >= 25) is
					// marked as the last. A total of 20 ends at page 2 (20 >= 20), so no extra,
					// empty page is requested.
					mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= it.total)
					adapter.addData(it.deviceConfigInfoList)
				}
			} else if (pageNo > 1) {
				// Undo the increment so the next load-more asks for the same page. For example, if
				// page 3 fails, pageNo returns to 2 and the next pull asks for 3 again.
				pageNo--
			}
		}
		mViewModel.deviceConfigDelete.observe(this) { response ->
			if(response.code==Constants.HTTP_SUCCESS){
				refresh()
			}
		}
		// The edit dialog's update goes through deviceConfigAdd as well, so both adding and
		// editing end in a reload from page 1.
		mViewModel.deviceConfigAdd.observe(this) { response ->
			if(response.code==Constants.HTTP_SUCCESS){
				refresh()
			}
		}
	}

	override fun initData() {
		super.initData()
		// Only RESULT_OK from the goods-selection screen reloads the list, and a cancelled pick
		// leaves it as it is.
		getGoods =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
				if (it.resultCode == Activity.RESULT_OK) {
					refresh()
				}
			}
		initDefaultData()
		mBinding.refreshLayout.setOnRefreshListener {
			refresh()
		}
		mBinding.refreshLayout.setOnLoadMoreListener {
			// Switched off before pageNo is raised so that a second pull can't skip a page while
			// this one is loading. The list observer turns it back on.
			mBinding.refreshLayout.setEnableLoadMore(false)
			pageNo += 1
			deviceConfigList()
		}
		// First load when the screen opens.
		refresh()
	}

	private fun initDefaultData(){
		// Barrier gates check the barrier edit permission and every other type checks the
		// equipment one. Without the permission the add button is hidden.
		mBinding.ivAdd.visibility = if(deviceTypeCode==DeviceTypeCode.barrierGate){
			if(!PermissionsUtils.hasPermission("barrier:configuration:edit")){
				View.GONE
			}else{
				View.VISIBLE
			}
		}else{
			if(!PermissionsUtils.hasPermission("equipment:configuration:edit")){
				View.GONE
			}else{
				View.VISIBLE
			}
		}

		mBinding.ivAdd.setOnClickListener {
			val intent = Intent(requireContext(),DeviceConfigSelectGoodsActivity::class.java)
			intent.putExtra("deviceId",id)

			getGoods.launch(intent)
		}
		mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
		adapter = DeviceConfigAdapter(R.layout.adapter_device_config_item,deviceTypeCode)
		mBinding.rvList.adapter = adapter
		adapter.setEmptyView(R.layout.ui_empty)
		// Taps on the row's more icon reach the child-click listener only because its id is
		// registered here.
		adapter.addChildClickViewIds(R.id.iv_more)
		adapter.setOnItemChildClickListener { _, view, position ->
			when (view.id) {
				R.id.iv_more -> {
					// Anchors the popup menu under that row's more icon.
					showListMenu(adapter.getViewByPosition(position, R.id.iv_more), position)
				}
			}
		}
		adapter.setOnItemClickListener { _, _, position ->
			detailDialog(position)
		}
	}

	/**
	 * Used for pull-to-refresh, the first load, a successful add or edit result, and a successful
	 * delete.
	 */
	private fun refresh(){
		pageNo = 1
		deviceConfigList()
	}

	/**
	 * The page size sent here must match the PAGE_SIZE used in the no-more-data check in the
	 * observer.
	 */
	private fun deviceConfigList(){
		val map = HashMap<String,Any?>()
		map["page"] = pageNo
		map["size"] = Constants.PAGE_SIZE
		map["deviceId"] = id
		mViewModel.deviceConfigList(map)
	}

	//弹出菜单
	private fun showListMenu(attachView: View?, position: Int) {
		// tv_my opens the edit dialog and tv_team opens the remove confirmation, and each one
		// closes the popup. The offset lifts the popup when it opens at the bottom.
		val popup = XUIPopup(requireContext())
		val menuView = LayoutInflater.from(requireContext()).inflate(R.layout.pop_device_config, null)
		menuView.findViewById<TextView>(R.id.tv_my).setOnClickListener {
			modifyDialog(position)
			popup.dismiss()
		}
		menuView.findViewById<TextView>(R.id.tv_team).setOnClickListener {
			deleteDialog(position)
			popup.dismiss()
		}
		popup.setContentView(menuView)
		popup.setPositionOffsetYWhenBottom(-30)
		popup.showDown(attachView)
	}

	//配件详情
	private fun detailDialog(position: Int) {
		// The row is read from adapter.data by position when the dialog binds, so it shows that
		// row's current values.
		BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.device_config_detail) {
			override fun onBind(dialog: BottomDialog?, v: View?) {
				if (v == null) return
				v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
					dialog?.dismiss()
				}
				val bean = adapter.data[position]
				// The code is followed by a code icon. Tapping the field copies the raw code, not
				// the styled text.
				val span = SpanUtils().append(bean?.code ?: "无").appendSpace(5)
					.appendImage(R.mipmap.goods_code).create()
				val stvCode = v.findViewById<SuperTextView>(R.id.stv_code)
				stvCode.setContent(span)
				stvCode.setOnClickListener {
					copyToClipboard(bean?.code)
				}
				v.findViewById<SuperTextView>(R.id.stv_name).setContent(bean?.name)
				v.findViewById<SuperTextView>(R.id.stv_type).setContent(bean?.categoryName)
				v.findViewById<SuperTextView>(R.id.stv_brand).setContent(bean?.brandName ?: "无")
				v.findViewById<SuperTextView>(R.id.stv_model).setContent(bean?.modelName ?: "无")
				// Maps the unit codes "0" to "3" to their unit words. Any other value, including
				// null, shows an empty string.
				val unit: String = when (bean?.unit) {
					"0" -> "个"
					"1" -> "台"
					"2" -> "套"
					"3" -> "根"
					else -> ""
				}
				v.findViewById<SuperTextView>(R.id.stv_unit).setContent(unit)
				v.findViewById<SuperTextView>(R.id.stv_num).setContent("${bean?.number}")
				v.findViewById<SuperTextView>(R.id.stv_sn).setContent(bean?.sequenceNumber ?: "无")
				v.findViewById<SuperTextView>(R.id.stv_remark).setContent(bean?.remark ?: "无")
			}
		}).setCancelButton("")
	}

	//修改配件
	private fun modifyDialog(position: Int) {
		// Edits are written straight into the list's item as the user types or taps. Only the
		// confirm button sends them to the server.
		BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.device_config_modify) {
			override fun onBind(dialog: BottomDialog?, v: View?) {
				if (v == null) return
				v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
					dialog?.dismiss()
				}

				val bean = adapter.data[position]
				val span = SpanUtils().append(bean?.code ?: "无").appendSpace(5)
					.appendImage(R.mipmap.goods_code).create()
				val stvCode = v.findViewById<SuperTextView>(R.id.stv_code)
				stvCode.setContent(span)
				stvCode.setOnClickListener {
					copyToClipboard(bean?.code)
				}
				v.findViewById<SuperTextView>(R.id.stv_name).setContent(bean?.name)
				v.findViewById<SuperTextView>(R.id.stv_type).setContent(bean?.categoryName)
				v.findViewById<SuperTextView>(R.id.stv_brand).setContent(bean?.brandName ?: "无")
				v.findViewById<SuperTextView>(R.id.stv_model).setContent(bean?.modelName ?: "无")
				val unit: String = when (bean?.unit) {
					"0" -> "个"
					"1" -> "台"
					"2" -> "套"
					"3" -> "根"
					else -> ""
				}
				v.findViewById<SuperTextView>(R.id.stv_unit).setContent(unit)
				val tvNum = v.findViewById<TextView>(R.id.tv_num).apply { text = "${bean?.number}" }

				// Lets a long serial number wrap over several lines instead of scrolling sideways.
				val etSn = v.findViewById<EditText>(R.id.et_sn).apply {
					setHorizontallyScrolling(false)
					maxLines = Integer.MAX_VALUE
				}
				val tvSnNum = v.findViewById<TextView>(R.id.tv_sn_num)
				// The text is set before the watcher is added, so loading the existing value does
				// not trigger the watcher.
				etSn.setText(bean?.sequenceNumber ?: "")
				etSn.addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

					}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

					}

					override fun afterTextChanged(s: Editable?) {
						bean?.sequenceNumber = s.toString()
						// Shows the typed length against 500. For example, 12 characters shows
						// "12/500".
						tvSnNum.text = "${s?.length ?: 0}/500"
					}
				})
				// Initial counter, because the watcher has not fired yet.
				tvSnNum.text = "${bean?.sequenceNumber?.length ?: 0}/500"

				val stvRemark = v.findViewById<SuperTextView>(R.id.stv_remark).apply {
					setEdit(bean?.remark ?: "")
				}
				stvRemark.editView.addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(
						p0: CharSequence?,
						p1: Int,
						p2: Int,
						p3: Int
					) {
					}

					override fun onTextChanged(
						p0: CharSequence?,
						p1: Int,
						p2: Int,
						p3: Int
					) {
					}

					override fun afterTextChanged(p0: Editable?) {
						bean?.remark = p0.toString()
					}
				})

				// The minus sign is greyed out once the quantity is 1 or less.
				val tvMinus = v.findViewById<TextView>(R.id.tv_minus).apply {
					if ((bean?.number ?: 0) > 1) {
						setTextColor(color(requireContext(), R.color.text_black))
					} else {
						setTextColor(color(requireContext(), R.color.text_light))
					}
				}
				tvMinus.setOnClickListener {
					// The quantity never goes below 1: going from 2 gives 1, and tapping again at
					// 1 changes nothing.
					if ((bean?.number ?: 0) > 1) bean?.number = (bean?.number ?: 0) - 1
					if ((bean?.number ?: 0) > 1) {
						tvMinus.setTextColor(color(requireContext(), R.color.text_black))
					} else {
						tvMinus.setTextColor(color(requireContext(), R.color.text_light))
					}
					tvNum.text = "${bean?.number}"
				}
				v.findViewById<TextView>(R.id.tv_plus).setOnClickListener {
					// A missing quantity counts as 0, so the first tap sets it to 1.
					bean?.number = (bean?.number ?: 0) + 1

					if ((bean?.number ?: 0) > 1) {
						tvMinus.setTextColor(color(requireContext(), R.color.text_black))
					} else {
						tvMinus.setTextColor(color(requireContext(), R.color.text_light))
					}
					tvNum.text = "${bean?.number}"
				}
				v.findViewById<RoundButton>(R.id.btn_cancel).setOnClickListener {
					dialog?.dismiss()
				}
				v.findViewById<RoundButton>(R.id.btn_confirm).setOnClickListener {
					// Sends the edited item before closing. A successful reply reloads the list.
					modify(position)
					dialog?.dismiss()
				}
			}
		}).setCancelButton("")
	}

	/**
	 * Builds an update list with a single entry for this item, carrying deviceId both at the top
	 * level and inside the entry.
	 */
	private fun modify(position: Int) {
		val updateList = ArrayList<HashMap<String?,Any?>>()
		val updateMap = HashMap<String?,Any?>()
		adapter.data[position].let {
			updateMap["id"] = it?.id
			updateMap["materialInfoId"] = it?.materialInfoId
			updateMap["deviceId"] = id
			updateMap["sequenceNumber"] = it?.sequenceNumber
			updateMap["number"] = it?.number
			updateMap["remark"] = it?.remark
		}
		updateList.add(updateMap)
		val map = HashMap<String,Any?>()
		map["deviceId"] = id
		map["updateList"] = updateList
		mViewModel.deviceConfigAdd(map)
	}

	private fun deleteDialog(position: Int){
		// The dialog names the part. Confirming sends only the row's id, and a successful delete
		// reloads the list.
		MessageDialog.show("提示","确定移除关联的配件【${adapter.data[position]?.name}】吗？", "确认","取消")
			.setOkButtonClickListener { dialog, v ->
				val map = HashMap<String,Any?>()
				map["id"] = adapter.data[position]?.id
				mViewModel.deviceConfigDelete(map)
				false
			}
	}
}
