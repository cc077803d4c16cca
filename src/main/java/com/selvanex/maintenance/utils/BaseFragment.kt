/*
 * Serves as the base for data-binding fragments. It inflates layoutId through DataBindingUtil.
 * After the parent creates the view model, it binds the model to variable varViewModelId when one
 * is given. shareViewModel is passed straight to the parent fragment class.
 */
package com.selvanex.maintenance.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.imyyq.mvvm.base.BaseModel
import com.imyyq.mvvm.base.BaseViewModel
import com.imyyq.mvvm.base.ViewBindingBaseFragment

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel<out BaseModel>>(
    private val layoutId: Int,
    private val varViewModelId: Int? = null,
    shareViewModel: Boolean = false
) : ViewBindingBaseFragment<V, VM>(shareViewModel) {
    final override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V {
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    override fun initViewModel() {
        super.initViewModel()
        varViewModelId?.let { mBinding.setVariable(it, mViewModel) }
        // The owner is the fragment itself, not its view lifecycle owner, so LiveData bindings
        // follow the fragment's lifecycle.
        mBinding.lifecycleOwner=this
    }

    override fun onDestroyView() {
        // Unbinding comes before super.onDestroyView, so it runs while the fragment still holds
        // its view.
        mBinding.unbind()
        super.onDestroyView()

    }

}
