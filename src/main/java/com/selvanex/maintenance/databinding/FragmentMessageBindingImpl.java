/*
 * Connects the views of fragment_message to the fields of FragmentMessageBinding. mapBindings
 * fills a fifteen-slot array using the id table, with the root LinearLayout in slot 0. The private
 * constructor casts slots 1 to 14 and reorders them into the parent's alphabetical parameter
 * order. The dirty flag is set by invalidateAll during construction and cleared by
 * executeBindings, and hasPendingBindings reads it under the same lock.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

/**
 * Binding for fragment_message.
 * It has no variables and no expressions, so binding only resets the dirty flag.
 */
public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the layout order: the title bar, then the tips row with its button and
        // icon, the refresh layout, and then each group as container, content and message in turn.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.ll_tips, 2);
        sViewsWithIds.put(R.id.btn_open, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.cl_notice, 6);
        sViewsWithIds.put(R.id.tv_notice_content, 7);
        sViewsWithIds.put(R.id.tv_notice_message, 8);
        sViewsWithIds.put(R.id.cl_order, 9);
        sViewsWithIds.put(R.id.tv_order_content, 10);
        sViewsWithIds.put(R.id.tv_order_message, 11);
        sViewsWithIds.put(R.id.cl_inspect, 12);
        sViewsWithIds.put(R.id.tv_inspect_content, 13);
        sViewsWithIds.put(R.id.tv_inspect_message, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root plus fourteen views with ids; it must be larger than the highest
        // slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, btnOpen is the first parameter but comes from slot 3,
        // and clInspect comes from slot 12 even though its group is listed last in the table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.xuexiang.xui.widget.actionbar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.selvanex.maintenance.widget.MessageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.selvanex.maintenance.widget.MessageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.selvanex.maintenance.widget.MessageView) bindings[11]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so any call marks the whole, empty binding as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here; no view in this layout receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
