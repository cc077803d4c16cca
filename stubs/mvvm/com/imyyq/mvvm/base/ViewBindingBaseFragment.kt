// Stand-in for MVVMArchitecture's ViewBindingBaseFragment: inflates the binding in
// onCreateView; creates the view model (the activity's when shared) and runs the init hooks in
// onViewCreated.
package com.imyyq.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseFragment<V : ViewBinding, VM : BaseViewModel<out BaseModel>>(
    private val sharedViewModel: Boolean = false
) : Fragment() {
    lateinit var mBinding: V
    lateinit var mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initParam()
        mBinding = initBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initData()
        initViewObservable()
    }

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V

    open fun initParam() {}

    open fun initViewModel() {
        val owner: ViewModelStoreOwner = if (sharedViewModel) requireActivity() else this
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        mViewModel = ViewModelProvider(owner, factory)[viewModelClassOf<VM>(this)]
    }

    open fun initData() {}

    open fun initViewObservable() {}
}
