/*
 * Collects the details of a new parking site, sends them in one upload with any chosen photos, and
 * closes the screen when the server reports success. Customer, operator and address values come
 * back from picker screens through four result launchers registered in initData, and are stored in
 * nullable fields that add() later copies into a JSON map. Photos are held twice: as path strings
 * in photoLayout and as LocalMedia in selectImages. The photo delegate callbacks keep these two
 * lists in the same order. The result of addParking is observed in initViewObservable, which
 * either finishes the screen with RESULT_OK or shows the server message.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityParkingAddBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.PositiveIntegerFilter
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 停车场信息添加页
 */
class ParkingAddActivity :
    BaseActivity<ActivityParkingAddBinding, DeviceViewModel>(R.layout.activity_parking_add) {
    //建设场所
    private var buildId: Int? = null

    //所属客户
    private var parkingSupplierId: String? = null
    /**
     * Set in the same picker result as parkingSupplierId and sent under the key "deptId".
     */
    private var parkingDeptId: String? = null

    //停车运营商
    private var parkingOperatorId: String? = null

    //充电运营商
    private var chargeSupplierId: String? = null

    //详细地址相关信息
    private var provinceName: String? = null
    private var cityName: String? = null
    private var areaName: String? = null
    private var longitude: String? = null
    private var latitude: String? = null
    private var cityCode: String? = null
    private var provinceCode: String? = null
    private var areaCode: String? = null
    /**
     * Holds the picked address with the province, city and area names removed. It stays null if
     * any of those three names came back null, and add() then sends null here even though
     * stvAddress shows text.
     */
    private var address: String? = null


    /**
     * Each launcher is assigned once in initData and is launched only from click listeners that
     * are set up after it, so a click cannot reach a launcher that is still unassigned.
     */
    private lateinit var getCustom: ActivityResultLauncher<Intent>
    private lateinit var getParkingOperator: ActivityResultLauncher<Intent>
    private lateinit var getChargeSupplier: ActivityResultLauncher<Intent>
    private lateinit var getAddress: ActivityResultLauncher<Intent>

    /**
     * Given to ImageSelectorUtils on every add tap and replaced by the list its callback returns.
     * Delete and reorder then change it at the same positions as photoLayout.data.
     */
    private var selectImages = ArrayList<LocalMedia>()

    override fun initViewObservable() {
        super.initViewObservable()
        // Any code other than Constants.HTTP_SUCCESS keeps the form open with its input intact, so
        // the user can submit again.
        mViewModel.addParking.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Lets the launching screen know that a site was added before this one closes.
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    override fun initData() {
        super.initData()

        // The customer picker returns "id", "deptId" and "name". If it is cancelled or returns no
        // data, the earlier choice and its label are kept.
        getCustom = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    parkingSupplierId = data.getStringExtra("id")
                    parkingDeptId = data.getStringExtra("deptId")
                    mBinding.stvCustom.content = data.getStringExtra("name")
                }
            }
        }

        // Only "id" and "name" are read here. This pick and the charge supplier pick below use the
        // same picker, and differ only in which field they fill.
        getParkingOperator =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data = it.data
                    if (data != null) {
                        parkingOperatorId = data.getStringExtra("id")
                        mBinding.stvParking.content = data.getStringExtra("name")
                    }
                }
            }

        getChargeSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val data = it.data
                    if (data != null) {
                        chargeSupplierId = data.getStringExtra("id")
                        mBinding.stvCharge.content = data.getStringExtra("name")
                    }
                }
            }

        // The address picker supplies names, codes and coordinates as strings. All of them are
        // overwritten on each successful pick, including with null if an extra is absent.
        getAddress = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    provinceName = data.getStringExtra("provinceName")
                    cityName = data.getStringExtra("cityName")
                    areaName = data.getStringExtra("areaName")
                    longitude = data.getStringExtra("longitude")
                    latitude = data.getStringExtra("latitude")
                    cityCode = data.getStringExtra("cityCode")
                    provinceCode = data.getStringExtra("provinceCode")
                    areaCode = data.getStringExtra("areaCode")
                    val addr = data.getStringExtra("address")
                    mBinding.stvAddress.content = addr
                    // String.replace removes every occurrence, not just a leading one. For
                    // example, if addr is "ProvCityAreaRoad 5" and the names are "Prov", "City"
                    // and "Area", then address becomes "Road 5".
                    if (provinceName != null && cityName != null && areaName != null) {
                        address =
                            addr?.replace(provinceName!!, "")?.replace(cityName!!, "")
                                ?.replace(areaName!!, "")
                        Logger.e("address:$address")
                    }
                }
            }
        }

        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        // The stored buildId is the menu position, 0 to 8, not a label. For example, picking "医院"
        // stores 2. The label is shown in stvBuild, which the submit check reads.
        mBinding.stvBuild.setOnClickListener {
            BottomMenu.show(
                "请选择建设场所",
                arrayListOf<CharSequence>(
                    "写字楼",
                    "商业综合体",
                    "医院",
                    "交通枢纽",
                    "城际高速服务区",
                    "居民区",
                    "政务中心",
                    "景区",
                    "其他"
                )
            )
                .setOnMenuItemClickListener { _, text, index ->
                    buildId = index
                    mBinding.stvBuild.content = text.toString()
                    return@setOnMenuItemClickListener false
                }
        }

        mBinding.stvCustom.setOnClickListener {
            val intent = Intent(this, SupplierSelectActivity::class.java)
            getCustom.launch(intent)
        }

        // The customer picker above starts without "isAll", while both operator pickers set it to
        // true.
        mBinding.stvParking.setOnClickListener {
            val intent = Intent(this, SupplierSelectActivity::class.java)
            intent.putExtra("isAll", true)
            getParkingOperator.launch(intent)
        }

        mBinding.stvCharge.setOnClickListener {
            val intent = Intent(this, SupplierSelectActivity::class.java)
            intent.putExtra("isAll", true)
            getChargeSupplier.launch(intent)
        }

        mBinding.stvAddress.setOnClickListener {
            val intent = Intent(this, AddressSelectActivity::class.java)
            getAddress.launch(intent)
        }

        // Assigning a new array replaces any filters already set on these edit views.
        mBinding.stvChargeNum.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvBarrierGateNum.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvParkingLotNum.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvChargeParkingLotNum.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvSuper.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvFast.editView.filters = arrayOf(PositiveIntegerFilter())
        mBinding.stvSlow.editView.filters = arrayOf(PositiveIntegerFilter())

        // This watcher and the next one check the same rule from both sides. Lowering the total
        // below the charging count, or raising the charging count above the total, shows a toast.
        // For example, with a total of 10, typing 12 as the charging count warns. The text is
        // still kept, and submit does not check it again.
        mBinding.stvParkingLotNum.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Checks only when both fields are non-empty, so clearing either field never
                // triggers the toast.
                if (s != null && s.isNotEmpty()&&mBinding.stvChargeParkingLotNum.edit.isNotEmpty()
                    &&s.toString().toInt()<mBinding.stvChargeParkingLotNum.edit.toInt()
                ) {
                    ToastUtils.show("充电泊位数不能大于总泊位数！")
                }
            }
        })
        mBinding.stvChargeParkingLotNum.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()&&mBinding.stvParkingLotNum.edit.isNotEmpty()
                    &&s.toString().toInt()>mBinding.stvParkingLotNum.edit.toInt()
                ) {
                    ToastUtils.show("充电泊位数不能大于总泊位数！")
                }
            }
        })

        // Turning off horizontal scrolling and removing the line cap lets remarks wrap and grow
        // downward.
        mBinding.etRemark.setHorizontallyScrolling(false)     //设置不水平滚动
        mBinding.etRemark.maxLines = Integer.MAX_VALUE        //设置最大可显示行数，由最大行数限制
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter is rebuilt from the full current length on each edit. For example,
                // 42 characters shows "42/300". Nothing in this listener trims the text.
                val length = s?.toString()?.length ?: 0
                mBinding.tvRemarkNum.text = "$length/300"
            }
        })

        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: ArrayList<String>?
            ) {
                // On success, the callback replaces selectImages and the layout's paths as whole
                // lists, so the two lists line up again after every selection.
                ImageSelectorUtils(
                    this@ParkingAddActivity,
                    null,
                    selectImages,
                    12,
                    true,
                    object : ImageSelectorUtils.ImageCallBackListener {
                        override fun successful(
                            filePath: ArrayList<String?>,
                            selectList: ArrayList<LocalMedia>
                        ) {
                            this@ParkingAddActivity.selectImages = selectList
                            mBinding.photoLayout.data = filePath
                        }
                    }
                )
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // The same position is removed from both lists. Each removal is guarded by a size
                // check, so if one list is shorter its removal is skipped instead of throwing.
                val data = sortableNinePhotoLayout?.data
                if (data != null && data.isNotEmpty()) {
                    if (data.size > position) {
                        sortableNinePhotoLayout?.removeItem(position)
                    }
                }
                if (selectImages.isNotEmpty()) {
                    if (selectImages.size > position) {
                        selectImages.removeAt(position)
                    }
                }
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: ArrayList<String>?
            ) {
                // The browser opens at the tapped index over the layout's current path list, with
                // the layout view passed to show().
                MNImageBrowser.with(this@ParkingAddActivity)
                    // 设置加载引擎
                    .setImageEngine(GlideEngine())
                    // 当前位置
                    .setCurrentPosition(position)
                    // 图片数据
                    .setImageList(models)
                    .show(sortableNinePhotoLayout)
            }

            // The shown paths are updated here, and selectImages is moved the same way.
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: ArrayList<String>?
            ) {
                mBinding.photoLayout.data = models
                // Removing and then inserting moves one item. For example, [A,B,C] moved from 0 to
                // 2 becomes [B,C] and then [B,C,A]. An index equal to the new size is still valid
                // for add, so moving to the last slot works.
                if (fromPosition < selectImages.size && toPosition < selectImages.size) {
                    selectImages.add(toPosition, selectImages.removeAt(fromPosition))
                }
            }
        })

        // Checks run in this order, and the first empty field shows its toast and stops. Counts,
        // contact, remark and photos are optional.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.stvName.edit.isEmpty()) {
                ToastUtils.show("请输入场站名称！")
                return@setOnClickListener
            }

            if (mBinding.stvBuild.content.isEmpty()) {
                ToastUtils.show("请选择建设场所！")
                return@setOnClickListener
            }

            if (mBinding.stvCustom.content.isEmpty()) {
                ToastUtils.show("请选择所属客户！")
                return@setOnClickListener
            }

            if (mBinding.stvAddress.content.isEmpty()) {
                ToastUtils.show("请选择详细地址！")
                return@setOnClickListener
            }

            add()
        }
    }

    private fun add() {
        // Null values, such as unpicked ids or a null address, are in the map. Gson by default
        // leaves null map entries out of the JSON.
        val params = HashMap<String, Any?>()
        params["constructionSite"] = buildId
        params["name"] = mBinding.stvName.edit
        params["provinceCode"] = provinceCode
        params["provinceName"] = provinceName
        params["cityCode"] = cityCode
        params["cityName"] = cityName
        params["areaCode"] = areaCode
        params["areaName"] = areaName
        params["address"] = address
        params["latitude"] = latitude
        params["longitude"] = longitude
        // Counts are sent as the text typed in each field, without converting to numbers here.
        params["chargingPileTotal"] = mBinding.stvChargeNum.edit
        params["parkingBarrierGate"] = mBinding.stvBarrierGateNum.edit
        params["chargingParkingLotTotal"] = mBinding.stvChargeParkingLotNum.edit
        // The total berth count goes under "chargingParkingLotTotalAll", while the charging berth
        // count goes under "chargingParkingLotTotal" just above.
        params["chargingParkingLotTotalAll"] = mBinding.stvParkingLotNum.edit
        params["superChargeNum"] = mBinding.stvSuper.edit
        params["fastChargeNum"] = mBinding.stvFast.edit
        params["slowChargeNum"] = mBinding.stvSlow.edit
        params["contacts"] = mBinding.stvChargePerson.edit
        params["contractsPhoneNumber"] = mBinding.stvChargePhone.edit
        params["remark"] = mBinding.etRemark.text.toString()
        params["deptId"] = parkingDeptId
        params["chargeSupplierId"] = chargeSupplierId
        params["parkingSupplierId"] = parkingSupplierId
        params["parkingOperatorId"] = parkingOperatorId

        // Files are built from the layout's path strings, not from selectImages. Each file becomes
        // a part named "files" that carries the file's own name. With no photos, an empty list is
        // sent.
        val files = ArrayList<MultipartBody.Part>()
        if (!mBinding.photoLayout.data.isNullOrEmpty()) {
            val fileList = ArrayList<File>()
            for (p in mBinding.photoLayout.data) {
                fileList.add(File(p))
            }
            if (fileList.isNotEmpty()) {
                for (f in fileList) {
                    val requestBody =
                        RequestBody.create("multipart/form-data".toMediaTypeOrNull(), f)
                    files.add(MultipartBody.Part.createFormData("files", f.name, requestBody))
                }
            }
        }

        // The form fields travel as one JSON body, separate from the file parts. The view model
        // receives both.
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            Gson().toJson(params)
        )

        // The response arrives through the addParking observer set up in initViewObservable.
        mViewModel.addParking(files, requestBody)
    }
}
