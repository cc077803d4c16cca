/*
 * Edits one existing goods record and sends the changes back. It reads the record id from the
 * intent, requests the record's detail and fills the form from the observed reply. Pressing the
 * category, brand or model row sends a view model request, and the matching LiveData observer
 * opens the picker; each choice stores an id field and shows a label on its row. The photo grid
 * and selectImages grow and shrink together as images are added or deleted. On submit the form is
 * checked, then update() sends new local images as multipart parts and every other field as one
 * JSON body; a successful reply sets RESULT_OK and closes the screen.
 */
package com.selvanex.maintenance.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.databinding.ActivityGoodsUpdateBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GoodsUpdateActivity : BaseActivity<ActivityGoodsUpdateBinding, DeviceViewModel>(R.layout.activity_goods_update) {
    /**
     * Record id taken from the intent extra "id"; it stays null if the extra is missing and is
     * sent as is by both the detail query and the update.
     */
    private var id: String? = null


    override fun initParam() {
        super.initParam()
        id = intent.getStringExtra("id")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Opens the category dialog only for a successful reply whose categoryInfoList is not
        // null; any other reply shows nothing.
        mViewModel.category.observe(this){
            if (it.code == Constants.HTTP_SUCCESS){
                it.data?.categoryInfoList?.let { it1 ->
                    showType(it1)
                }

            }
        }
        mViewModel.brand.observe(this){
            if (it.code == Constants.HTTP_SUCCESS){
                // Menu labels are mapped from brandInfoList in order, so the tapped index picks
                // the brand at the same position in that list.
                BottomMenu.show("请选择品牌", it.data?.brandInfoList?.map { data -> data.name }).setOnMenuItemClickListener { baseDialog, text, index ->
                    brandId = it.data?.brandInfoList?.get(index)?.id.toString()
                    mBinding.stvBrand.setContent(text.toString())
                    // A newly chosen brand clears the model id and label, because the old model
                    // belonged to the previous brand.
                    modelId = ""
                    mBinding.stvModel.setContent("")
                    false
                }
            }
        }
        mViewModel.model.observe(this){
            if (it.code == Constants.HTTP_SUCCESS){
                // An empty or missing model list shows a toast and opens no menu, so modelId keeps
                // its earlier value.
                if (it.data?.modelInfoList.isNullOrEmpty()) {
                    ToastUtils.show("当前品牌下无型号！")
                    return@observe
                }
                BottomMenu.show("请选择型号", it.data?.modelInfoList?.map { data -> data.name }).setOnMenuItemClickListener { baseDialog, text, index ->
                    modelId = it.data?.modelInfoList?.get(index)?.id.toString()
                    mBinding.stvModel.setContent(text)
                    false
                }
            }
        }
        mViewModel.queryMaterialDetail.observe(this){
            val data = it?.data
            if (it.code == Constants.HTTP_SUCCESS && data != null){
                mBinding.stvName.setEdit(data.name)
                // A stored isHaveSn of "0" turns the switch on.
                mBinding.stvSn.getSwitch().setChecked(data.isHaveSn == "0")
                // isHaveSn is set from the switch here as well, because the change listener only
                // fires when the checked state actually changes.
                isHaveSn = if (mBinding.stvSn.getSwitch().isChecked) "0" else "1"
                mBinding.stvType.setContent(data.categoryName)
                typeId = data.categoryId.toString()
                mBinding.stvBrand.setContent(data.brandName)
                brandId = data.brandId.toString()
                mBinding.stvModel.setContent(data.modelName)
                modelId = data.modelId.toString()
                // Unit codes "0" to "3" map to the labels in unitList, in the same order, so the
                // index chosen in the unit menu equals the code. For example, code "2" shows the
                // third label. An unknown code leaves the label empty, and submit then asks for a
                // unit.
                val unitType = when(data.unit){
                    "0" -> "个"
                    "1" -> "台"
                    "2" -> "套"
                    "3" -> "根"
                    else -> ""
                }
                mBinding.stvUnit.setContent(unitType)
                unitId = data.unit.toString()
                mBinding.stvSize.setEdit(data.size)
                mBinding.stvWeight.setEdit(data.weight)
                // The power section is shown only when the record has an output power. showType
                // also toggles it from the category's charging flag, and submit checks and sends
                // the power fields only while it is visible.
                mBinding.llPower.visibility = if (data.outputPower.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!data.outputPower.isNullOrEmpty()) {
                    mBinding.stvPower.setEdit(data.outputPower)
                    mBinding.stvElectric.setEdit(data.outputCurrent)
                    mBinding.stvDc.setEdit(data.dcOutputVoltage)
                    mBinding.stvAcInput.setEdit(data.acInputVoltage)
                    mBinding.stvDcInput.setEdit(data.dcInputVoltage)
                }
                mBinding.etRemark.setText(data.description)
                // The counter shows the remark length out of 500, or 0 when there is no
                // description.
                mBinding.tvRemarkNum.setText("${data.description?.length ?: 0}/500")
                mBinding.stvStockMinimum.setEdit(data.minNum)
                mBinding.stvStockMaximum.setEdit(data.maxNum)
                if (!data.imageUrlsList.isNullOrEmpty()) {
                    // Each stored image URL is wrapped in a LocalMedia, so the image selector
                    // treats it as already chosen and its index matches the grid's.
                    data.imageUrlsList?.forEach { path ->
                        val media = LocalMedia()
                        media.path = path
                        selectImages.add(media)
                    }
                    // The grid holds these URLs as they are; update() later sends http(s) entries
                    // back in imageUrlsList instead of uploading them.
                    mBinding.photoLayout.data = data.imageUrlsList
                }
            }
        }
        mViewModel.updateMaterial.observe(this){
            if (it.code == Constants.HTTP_SUCCESS) {
                // Only a successful update sets RESULT_OK and closes the screen; any other reply
                // leaves the form open.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * "0" means the switch is on, "1" means it is off; this is the value sent in the update.
     */
    private var isHaveSn = "0"
    override fun initData() {
        super.initData()
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.stvSn.getSwitch().setOnCheckedChangeListener { buttonView, isChecked ->
            isHaveSn = if (isChecked) "0" else "1"
        }
        mBinding.stvType.setOnClickListener {
            // Requests categories with status 0; the category observer opens the dialog once the
            // reply arrives.
            mViewModel.getCategory(HashMap<String, Any>().apply {
                this["status"] = 0
            })

        }
        mBinding.stvBrand.setOnClickListener {
            // Page 1 with size 9999 asks for all brands in a single page.
            mViewModel.getBrand(HashMap<String, Any>().apply {
                this["status"] = 0
                this["page"] = 1
                this["size"] = 9999
            })
        }
        mBinding.stvModel.setOnClickListener {
            // Models are listed per brand, so a brand id, from the detail reply or the brand menu,
            // must be set first.
            if (brandId.isEmpty()) {
                ToastUtils.show("请选择品牌！")
                return@setOnClickListener
            }
            mViewModel.getModel(HashMap<String, Any>().apply {
                this["status"] = 0
                this["brandId"] = brandId
                this["page"] = 1
                this["size"] = 9999
            })
        }
        mBinding.stvUnit.setOnClickListener {
            BottomMenu.show("请选择型号", unitList).setOnMenuItemClickListener { baseDialog, text, index ->
                unitId = index.toString()
                mBinding.stvUnit.setContent(text)
                false
            }
        }

        // These two settings let the remark wrap onto as many lines as needed instead of scrolling
        // sideways.
        mBinding.etRemark.setHorizontallyScrolling(false)
        mBinding.etRemark.setMaxLines(Integer.MAX_VALUE)
        mBinding.etRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(p0: Editable?) {
                // Refreshes the counter after each edit, showing 0 for a null Editable; it does
                // not limit the text length.
                mBinding.tvRemarkNum.setText("${p0?.length ?.let { "$it" } ?: "0"}/500")
            }

        })

        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate{
            override fun onClickAddNinePhotoItem(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                view: View?,
                position: Int,
                models: java.util.ArrayList<String>?
            ) {
                // Passes the current selectImages so the selector opens with earlier choices
                // marked, with a limit of 12.
                ImageSelectorUtils(this@GoodsUpdateActivity, null, selectImages, 12, true, object : ImageSelectorUtils.ImageCallBackListener{
                    override fun successful(
                        filePath: java.util.ArrayList<String?>,
                        list: java.util.ArrayList<LocalMedia>
                    ) {
                        filePath?.forEach {
                            // Only paths not already in the grid are appended, so picking the same
                            // image again adds no duplicate; selectImages is checked the same way.
                            if (!mBinding.photoLayout.data.contains(it)) {
                                mBinding.photoLayout.addLastItem(it)
                            }
                        }
                        list?.forEach {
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
                // Both removals are guarded by a size check, so an index beyond a list's end is
                // ignored. Removing the same index from selectImages keeps the two lists aligned
                // as long as both were filled in the same order.
                if (!sortableNinePhotoLayout?.data.isNullOrEmpty()){
                    if(sortableNinePhotoLayout!!.data.size > position){
                        sortableNinePhotoLayout.removeItem(position)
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
                models: java.util.ArrayList<String>?
            ) {
                // Previews the grid's current list, starting at the tapped image.
                MNImageBrowser.with(this@GoodsUpdateActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models)
                    .show(sortableNinePhotoLayout)
            }

            // Reordering is handled by the grid itself; update() reads the grid's list in whatever
            // order it now holds.
            override fun onNinePhotoItemExchanged(
                sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: java.util.ArrayList<String>?
            ) {

            }

        })


        // Checks run in order: name, category, unit, then power only when its section is visible.
        // The first failure shows a toast and stops the submit.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.stvName.getEdit().isEmpty()) {
                ToastUtils.show("请输入商品名称！")
                return@setOnClickListener
            }
            if (mBinding.stvType.getContent().isEmpty()) {
                ToastUtils.show("请选择商品类型！")
                return@setOnClickListener
            }
            if (mBinding.stvUnit.getContent().isEmpty()) {
                ToastUtils.show("请选择单位！")
                return@setOnClickListener
            }
            if (mBinding.llPower.visibility == View.VISIBLE && mBinding.stvPower.getEdit().isEmpty()) {
                ToastUtils.show("请输入输出功率！")
                return@setOnClickListener
            }
            update()
        }

        // The detail request is sent last, after all listeners are in place.
        queryMaterialDetail()
    }
    /**
     * Ids of the chosen options, sent by update(); each stays empty until the detail reply or a
     * picker sets it.
     */
    var typeId: String = "" //类型
    private var brandId = ""  //品牌
    private var modelId = ""
    private var unitId = ""
    private fun queryMaterialDetail(){
        mViewModel.queryMaterialDetail(HashMap<String, Any?>().apply {
            this["id"] = id
        })
    }
    /**
     * The map is filled inside the first argument's apply block, and Kotlin evaluates arguments
     * left to right. So Gson serializes the map only after every key has been added.
     */
    private fun update(){
        val map = HashMap<String, Any?>()
        mViewModel.updateMaterial(
            ArrayList<MultipartBody.Part>().apply parts@{
                // An empty grid adds no file parts and no imageUrlsList key.
                mBinding.photoLayout.data?.takeIf { it.isNotEmpty() }?.let {
                    ArrayList<File>().apply files@{
                        // Local paths are uploaded as files, remote URLs are sent back as they are
                        ArrayList<String>().apply {
                            it.forEach { path ->
                                if (path.startsWith("https") || path.startsWith("http")) {
                                    this.add(path)
                                } else {
                                    this@files.add(File(path))
                                }
                            }
                            this@files.forEach { file ->
                                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                                // Each local file becomes one part under the field name "files",
                                // using the file's own name.
                                val part = MultipartBody.Part.createFormData("files", file.name, requestFile)
                                this@parts.add(part)
                            }
                            // imageUrlsList is sent only when at least one remote URL remains in
                            // the grid.
                            if (this.isNotEmpty()) {
                                map["imageUrlsList"] = this
                            }
                        }
                    }
                }
                map.let {
                    it["name"] = mBinding.stvName.getEdit()
                    it["id"] = this@GoodsUpdateActivity.id
                    it["isHaveSn"] = this@GoodsUpdateActivity.isHaveSn
                    it["categoryId"] = typeId
                    it["brandId"] = brandId
                    it["modelId"] = modelId
                    it["unit"] = this@GoodsUpdateActivity.unitId
                    it["size"] = mBinding.stvSize.getEdit()
                    it["weight"] = mBinding.stvWeight.getEdit()
                    // Power fields are sent only while the section is visible, so they are left
                    // out for categories that are not charging types.
                    if (mBinding.llPower.visibility == View.VISIBLE) {
                        it["outputPower"] = mBinding.stvPower.getEdit()
                        it["outputCurrent"] = mBinding.stvElectric.getEdit()
                        it["dcOutputVoltage"] = mBinding.stvDc.getEdit()
                        it["dcInputVoltage"] = mBinding.stvDcInput.getEdit()
                        it["acInputVoltage"] = mBinding.stvAcInput.getEdit()
                    }
                    // The remark is trimmed before it is sent.
                    it["description"] = mBinding.etRemark.text.toString().trim()
                    it["minNum"] = mBinding.stvStockMinimum.getEdit()
                    it["maxNum"] = mBinding.stvStockMaximum.getEdit()
                }
            },
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))
        )
    }
    /**
     * LocalMedia entries kept parallel to the grid's paths and handed to the image selector.
     */
    var selectImages = ArrayList<LocalMedia>()
    /**
     * The order of these labels defines the unit codes "0" to "3".
     */
    private val unitList: ArrayList<CharSequence> = arrayListOf<CharSequence>("个", "台", "套", "根")

    /**
     * Shows the categories in a bottom dialog list. Both the adapter's callback and the item click
     * set typeId and the label, show the power section only when charging is "1", and close the
     * dialog.
     */
    private fun showType(typeList: ArrayList<CategoryBean>) {
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog?>(R.layout.filter_goods_type){
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    (it.findViewById(R.id.rv_list) as RecyclerView).apply {
                        layoutManager = LinearLayoutManager(this@GoodsUpdateActivity)
                        adapter = GoodsTypeAdapter(R.layout.adapter_goods_type, { name: String, id: String, charging: String? ->
                            typeId = id
                            mBinding.stvType.setContent(name)
                            mBinding.llPower.visibility = if (charging == "1") View.VISIBLE else View.GONE
                            dialog?.dismiss()
                        }).apply {
                            // Tapping iv_go flips the item's isSelected flag and redraws only that
                            // row, without choosing the category.
                            addChildClickViewIds(R.id.iv_go)
                            setOnItemChildClickListener { _, view, position ->
                                if (view.id == R.id.iv_go) {
                                    this.data[position].isSelected = !this.data[position].isSelected
                                    notifyItemChanged(position)
                                }
                            }
                            setOnItemClickListener { _, _, position ->
                                typeId = ((data[position]).id.toString())
                                mBinding.stvType.setContent((data[position]).name.toString())
                                mBinding.llPower.visibility = (if (((data[position]).charging.toString()) == "1") View.VISIBLE else View.GONE)
                                dialog?.dismiss()
                            }
                        }.apply {
                            // The list is supplied after the click listeners are attached.
                            setList(typeList)
                        }
                    }
                }
            }

        })

    }

}
