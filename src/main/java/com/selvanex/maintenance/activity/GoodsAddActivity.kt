/*
 * Collects the fields for a new goods item and submits them through DeviceViewModel.addMaterial as
 * a JSON body plus image file parts. Category, brand and model lookups are sent from click
 * handlers, and the LiveData observers set up in initViewObservable answer them by opening a
 * picker. Each pick stores an id field that add() reads later. Brand and model are chained: a
 * model lookup needs brandId, and picking a brand clears the model. A successful add returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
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
import com.selvanex.maintenance.databinding.ActivityGoodsAddBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.GlideEngine
import com.selvanex.maintenance.utils.ImageSelectorUtils
import com.selvanex.maintenance.viewmodel.DeviceViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class GoodsAddActivity : BaseActivity<ActivityGoodsAddBinding, DeviceViewModel>(R.layout.activity_goods_add) {
    /**
     * Sent as isHaveSn; the switch handler stores "0" when checked and "1" when unchecked, and the
     * value stays "0" until the switch changes.
     */
    private var isHaveSn = "0"
    var typeId = ""
    private var brandId = ""
    private var modelId = ""
    /**
     * Holds the position of the chosen entry in unitList as a string, so the third entry is sent
     * as "2", not as its text.
     */
    private var unitId = ""
    private val unitList = arrayListOf<CharSequence>("个", "台", "套", "根")
    /**
     * Passed to ImageSelectorUtils on each add tap and replaced by its callback; deletes remove
     * the same position here as in photoLayout.
     */
    var selectImages = java.util.ArrayList<LocalMedia>()

    override fun initViewObservable() {
        super.initViewObservable()

        // Opens the category dialog only on a success code; a null data or list shows nothing.
        mViewModel.category.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                it.data?.categoryInfoList?.let { it1 -> showType(it1) }
            }
        }

        mViewModel.brand.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // Menu names are mapped from brandInfoList in order, so the clicked index looks up
                // the id in that same list from this emission.
                BottomMenu.show("请选择品牌", it.data?.brandInfoList?.map { bean -> bean.name }).setOnMenuItemClickListener { dialog, text, index ->
                    brandId = it.data?.brandInfoList?.get(index)?.id.toString()
                    mBinding.stvBrand.setContent(text.toString())

                    // Models are fetched per brand, so a model chosen under the previous brand is
                    // cleared rather than submitted with the new one.
                    modelId = ""
                    mBinding.stvModel.setContent("")

                    false
                }
            }
        }

        mViewModel.model.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // With no models, the toast is shown and no menu opens, leaving modelId as it was.
                if (it.data?.modelInfoList.isNullOrEmpty()) {
                    ToastUtils.show("当前品牌下无型号！")
                    return@observe
                }

                BottomMenu.show("请选择型号", it.data?.modelInfoList?.map { bean -> bean.name }).setOnMenuItemClickListener { dialog, text, index ->
                    modelId = it.data?.modelInfoList?.get(index)?.id.toString()
                    mBinding.stvModel.setContent(text)

                    false
                }
            }
        }

        // Only a success code closes the screen; any other code leaves the form open with its
        // input.
        mViewModel.addMaterial.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()

        mBinding.titleBar.setLeftClickListener {
            finish()
        }

        //SN码
        mBinding.stvSn.getSwitch().setOnCheckedChangeListener { _, isChecked ->
            isHaveSn = if (isChecked) "0" else "1"
        }

        //选择类型
        mBinding.stvType.setOnClickListener {
            // Each tap requests the list again, and the category observer opens the picker when
            // the answer arrives.
            mViewModel.getCategory(hashMapOf("status" to 0))
        }

        //品牌
        mBinding.stvBrand.setOnClickListener {
            // Page 1 with size 9999 asks for the whole brand list in one response for the menu.
            mViewModel.getBrand(hashMapOf("status" to 0, "page" to 1, "size" to 9999))
        }

        //型号
        mBinding.stvModel.setOnClickListener {
            // Model lookup is keyed by brandId, so nothing is requested until a brand is picked.
            if (brandId.isEmpty()) {
                ToastUtils.show("请选择品牌！")
                return@setOnClickListener
            }

            mViewModel.getModel(hashMapOf("status" to 0, "brandId" to brandId, "page" to 1, "size" to 9999))
        }

        //单位
        mBinding.stvUnit.setOnClickListener {
            // Units come from the local list, so no request is made.
            BottomMenu.show("请选择单位", unitList).setOnMenuItemClickListener { dialog, text, index ->
                unitId = index.toString()
                mBinding.stvUnit.setContent(text)

                false
            }
        }

        //备注
        mBinding.etRemark.setHorizontallyScrolling(false)
        // With horizontal scrolling off and no line cap, the remark wraps and grows instead of
        // scrolling sideways.
        mBinding.etRemark.maxLines = Int.MAX_VALUE
        mBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Counts characters after each edit, e.g. 42 typed gives "42/500"; a null editable
                // gives "0/500".
                val text = "${editable?.length?.toString() ?: 0}/500"
                mBinding.tvRemarkNum.text = text
            }
        })

        //图片
        mBinding.photoLayout.setDelegate(object : BGASortableNinePhotoLayout.Delegate {
            override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: ArrayList<String>?) {
                // The callback delivers the full selection, so both the layout paths and
                // selectImages are replaced, not appended.
                ImageSelectorUtils(this@GoodsAddActivity, null, selectImages, 12, true, object : ImageSelectorUtils.ImageCallBackListener {
                    override fun successful(list: java.util.ArrayList<String?>, realList: java.util.ArrayList<LocalMedia>) {
                        selectImages = realList

                        mBinding.photoLayout.data = list
                    }

                })
            }

            override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
                // Removes only when the position is inside the layout's data; the same bounds
                // check guards selectImages below.
                if (!sortableNinePhotoLayout?.data.isNullOrEmpty() && sortableNinePhotoLayout?.data?.size!! > position)
                    sortableNinePhotoLayout?.removeItem(position)

                if (!selectImages.isNullOrEmpty() && selectImages.size > position)
                    selectImages.removeAt(position)
            }

            // Opens a full-screen browser over all current paths, starting at the tapped one.
            override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: ArrayList<String>?) {
                MNImageBrowser.with(this@GoodsAddActivity)
                    .setImageEngine(GlideEngine())
                    .setCurrentPosition(position)
                    .setImageList(models)
                    .show(sortableNinePhotoLayout)
            }

            override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: java.util.ArrayList<String>?) {
                // Writes the reordered path list back to the layout, which add() reads for the
                // upload order.
                mBinding.photoLayout.setData(models)
            }
        })

        //保存
        mBinding.btnSubmit.setOnClickListener {
            // Checks run in order and the first failing one toasts and stops; type and unit are
            // checked by displayed text, not by their ids.
            if (mBinding.stvName.edit.isEmpty()) {
                ToastUtils.show("请输入商品名称！")
                return@setOnClickListener
            }

            if (mBinding.stvType.content.isEmpty()) {
                ToastUtils.show("请选择商品类型！")
                return@setOnClickListener
            }

            if (mBinding.stvUnit.content.isEmpty()) {
                ToastUtils.show("请选择单位！")
                return@setOnClickListener
            }

            // Power is required only while llPower is visible, which showType sets from the chosen
            // category's charging flag.
            if (mBinding.llPower.visibility == View.VISIBLE && mBinding.stvPower.edit.isEmpty()) {
                ToastUtils.show("请输入输出功率！")
                return@setOnClickListener
            }

            add()
        }
    }

    private fun add() {
        val map = hashMapOf<String, Any>()
        // Text fields go in as entered; optional ones may be empty strings.
        map["name"] = mBinding.stvName.edit
        map["isHaveSn"] = isHaveSn
        map["categoryId"] = typeId
        map["brandId"] = brandId
        map["modelId"] = modelId
        map["unit"] = unitId
        map["size"] = mBinding.stvSize.edit
        map["weight"] = mBinding.stvWeight.edit
        map["size"] = mBinding.stvSize.edit
        // The electrical fields are added only for a category whose charging flag is "1".
        if (mBinding.llPower.visibility == View.VISIBLE) {
            map["outputPower"] = mBinding.stvPower.edit
            map["outputCurrent"] = mBinding.stvElectric.edit
            map["dcOutputVoltage"] = mBinding.stvDc.edit
            map["dcInputVoltage"] = mBinding.stvDcInput.edit
            map["acInputVoltage"] = mBinding.stvAcInput.edit
        }
        map["description"] = mBinding.etRemark.text.toString().trim()
        map["minNum"] = mBinding.stvStockMinimum.edit
        map["maxNum"] = mBinding.stvStockMaximum.edit

        val list = arrayListOf<MultipartBody.Part>()
        // Each layout path becomes a File and a part named "files" carrying the file's own name;
        // with no photos an empty part list is still sent.
        if (!mBinding.photoLayout.data.isNullOrEmpty()) {
            //多图上传
            val compressImgFile = arrayListOf<File>()

            for (path in mBinding.photoLayout.data) {
                compressImgFile.add(File(path))
            }

            for (file in compressImgFile) {
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val imagesPart = MultipartBody.Part.createFormData("files", file.name, requestBody)

                list.add(imagesPart)
            }
        }

        //添加
        val body = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(map))

        // Sends the parts and the JSON body together; the addMaterial observer handles the reply.
        mViewModel.addMaterial(list, body)
    }

    private fun showType(list: ArrayList<CategoryBean>) {
        // Builds the category picker each time a category list arrives.
        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                if (v == null) return

                val recyclerview = v.findViewById<RecyclerView>(R.id.rv_list)

                recyclerview.layoutManager = LinearLayoutManager(this@GoodsAddActivity)

                // The adapter's own callback sets the same three things as the item click below:
                // type id, shown name, and power section visibility.
                val adapter = GoodsTypeAdapter(R.layout.adapter_goods_type, { name, id, charging ->
                    typeId = id
                    mBinding.stvType.setContent(name)

                    mBinding.llPower.visibility = if (charging == "1") View.VISIBLE else View.GONE

                    dialog?.dismiss()
                })
                recyclerview.adapter = adapter

                // Taps on iv_go only flip the row's isSelected flag and redraw that row; they do
                // not choose the category.
                adapter.addChildClickViewIds(R.id.iv_go)
                adapter.setOnItemChildClickListener { _, view1, position ->
                    if (view1.id == R.id.iv_go) {
                        adapter.data[position].isSelected = !adapter.data[position].isSelected
                        adapter.notifyItemChanged(position)
                    }
                }

                // A row tap chooses that category, shows the power fields when charging is "1",
                // and closes the dialog.
                adapter.setOnItemClickListener { _, _, position ->
                    typeId = adapter.data[position].id.toString()
                    mBinding.stvType.setContent(adapter.data[position].name.toString())
                    mBinding.llPower.visibility = if (adapter.data[position].charging.toString() == "1") View.VISIBLE else View.GONE
                    dialog?.dismiss()
                }

                // Data is set after the listeners, so every row is bound with them already in
                // place.
                adapter.setList(list)
            }
        })
    }
}
