/*
 * Edit screen for one parking-station record. It loads the station by the id passed in the intent,
 * fills the form from the `parkingDetail` response and keeps the ids, codes and coordinates in
 * fields. Child pickers for customer, operator, charge supplier and address write back into those
 * fields, and the construction-site menu sets `buildId`. `selectImages` is kept in step with the
 * photo grid. On submit, the form and fields become one JSON body, plus one multipart part per
 * local photo. The `updateParking` response then either closes the screen with RESULT_OK or shows
 * the server message.
 */
package com.selvanex.maintenance.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomMenu
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.databinding.ActivityParkingUpdateBinding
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

class ParkingUpdateActivity :
    BaseActivity<ActivityParkingUpdateBinding, DeviceViewModel>(R.layout.activity_parking_update) {
    /**
     * Station id taken from the launching intent. Both the detail request and the update body send
     * it, so it must be read in `initParam` before `getParkingDetail` runs.
     */
    private var id: String? = null
    /**
     * Result launchers for the four picker screens. They are assigned in `initData` and used only
     * from click listeners, so they are always initialised before `launch` is called.
     */
    private lateinit var getCustom: ActivityResultLauncher<Intent>
    private lateinit var getParkingOperator: ActivityResultLauncher<Intent>
    private lateinit var getChargeSupplier: ActivityResultLauncher<Intent>
    private lateinit var getAddress: ActivityResultLauncher<Intent>
    /**
     * Construction-site index from 0 to 8, in the same order as the labels in the detail mapping
     * and the bottom menu. It is null until the detail arrives with a site code or the user picks
     * one.
     */
    private var buildId: Int? = null
    private var parkingSupplierId: String? = null
    private var parkingOperatorId: String? = null
    private var chargeSupplierId: String? = null
    /**
     * Dept id sent as `deptId` on update. It comes from the detail first and is replaced by the
     * customer picker's `deptId` extra when a customer is chosen.
     */
    private var parkingDeptId: String? = null
    private var provinceName: String? = null
    private var provinceCode: String? = null
    private var cityName: String? = null
    private var cityCode: String? = null
    private var areaName: String? = null
    private var areaCode: String? = null
    /**
     * Street part of the address only. Province, city and area names are held separately, while
     * the visible address row shows all four joined.
     */
    private var address: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Picker entries kept at the same positions as the photo grid's path list. Deletion removes
     * the same index from both, and the list is handed back to the image selector as the current
     * selection.
     */
    private var selectImages = arrayListOf<LocalMedia>()

    override fun initParam() {
        super.initParam()
        // getStringExtra yields null when the extra is absent, and that null is sent as the id.
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Fills every form field and backing field from the detail response. Non-success codes and
        // a null `data` leave the form untouched.
        mViewModel.parkingDetail.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                val data = it.data
                if (data != null) {
                    mBinding.stvName.setEdit(data.name)
                    // Maps the server's site code to its label, for example "3" becomes 交通枢纽. Any
                    // other code, or null, shows "-".
                    mBinding.stvBuild.setContent(
                        when (data.constructionSite) {
                            "0" -> {
                                "写字楼"
                            }
                            "1" -> {
                                "商业综合体"
                            }
                            "2" -> {
                                "医院"
                            }
                            "3" -> {
                                "交通枢纽"
                            }
                            "4" -> {
                                "城际高速服务区"
                            }
                            "5" -> {
                                "居民区"
                            }
                            "6" -> {
                                "政务中心"
                            }
                            "7" -> {
                                "景区"
                            }
                            "8" -> {
                                "其他"
                            }
                            else -> "-"
                        }
                    )
                    // Turns the code back into the menu index, so an untouched site round-trips on
                    // submit: "5" becomes 5. A null code leaves buildId null.
                    buildId = data.constructionSite?.toInt()
                    mBinding.stvCustom.setContent(data.parkingSupplierName)
                    parkingSupplierId = data.parkingSupplierId
                    mBinding.stvParking.setContent(data.parkingOperatorName)
                    parkingOperatorId = data.parkingOperatorId
                    mBinding.stvCharge.setContent(data.chargeSupplierName)
                    chargeSupplierId = data.chargeSupplierId
                    mBinding.etRemark.setText(data.remark)
                    // Counter shown as length/300, for example a 42-character remark gives
                    // "42/300". A null remark shows "0/300".
                    mBinding.tvRemarkNum.text = "${data.remark?.length ?: 0}/300"
                    provinceName = data.provinceName
                    provinceCode = data.provinceCode
                    cityName = data.cityName
                    cityCode = data.cityCode
                    areaName = data.areaName
                    areaCode = data.areaCode
                    latitude = data.latitude.toString()
                    longitude = data.longitude.toString()
                    address = data.address
                    parkingDeptId = data.deptId
                    // These locals shadow the fields, so only the display string is built from
                    // them. The fields keep the separate parts for the update body.
                    val provinceName = data.provinceName ?: ""
                    val cityName = data.cityName ?: ""
                    val areaName = data.areaName ?: ""
                    // Display form is the names joined with no separator. For example, province A,
                    // city B, area C and street D show as "ABCD".
                    val address = provinceName + cityName + areaName + data.address
                    mBinding.stvAddress.setContent(address)
                    mBinding.stvChargePerson.setEdit(data.contacts)
                    mBinding.stvChargePhone.setEdit(data.contractsPhoneNumber)
                    mBinding.stvChargeNum.setEdit(data.chargingPileTotal)
                    mBinding.stvBarrierGateNum.setEdit(data.parkingBarrierGate)
                    mBinding.stvChargeParkingLotNum.setEdit(data.chargingParkingLotTotal)
                    mBinding.stvParkingLotNum.setEdit(data.chargingParkingLotTotalAll)
                    mBinding.stvSuper.setEdit(data.superChargeNum)
                    mBinding.stvFast.setEdit(data.fastChargeNum)
                    mBinding.stvSlow.setEdit(data.slowChargeNum)
                    //设置图片
                    if (!data.imageUrlsList.isNullOrEmpty()) {
                        // Each server URL is wrapped as a LocalMedia so `selectImages` lines up
                        // index for index with the grid data set on the next line.
                        data.imageUrlsList?.forEach {
                            val localMedia = LocalMedia().apply {
                                path = it
                            }
                            selectImages.add(localMedia)
                        }
                        mBinding.photoLayout.setData(data.imageUrlsList as ArrayList<String>)
                    }
                }
            }
        }
        // A successful update returns RESULT_OK to the caller and closes the screen. Otherwise the
        // server's msg is toasted and the form stays as it is.
        mViewModel.updateParking.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    override fun initData() {
        super.initData()
        // AndroidX requires launchers to be registered before the activity reaches STARTED. That
        // is why all four are created here, ahead of any click.
        getCustom =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Customer picker returns id, deptId and name. The customer choice is the
                        // only one that also replaces `parkingDeptId`.
                        parkingSupplierId = data.getStringExtra("id")
                        parkingDeptId = data.getStringExtra("deptId")
                        mBinding.stvCustom.setContent(data.getStringExtra("name"))
                    }
                }
            }
        getParkingOperator =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        parkingOperatorId = data.getStringExtra("id")
                        mBinding.stvParking.setContent(data.getStringExtra("name"))
                    }
                }
            }
        getChargeSupplier =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        chargeSupplierId = data.getStringExtra("id")
                        mBinding.stvCharge.setContent(data.getStringExtra("name"))
                    }
                }
            }
        // The address picker supplies the province, city and area names and codes, the coordinates
        // and a full address string. These overwrite the values loaded from the detail.
        getAddress =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        provinceName = data.getStringExtra("provinceName")
                        cityName = data.getStringExtra("cityName")
                        areaName = data.getStringExtra("areaName")
                        latitude = data.getStringExtra("latitude")
                        longitude = data.getStringExtra("longitude")
                        cityCode = data.getStringExtra("cityCode")
                        provinceCode = data.getStringExtra("provinceCode")
                        areaCode = data.getStringExtra("areaCode")
                        val address = data.getStringExtra("address")
                        // The row shows the full string as returned, whatever happens to the
                        // stored street part below.
                        mBinding.stvAddress.setContent(address)
                        // Strips each of the three names from the full address to leave the street
                        // part, for example "ABCD" with A, B and C becomes "D". replace removes
                        // every occurrence, not just a prefix. If any name is null, `address`
                        // keeps its previous value while the row shows the new one.
                        if (provinceName != null && cityName != null && areaName != null) {
                            this.address = address?.replace(provinceName!!, "")
                                ?.replace(cityName!!, "")?.replace(areaName!!, "")
                            Logger.e("address:" + this.address)
                        }
                    }
                }
            }


        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.stvBuild.setOnClickListener {
            // Menu items are in the same order as the detail mapping. The clicked index is stored
            // directly as buildId, so item 7 (景区) saves 7.
            BottomMenu.show(
                "请选择建设场所", arrayListOf<CharSequence>(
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
            ).setOnMenuItemClickListener { dialog, text, index ->
                buildId = index
                mBinding.stvBuild.setContent(text)
                false
            }
        }
        mBinding.stvCustom.setOnClickListener {
            // Customer picker is opened without the `isAll` extra, unlike the operator and
            // charge-supplier pickers below.
            val intent = Intent(this, SupplierSelectActivity::class.java)
            getCustom.launch(intent)
        }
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
        //只能输入正整数
        mBinding.stvChargeNum.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvBarrierGateNum.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvParkingLotNum.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvChargeParkingLotNum.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvSuper.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvFast.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        mBinding.stvSlow.getEditView().filters = arrayOf<InputFilter>(PositiveIntegerFilter())
        //充电泊位数量不能大于总泊位数量
        mBinding.stvParkingLotNum.getEditView().addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit of the total-lots field and compares it with the charging-lots
            // field. For example, with charging 20, typing "1" then "15" toasts twice. It only
            // warns: submit does not check this rule.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    if (mBinding.stvChargeParkingLotNum.edit.isNotEmpty()) {
                        if (s.toString()
                                .toInt() < mBinding.stvChargeParkingLotNum.edit.toString().toInt()
                        ) {
                            ToastUtils.show("充电泊位数不能大于总泊位数！")
                        }
                    }
                }
            }
        })
        mBinding.stvChargeParkingLotNum.getEditView().addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirror check from the charging-lots side. It warns when the new charging count
            // exceeds a non-empty total; an empty field on either side skips the check.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    if (mBinding.stvParkingLotNum.edit.isNotEmpty()) {
                        if (s.toString()
                                .toInt() > mBinding.stvParkingLotNum.edit.toString().toInt()
                        ) {
                            ToastUtils.show("充电泊位数不能大于总泊位数！")
                        }
                    }
                }
            }
        })
        //备注
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.maxLines = Int.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Updates the counter on every change, for example "120/300". The 300 is only
                // displayed here and is not enforced by this watcher.
                val content = (s?.length?.toString() ?: "0") + "/300"
                mBinding.tvRemarkNum.text = content
            }

        })


        //图片
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: java.util.ArrayList<String>?
            ) {
                // Opens the image selector seeded with `selectImages`. On success the callback
                // merges the returned paths and media into the grid and the list.
                ImageSelectorUtils(
                    this@ParkingUpdateActivity,
                    null,
                    selectImages,
                    12,
                    true,
                    object : ImageSelectorUtils.ImageCallBackListener {
                        override fun successful(
                            filePath: java.util.ArrayList<String?>,
                            localMedias: java.util.ArrayList<LocalMedia>
                        ) {
                            // Adds only paths the grid does not already hold. Re-confirming
                            // earlier picks therefore does not duplicate them.
                            filePath?.forEach {
                                if (!mBinding.photoLayout.data.contains(it)) {
                                    mBinding.photoLayout.addLastItem(it)
                                }
                            }
                            // Appends new media after the existing entries, the same way the grid
                            // appends paths, which keeps both lists in the same order.
                            localMedias?.forEach {
                                if (!selectImages.contains(it)) {
                                    selectImages.add(it)
                                }
                            }
                        }
                    })
            }

            override fun onClickDeleteNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?
            ) {
                // The removal is bounds-checked against the grid data. A stale position cannot
                // throw there.
                if (sortableNinePhotoLayout != null) {
                    val data = sortableNinePhotoLayout.data
                    if (data != null && data.isNotEmpty() && data.size > position) {
                        sortableNinePhotoLayout.removeItem(position)
                        if (model != null) {
                            // deleteOnExit only marks the path for deletion when the VM exits.
                            // Nothing is removed from storage at this point.
                            val file = File(model)
                            file.deleteOnExit()
                        }
                    }
                }
                // Drops the entry at the same index so `selectImages` stays aligned with the grid.
                // It is checked separately because the two lists can differ in size.
                if (selectImages.isNotEmpty() && selectImages.size > position) {
                    selectImages.removeAt(position)
                }
            }

            override fun onClickNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: java.util.ArrayList<String>?
            ) {
                // Opens the full-screen viewer on the grid's whole list, starting at the tapped
                // photo.
                MNImageBrowser.with(this@ParkingUpdateActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models)
                    .show(sortableNinePhotoLayout)
            }

            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: java.util.ArrayList<String>?
            ) {

            }
        })
        // Checks run in order: name, site, customer, address. The first empty one toasts and
        // stops. Counts, contacts, phone and remark are not required.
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
            update()
        }
        getParkingDetail()
    }

    /**
     * Result arrives asynchronously through the `parkingDetail` observer, which fills the form.
     */
    private fun getParkingDetail() {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        mViewModel.getParkingDetail(map)
    }

    /**
     * Builds the update as a map of field values, then as a JSON body plus file parts. Values are
     * read at submit time from the edit views and from the fields set by the detail and the
     * pickers.
     */
    private fun update() {
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        // Integer index from the menu or the detail. It is null only if neither has supplied a
        // value.
        map["constructionSite"] = buildId
        map["name"] = mBinding.stvName.edit
        map["provinceCode"] = provinceCode
        map["provinceName"] = provinceName
        map["cityCode"] = cityCode
        map["cityName"] = cityName
        map["areaCode"] = areaCode
        map["areaName"] = areaName
        map["address"] = address
        map["latitude"] = latitude
        map["longitude"] = longitude
        // Count fields are sent as entered text, and an empty field is sent as an empty string.
        map["chargingPileTotal"] = mBinding.stvChargeNum.edit
        map["parkingBarrierGate"] = mBinding.stvBarrierGateNum.edit
        map["chargingParkingLotTotal"] = mBinding.stvChargeParkingLotNum.edit
        map["chargingParkingLotTotalAll"] = mBinding.stvParkingLotNum.edit
        map["superChargeNum"] = mBinding.stvSuper.edit
        map["fastChargeNum"] = mBinding.stvFast.edit
        map["slowChargeNum"] = mBinding.stvSlow.edit
        map["contacts"] = mBinding.stvChargePerson.edit
        map["contractsPhoneNumber"] = mBinding.stvChargePhone.edit
        map["remark"] = mBinding.etRemark.text.toString()
        map["deptId"] = parkingDeptId
        map["chargeSupplierId"] = chargeSupplierId
        map["parkingSupplierId"] = parkingSupplierId
        map["parkingOperatorId"] = parkingOperatorId
        // Sent as a fixed "0" on every update.
        map["teamIsChange"] = "0"
        //图片
        val imageFiles = arrayListOf<MultipartBody.Part>()
        // Splits grid entries by prefix. Entries starting with http are existing server images and
        // go back as URLs. All other entries are treated as local file paths to upload.
        if (mBinding.photoLayout.data != null && mBinding.photoLayout.data.isNotEmpty()) {
            val files = arrayListOf<File>()
            val urls = arrayListOf<String>()
            mBinding.photoLayout.data.forEach {
                if (it.startsWith("https") || it.startsWith("http")) {
                    urls.add(it)
                } else {
                    files.add(File(it)) //创建文件
                }
            }
            // Each local file becomes one part named "files", carrying its own file name.
            files.forEach {
                val requestFile: RequestBody =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
                val builder = MultipartBody.Part.createFormData("files", it.name, requestFile)
                imageFiles.add(builder)
            }
            // The `imageUrlsList` key is added only when at least one server URL remains. If every
            // old image was deleted, the key is left out of the map.
            if (urls.isNotEmpty()) {
                map["imageUrlsList"] = urls
            }
        }
        // Whole map serialised with Gson into one JSON request body sent next to the file parts.
        val requestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))
        // Response is handled by the `updateParking` observer, which either finishes with
        // RESULT_OK or shows the message.
        mViewModel.updateParking(imageFiles, requestBody)
    }

}
