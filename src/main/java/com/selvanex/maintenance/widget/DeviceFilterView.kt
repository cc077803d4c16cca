package com.selvanex.maintenance.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBindView
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.DeviceFilterAdapter
import com.selvanex.maintenance.bean.ParkingListItemBean
import com.selvanex.maintenance.utils.color

/**
 * Filter chip: clicking opens a bottom menu of setData entries, or setSearchData entries in a
 * searchable dialog via showSearchDialog.
 */
class DeviceFilterView : LinearLayout {
    private var tvTitle: TextView? = null
    private var ivStatus: ImageView? = null
    private var defaultText: String? = null
    /**
     * Maximum characters shown for a selection before it is cut short with "...".
     */
    private var textLength: Int = 6
    private var isSearch: Boolean = false
    /**
     * pos is -1 when the "全部" entry is picked.
     */
    private var callBack: ((name: CharSequence?, id: String?, pos: Int?) -> Unit)? = null
    private val list = arrayListOf<CharSequence>()
    private val searchData = arrayListOf<ParkingListItemBean>()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        orientation = HORIZONTAL
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.device_filter_view, this)
        tvTitle = rootView.findViewById(R.id.tv_title)
        ivStatus = rootView.findViewById(R.id.iv_status)
        val rootAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.DeviceFilterView)
        defaultText = rootAttributes.getString(R.styleable.DeviceFilterView_dfv_default)
        isSearch = rootAttributes.getBoolean(R.styleable.DeviceFilterView_dfv_is_search, false)
        rootAttributes.recycle()
        initDefault()
    }

    private fun initDefault() {
        tvTitle?.text = defaultText
        setOnClickListener {
            // Clicks do nothing until setData has run. In search mode the caller opens the dialog
            // with showSearchDialog.
            if (list.isEmpty()) return@setOnClickListener
            else if (!isSearch) showDialog()
        }
    }

    fun setCallBack(callBack: ((name: CharSequence?, id: String?, pos: Int?) -> Unit)?) {
        this.callBack = callBack
    }

    fun setData(data: ArrayList<String>?) {
        list.clear()
        // "全部" is always index 0, so menu indices run one ahead of the caller's data.
        list.add("全部")
        data?.let { list.addAll(it) }
    }

    fun setSearchData(data: List<ParkingListItemBean>?) {
        searchData.clear()
        // The "全部" entry is recognised later by name alone, not by id.
        searchData.add(ParkingListItemBean("全部"))
        data?.let { searchData.addAll(data) }
    }

    fun setTextLength(length: Int) {
        textLength = length
    }

    fun setIsSearch(isSearch: Boolean) {
        this.isSearch = isSearch
    }

    fun getTextView(): TextView? {
        return tvTitle
    }

    fun getImageView(): View? {
        return ivStatus
    }

    private fun showDialog() {
        BottomMenu.show(defaultText, list) { _, text, index ->
            if (index == 0) {
                callBack?.invoke(defaultText, null, -1)
                setUnSelect()
            } else {
                // Subtract one to undo the leading "全部", e.g. menu index 3 is data item 2.
                callBack?.invoke(text, null, index - 1)
                setSelect(text)
            }
            return@show false
        }.setCancelButton("")
    }

    fun showSearchDialog() {
        BottomDialog.show(defaultText,
            object : OnBindView<BottomDialog>(R.layout.dialog_device_search) {
                override fun onBind(dialog: BottomDialog?, v: View?) {
                    v?.let {
                        val rvList = v.findViewById<RecyclerView>(R.id.rv_list)
                        rvList.layoutManager = LinearLayoutManager(v.context)
                        val mAdapter = DeviceFilterAdapter(R.layout.adapter_device_filter_item)
                        rvList.adapter = mAdapter
                        mAdapter.setList(searchData)
                        mAdapter.setOnItemClickListener { _, _, position ->
                            if (mAdapter.data[position]?.name == "全部") {
                                callBack?.invoke(defaultText, mAdapter.data[position]?.id, -1)
                                setUnSelect()
                            } else {
                                callBack?.invoke(
                                    mAdapter.data[position]?.name,
                                    mAdapter.data[position]?.id,
                                    searchData.indexOfFirst { it === mAdapter.data[position] } - 1
                                )
                                setSelect(mAdapter.data[position]?.name)
                            }
                            dialog?.dismiss()
                        }

                        val etSearch = v.findViewById<EditText>(R.id.et_search)
                        etSearch.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?, start: Int, count: Int, after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?, start: Int, before: Int, count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Clearing the query restores the full list, "全部" included.
                                if (s.isNullOrEmpty()) {
                                    mAdapter.setList(searchData)
                                    return
                                }
                                val searchList = arrayListOf<ParkingListItemBean>()
                                searchData.forEach {
                                    // Case-sensitive substring match. "全部" stays only if the query
                                    // is part of it.
                                    if (it.name?.contains(s.toString()) == true) {
                                        searchList.add(it)
                                    }
                                }
                                mAdapter.setList(searchList)
                            }
                        })
                    }
                }
            }).setCancelButton("")
    }

    fun setSelect(text: CharSequence?) {
        var result = text
        // textLength must be at least 1 when long text arrives, or subSequence gets a negative
        // end.
        if (!text.isNullOrEmpty() && text.length > textLength) {
            // Keeps textLength - 1 characters plus "...", e.g. with 6, "ABCDEFGH" becomes
            // "ABCDE...".
            result = "${text.subSequence(0, textLength - 1)}..."
        }
        tvTitle?.text = result
        tvTitle?.setTextColor(context.color(R.color.main_bg))
        ivStatus?.setImageResource(R.mipmap.arrow_main)
    }

    fun setUnSelect() {
        tvTitle?.text = defaultText
        tvTitle?.setTextColor(context.color(R.color.text_black))
        ivStatus?.setImageResource(R.mipmap.arrow_gray)
    }
}
