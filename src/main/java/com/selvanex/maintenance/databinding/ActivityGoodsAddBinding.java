/*
 * Base binding for the goods-add layout, holding twenty-one views as public final fields. Among
 * them are a RoundButton, an EditText, a LinearLayout, a BGASortableNinePhotoLayout, fifteen
 * SuperTextView widgets, a TitleBar and a TextView. The constructor assigns each field once from
 * arguments given in alphabetical order of field name. The static inflate and bind overloads all
 * resolve to R.layout.activity_goods_add, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.selvanex.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.R;

public abstract class ActivityGoodsAddBinding extends ViewDataBinding {
    @NonNull
    public final com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSubmit;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.LinearLayout llPower;
    /**
     * This binding only holds the reference to the photo-picker widget; adding and ordering photos
     * goes through that widget's own methods.
     */
    @NonNull
    public final cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout photoLayout;
    /**
     * The fifteen stv fields use the project's own com.selvanex.maintenance.widget.SuperTextView
     * rather than a library view.
     */
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvAcInput;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvBrand;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvDc;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvDcInput;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvElectric;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvModel;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvName;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvPower;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvSize;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvSn;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvStockMaximum;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvStockMinimum;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvType;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvUnit;
    @NonNull
    public final com.selvanex.maintenance.widget.SuperTextView stvWeight;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvRemarkNum;
    /**
     * There are twenty-one view parameters, fifteen of them of the same SuperTextView type. A
     * subclass that passes two of those in swapped order still compiles but binds the wrong widget
     * to each field, so argument order must follow the parameter names.
     */
    protected ActivityGoodsAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnSubmit
        , android.widget.EditText etRemark
        , android.widget.LinearLayout llPower
        , cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout photoLayout
        , com.selvanex.maintenance.widget.SuperTextView stvAcInput
        , com.selvanex.maintenance.widget.SuperTextView stvBrand
        , com.selvanex.maintenance.widget.SuperTextView stvDc
        , com.selvanex.maintenance.widget.SuperTextView stvDcInput
        , com.selvanex.maintenance.widget.SuperTextView stvElectric
        , com.selvanex.maintenance.widget.SuperTextView stvModel
        , com.selvanex.maintenance.widget.SuperTextView stvName
        , com.selvanex.maintenance.widget.SuperTextView stvPower
        , com.selvanex.maintenance.widget.SuperTextView stvSize
        , com.selvanex.maintenance.widget.SuperTextView stvSn
        , com.selvanex.maintenance.widget.SuperTextView stvStockMaximum
        , com.selvanex.maintenance.widget.SuperTextView stvStockMinimum
        , com.selvanex.maintenance.widget.SuperTextView stvType
        , com.selvanex.maintenance.widget.SuperTextView stvUnit
        , com.selvanex.maintenance.widget.SuperTextView stvWeight
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvRemarkNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These are assignments only and nothing validates the views, so a null argument leaves a
        // @NonNull field holding null.
        this.btnSubmit = btnSubmit;
        this.etRemark = etRemark;
        this.llPower = llPower;
        this.photoLayout = photoLayout;
        this.stvAcInput = stvAcInput;
        this.stvBrand = stvBrand;
        this.stvDc = stvDc;
        this.stvDcInput = stvDcInput;
        this.stvElectric = stvElectric;
        this.stvModel = stvModel;
        this.stvName = stvName;
        this.stvPower = stvPower;
        this.stvSize = stvSize;
        this.stvSn = stvSn;
        this.stvStockMaximum = stvStockMaximum;
        this.stvStockMinimum = stvStockMinimum;
        this.stvType = stvType;
        this.stvUnit = stvUnit;
        this.stvWeight = stvWeight;
        this.titleBar = titleBar;
        this.tvRemarkNum = tvRemarkNum;
    }
    @NonNull
    public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component, which the
        // app may set through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_goods_add; with attachToRoot false, root only supplies layout
        // params to the new view.
        return ViewDataBinding.<ActivityGoodsAddBinding>inflateInternal(inflater, R.layout.activity_goods_add, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and the caller adds getRoot()
        // where needed.
        return ViewDataBinding.<ActivityGoodsAddBinding>inflateInternal(inflater, R.layout.activity_goods_add, null, false, component);
    }
    @NonNull
    public static ActivityGoodsAddBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a fresh one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGoodsAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an activity_goods_add layout.
        return (ActivityGoodsAddBinding)bind(component, view, R.layout.activity_goods_add);
    }
}
