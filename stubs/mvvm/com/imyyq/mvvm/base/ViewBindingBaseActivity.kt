// Stand-in for MVVMArchitecture's ViewBindingBaseActivity: inflates the binding, creates the
// view model named by the second type argument, then runs the init hooks.
package com.imyyq.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseActivity<V : ViewBinding, VM : BaseViewModel<out BaseModel>> : AppCompatActivity() {
    lateinit var mBinding: V
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        mBinding = initBinding(layoutInflater, null)
        setContentView(mBinding.root)
        initViewModel()
        initData()
        initViewObservable()
    }

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /** Reads the intent extras; runs before the binding exists. */
    open fun initParam() {}

    open fun initViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        mViewModel = ViewModelProvider(this, factory)[viewModelClassOf<VM>(this)]
    }

    open fun initData() {}

    open fun initViewObservable() {}
}
