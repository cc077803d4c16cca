/*
 * Lets the user type part of an SN code and pick a match to return to the caller. Each edit longer
 * than two characters sends the trimmed text to querySn. The observer hands the adapter the
 * current query and the returned snNumberList. Tapping a row puts that string under the "sn" extra
 * with RESULT_OK and closes the screen, and SNQueryActivity reads it back.
 */
package com.selvanex.maintenance.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.selvanex.maintenance.R
import com.selvanex.maintenance.adapter.SNSearchAdapter
import com.selvanex.maintenance.databinding.ActivitySnSearchBinding
import com.selvanex.maintenance.utils.BaseActivity
import com.selvanex.maintenance.utils.Constants
import com.selvanex.maintenance.utils.KeyboardUtils
import com.selvanex.maintenance.viewmodel.WarehousingViewModel

/**
 * desc   : sn码查询
 */
class SNSearchActivity : BaseActivity<ActivitySnSearchBinding, WarehousingViewModel>(R.layout.activity_sn_search) {

    private lateinit var adapter: SNSearchAdapter

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.querySn.observe(this) {
            if (it.code == Constants.HTTP_SUCCESS) {
                // The field is read again when the response arrives, so after fast typing the
                // adapter gets the latest text, not necessarily the text this response answered.
                adapter.setSearchSn(mBinding.etSearch.text.toString().trim())
                it.data?.let { data -> adapter.setList(data.snNumberList) }
                if (it.data?.snNumberList.isNullOrEmpty()) ToastUtils.show("未查询到相关数据!")
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    override fun initData() {
        super.initData()

        initDefaultData()

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The check uses the untrimmed length: "ab" clears the list, "abc" queries, and "
                // a" also queries but sends just "a".
                if (!s.isNullOrEmpty() && s.length > 2) {
                    getSNList()
                } else {
                    adapter.setList(arrayListOf())
                }
            }
        })

        mBinding.tvCancel.setOnClickListener { finish() }

        // Posted so that focus and the keyboard are requested after the field is attached to the
        // window.
        mBinding.etSearch.post {
            mBinding.etSearch.requestFocus()
            KeyboardUtils.showKeyboard(mBinding.etSearch)
        }
    }

    private fun initDefaultData() {
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = SNSearchAdapter(R.layout.adapter_sn_search_item)
        mBinding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.ui_empty)

        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The list holds plain SN strings, so the clicked item itself is the result.
            intent.putExtra("sn", adapter.data[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getSNList() {
        val map: HashMap<String, String> = hashMapOf()
        map["snNumber"] = mBinding.etSearch.text.toString().trim()
        mViewModel.querySn(map)
    }
}
