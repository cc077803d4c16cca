/*
 * Shows a paged, filterable list of maintenance inbound material records and lets the user print a
 * barcode label for any row. Each query is built from the fields shared across the fragment:
 * search text, page number, status type, supplier, category and date range. It goes to the view
 * model, and the material observer either replaces or appends rows depending on pageNo. The filter
 * dialog, the supplier result launcher and the category picker write those fields, and only
 * refresh() sends them again. Printing fills a dialog with a Code 128 barcode, captures it as a
 * bitmap, rotates and scales it, and sends it Base64-encoded through printSNLabel.
 */
package com.selvanex.maintenance.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.xuexiang.xui.widget.button.roundbutton.RoundButton
import com.selvanex.maintenance.R
import com.selvanex.maintenance.activity.MaintenanceGoodsDetailActivity
import com.selvanex.maintenance.activity.SupplierSelectActivity
import com.selvanex.maintenance.adapter.GoodsTypeAdapter
import com.selvanex.maintenance.adapter.MaintenanceGoodsFragmentAdapter
import com.selvanex.maintenance.bean.CategoryBean
import com.selvanex.maintenance.databinding.FragmentMaintenanceGoodsBinding
import com.selvanex.maintenance.utils.BaseFragment
import com.selvanex.maintenance.utils.CalendarUtils
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.DateUtils
import com.selvanex.maintenance.utils.Logger
import com.selvanex.maintenance.utils.ScreenSizeUtils
import com.selvanex.maintenance.utils.copyToClipboard
import com.selvanex.maintenance.utils.encodeBase64String
import com.selvanex.maintenance.utils.toBitmap
import com.selvanex.maintenance.viewmodel.WarehousingViewModel
import com.selvanex.maintenance.widget.SuperTextView

class MaintenanceGoodsFragment() : BaseFragment<FragmentMaintenanceGoodsBinding, WarehousingViewModel>(
    R.layout.fragment_maintenance_goods
) {
    // The system re-creates the fragment without arguments and hands these back.
    constructor(type: Int) : this() { arguments = bundleOf("type" to type) }
    /**
     * Read from arguments on every access; requireArguments() throws if the fragment has no
     * arguments, and a value of -1 leaves status out of the query.
     */
    val type get() = requireArguments().getInt("type")
    /**
     * One-based page counter; load-more raises it before the request and a failed load-more lowers
     * it back, so the next pull retries the same page.
     */
    private var pageNo = 1
    private lateinit var getSupplier: ActivityResultLauncher<Intent>

    /**
     * Set from the supplier picker's result and reset to an empty string, not null; it is put into
     * every query either way.
     */
    private var supplierId: String? = null

    private var supplierName: String? = null

    /**
     * The default range runs from one month before today to today, as date-only strings;
     * getGoodsList adds the clock times.
     */
    private var startTime: String? = DateUtils.getDayBeforeMonth()
    private var endTime: String? = DateUtils.getToday()

    /**
     * Chosen in the category picker; null or empty means no categoryId is sent, and goodsType
     * holds the name shown in the filter dialog.
     */
    private var typeId: String? = null
    private var goodsType: String? = null

    private val calendarUtils = CalendarUtils()
    /**
     * Display form "start - end", rebuilt whenever either bound changes.
     */
    private var time: String? = null


    lateinit var adapter: MaintenanceGoodsFragmentAdapter


    override fun initViewObservable() {
        super.initViewObservable()
        // Rows are cleared only when the response for page 1 arrives, so the old list stays
        // visible during a refresh, and a failed first page still leaves the list empty.
        mViewModel.material.observe(this) { value ->
            if (pageNo == 1) {
                mBinding.refreshLayout.finishRefresh()
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Load-more was switched off when the pull began; switching it on here, whatever the
            // response code, keeps it from firing twice for one page.
            mBinding.refreshLayout.setEnableLoadMore(true)
            if (value.code == Constants.HTTP_SUCCESS) {
                value.data?.let { data ->
                    mBinding.refreshLayout.setNoMoreData(pageNo * Constants.PAGE_SIZE >= data.total)
                    adapter.addData(data.maintenanceMaterialList)
                }
            } else if (pageNo > 1) {
                pageNo--
            }
        }
        // Only a success shows the returned message; a failed print gives no feedback.
        mViewModel.printSNLabel.observe(this) { value ->
            if (value.code == Constants.HTTP_SUCCESS) {
                ToastUtils.show(value.msg)
            }
        }
        // The category list is fetched only when the filter's type row is tapped, so a successful
        // reply opens the picker straight away.
        mViewModel.category.observe(this) { value ->
            if (value.code == Constants.HTTP_SUCCESS) {
                value.data?.let {
                    it.categoryInfoList?.let { list -> showType(list) }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Only RESULT_OK with data counts; it updates the filter dialog's text but does not reload
        // the list, which waits for confirm or reset.
        getSupplier = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data: Intent? = it.data
                data?.let { value ->
                    supplierName = value.getStringExtra("name")
                    supplierId = value.getStringExtra("id")
                    setFilterContent()
                }
            }
        }
        initDefaultData()
        mBinding.etSearch.setOnEditorActionListener { _: TextView, i: Int, _: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning false lets the keyboard's default handling go on after the search starts.
            return@setOnEditorActionListener false
        }
        mBinding.ivSearch.setOnClickListener {
            refresh()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // Seeds the calendar with the default range so the first picker opens on it.
        calendarUtils.setDefaultSelect(startTime, endTime)
        time = "$startTime - $endTime"
        //筛选时间
        mBinding.tvTime.text = "筛选时间：$time"
        mBinding.tvFilter.setOnClickListener {
            showFilter()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more stays off until the material observer answers, which stops a second page
            // request from overlapping this one.
            mBinding.refreshLayout.setEnableLoadMore(false)
            pageNo++
            getGoodsList()
        }
        refresh()
    }

    /**
     * Only resets the page counter; the list itself is cleared when the page-1 response arrives.
     */
    private fun refresh() {
        pageNo = 1
        getGoodsList()
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = MaintenanceGoodsFragmentAdapter(R.layout.adapter_maintenance_goods_fragment_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)
        // Clicks on these child ids go to the child listener below instead of the whole-row
        // listener.
        adapter.addChildClickViewIds(R.id.tv_sn, R.id.btn_print)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_sn -> {
                    copyToClipboard(adapter.data[position].sequencesNumber)
                }
                R.id.btn_print -> {
                    showPrint(position)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), MaintenanceGoodsDetailActivity::class.java)
            // WareHouseItemBean implements Serializable, so the row goes whole to the detail screen.
            intent.putExtra("bean", adapter.data[position])
            startActivity(intent)
        }
    }

    /**
     * Builds the query: the text is trimmed, status is added only when type is not -1, and
     * categoryId only when non-empty. supplierId is always added, even as null or "". Both dates
     * must be present to filter, and the end gets 23:59:59 so its whole day is included.
     */
    private fun getGoodsList() {
        val map = HashMap<String, Any?>()
        map["text"] = mBinding.etSearch.text.toString().trim()
        map["page"] = pageNo
        map["size"] = Constants.PAGE_SIZE
        if (type != -1) {
            map["status"] = type
        }
        map["supplierId"] = supplierId
        if (!typeId.isNullOrEmpty()) {
            map["categoryId"] = typeId
        }
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            map["startTime"] = "$startTime 00:00:00"
            map["endTime"] = "$endTime 23:59:59"
        }
        mViewModel.queryMaintenanceInbound(map)
    }


    /**
     * The dialog reads row position from adapter.data at bind time, so the text, the barcode and
     * the id sent for printing all come from the same row.
     */
    private fun showPrint(position: Int) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_print) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v?.let {
                    it.findViewById<TextView>(R.id.tv_time).text =
                        "保修期至：${adapter.data[position].endTime}"
                    it.findViewById<TextView>(R.id.tv_name).text =
                        "商品名称：${adapter.data[position].materialName}"
                    it.findViewById<TextView>(R.id.tv_code).text =
                        adapter.data[position].sequencesNumber
                    it.findViewById<ImageView>(R.id.iv_code)
                        .setImageBitmap(getBarCode(adapter.data[position].sequencesNumber.toString()))
                    it.findViewById<RoundButton>(R.id.btn_cancel).setOnClickListener { dialog?.dismiss() }
                    // Printing captures the ll_print container, not the whole dialog, so only the
                    // label area is turned into an image.
                    it.findViewById<RoundButton>(R.id.btn_print).setOnClickListener { _ ->
                        //打印
                        it.findViewById<View>(R.id.ll_print).toBitmap(
                            requireActivity()
                        ) { bitmap ->
                            //缩放到标签尺寸并旋转180度
                            val scaleWidth =
                                510f / bitmap.width
                            val scaleHeight =
                                40 * 8f / bitmap.height
                            val matrix = Matrix()
                            // Rotation is applied first and scaling after it; a 180-degree turn
                            // keeps width and height on the same axes, so the factors worked out
                            // from the capture still fit.
                            matrix.setRotate(180f)
                            matrix.postScale(scaleWidth, scaleHeight)
                            val dstbmp = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                            )
                            // Sends the row id and the encoded label; the result comes back
                            // through the printSNLabel observer.
                            printSNLabel(adapter.data[position].id.toString(), dstbmp.encodeBase64String())
                        }
                        dialog?.dismiss()
                    }
                }

            }
        })
    }

    /**
     * Draws a Code 128 barcode as wide as the screen and 120 pixels high, with no margin.
     */
    private fun getBarCode(content: String): Bitmap? {
        val hints: MutableMap<EncodeHintType, Any> = HashMap()

        //设置编码格式
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        //容错等级
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        //边框
        hints[EncodeHintType.MARGIN] = 0
        val multiFormatWriter = MultiFormatWriter()
        val height: Int = 120 //条形码的高度
        try {
            // If the screen size cannot be read, the width becomes 0; the exception that follows
            // is caught below and null is returned.
            val width: Int = ScreenSizeUtils.getInstance(requireContext())?.screenWidth ?: 0 //条形码的宽度
            //生成条形码矩阵，其中1表示黑块，0表示空白
            val bitMatrix =
                multiFormatWriter.encode(content, BarcodeFormat.CODE_128, width, height, hints)
            //按矩阵数据填充像素，黑块为0xFF000000，空白为透明
            val pixels = IntArray(width * height)
            // Pixels are stored row by row, so the index of (x, y) is y * width + x, which matches
            // the stride passed to setPixels.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (bitMatrix[x, y]) -0x1000000 else 0
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * These hold the rows of the most recently bound filter dialog, so setFilterContent can update
     * them from the supplier result or the category picker. They stay null until the dialog is
     * first shown.
     */
    private var tvCustom: SuperTextView? = null
    private var tvTime: SuperTextView? = null
    private var tvType: SuperTextView? = null


    internal fun printSNLabel(
        id:String,
        base64Image: String
    ) {
        val map = HashMap<String, Any>()
        map["id"] = id
        map["base64Image"] = base64Image
        // Logs the whole Base64 label at error level on every print.
        Logger.e(base64Image)
        mViewModel.printSNLabel(map)
    }


    /**
     * Choices made in this dialog are stored in the fields at once. Closing it without confirming
     * keeps them for the next refresh, while confirm and reset reload the list.
     */
    private fun showFilter() {
        BottomDialog.show("筛选", object : OnBindView<BottomDialog>(R.layout.filter_maintenance_goods) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v?.let {
                    tvCustom = it.findViewById(R.id.stv_custom)
                    tvCustom?.setOnClickListener {
                        val intent = Intent(requireContext(), SupplierSelectActivity::class.java)
                        getSupplier.launch(intent)
                    }
                    tvTime = it.findViewById(R.id.stv_time)
                    tvTime?.setOnClickListener {
                        calendarUtils.show { start, end ->
                            startTime = if (start.isNullOrEmpty()) DateUtils.getDayBeforeMonth()
                            else start
                            endTime = if (end.isNullOrEmpty()) DateUtils.getToday()
                            else end
                            time = "$startTime - $endTime"
                            setFilterContent()
                        }
                    }
                    tvType = it.findViewById(R.id.stv_type)
                    tvType?.visibility = View.VISIBLE
                    tvType?.setOnClickListener {
                        // Only asks for categories; the picker opens from the category observer
                        // when the reply succeeds.
                        mViewModel.getCategory(HashMap())
                    }
                    // Fills the rows from the current fields, so reopening the dialog shows the
                    // choices already made.
                    setFilterContent()
                    it.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
                        // Reset uses empty strings, which getGoodsList treats as "no category".
                        // supplierId is still sent, as "".
                        supplierId = ""
                        supplierName = ""
                        typeId = ""
                        goodsType = ""
                        startTime = DateUtils.getDayBeforeMonth()
                        endTime = DateUtils.getToday()
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        setFilterContent()
                        refresh()
                        dialog?.dismiss()
                    }
                    it.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        time = "$startTime - $endTime"
                        mBinding.tvTime.text = "筛选时间：$time"
                        refresh()
                        dialog?.dismiss()
                    }
                }
            }
        }).setCancelButton("")
    }

    internal fun setFilterContent() {
        tvCustom?.setContent(supplierName)
        // Rebuilds time here too, because the supplier and category paths call this without
        // touching it.
        time = "$startTime - $endTime"
        tvTime?.setContent(time)
        tvType?.setContent(goodsType)
    }


    /**
     * A category can be chosen through the adapter's own callback or by tapping a row; both set
     * the same two fields and close the picker. Tapping iv_go only flips that row's isSelected
     * flag and redraws that one row.
     */
    private fun showType(list: ArrayList<CategoryBean>) {

        BottomDialog.show("请选择分类", object : OnBindView<BottomDialog>(R.layout.filter_goods_type) {
            override fun onBind(dialog: BottomDialog?, v: View?) {

                v?.let { viewsetOnClickListener ->
                    viewsetOnClickListener.findViewById<RecyclerView>(R.id.rv_list).run {
                        layoutManager = LinearLayoutManager(requireContext())
                        val adapter =
                            GoodsTypeAdapter(R.layout.adapter_goods_type) { name, id, _ ->
                                typeId = id
                                goodsType = name
                                setFilterContent()
                                dialog?.dismiss()
                            }
                        this.adapter = adapter
                        adapter.addChildClickViewIds(R.id.iv_go)
                        adapter.setOnItemChildClickListener { _, view, position ->
                            when (view.id) {
                                R.id.iv_go -> {
                                    adapter.data[position].isSelected =
                                        !adapter.data[position].isSelected
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                        adapter.setOnItemClickListener { _, _, position ->
                            typeId = adapter.data[position].id.toString()
                            goodsType = adapter.data[position].name.toString()
                            setFilterContent()
                            dialog?.dismiss()
                        }
                        // The list is set after the listeners are attached, so the first rows
                        // shown already respond to taps.
                        adapter.setList(list)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Clears the refresh layout's children before the base class tears down the view.
        mBinding.refreshLayout.removeAllViews()
        super.onDestroyView()

    }
}
