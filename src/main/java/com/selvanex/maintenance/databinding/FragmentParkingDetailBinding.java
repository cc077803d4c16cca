/*
 * Holds direct references to the views of the fragment_parking_detail layout, and creates or
 * attaches a binding for it, so callers reach those views without looking them up by id. The
 * inflate overloads build a new tree from R.layout.fragment_parking_detail, and the bind overloads
 * attach to an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * ViewDataBinding helpers. The subclass supplies the views to the protected constructor.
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

/**
 * Exposes the views of fragment_parking_detail that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentParkingDetailBinding extends ViewDataBinding {
    /**
     * The three ChargeTypeText fields use the app's own widget class; the subclass fills cttFast,
     * cttSlow and cttSuper from slots 11, 12 and 10.
     */
    @NonNull
    public final com.selvanex.maintenance.widget.ChargeTypeText cttFast;
    @NonNull
    public final com.selvanex.maintenance.widget.ChargeTypeText cttSlow;
    @NonNull
    public final com.selvanex.maintenance.widget.ChargeTypeText cttSuper;
    /**
     * The TextView fields below are filled by the subclass from slots 1 to 9 and 13.
     */
    @NonNull
    public final android.widget.TextView tvBarrierGate;
    @NonNull
    public final android.widget.TextView tvBerthTotal;
    @NonNull
    public final android.widget.TextView tvBuild;
    @NonNull
    public final android.widget.TextView tvChargeOwner;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvParkingOwner;
    @NonNull
    public final android.widget.TextView tvRechargeBerth;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.TextView tvSupplier;
    @NonNull
    public final android.widget.TextView tvTeam;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selvanex.maintenance.widget.ChargeTypeText cttFast
        , com.selvanex.maintenance.widget.ChargeTypeText cttSlow
        , com.selvanex.maintenance.widget.ChargeTypeText cttSuper
        , android.widget.TextView tvBarrierGate
        , android.widget.TextView tvBerthTotal
        , android.widget.TextView tvBuild
        , android.widget.TextView tvChargeOwner
        , android.widget.TextView tvNumber
        , android.widget.TextView tvParkingOwner
        , android.widget.TextView tvRechargeBerth
        , android.widget.TextView tvRemark
        , android.widget.TextView tvSupplier
        , android.widget.TextView tvTeam
    ) {
        // Passes the count of observable local fields; FragmentParkingDetailBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cttFast = cttFast;
        this.cttSlow = cttSlow;
        this.cttSuper = cttSuper;
        this.tvBarrierGate = tvBarrierGate;
        this.tvBerthTotal = tvBerthTotal;
        this.tvBuild = tvBuild;
        this.tvChargeOwner = tvChargeOwner;
        this.tvNumber = tvNumber;
        this.tvParkingOwner = tvParkingOwner;
        this.tvRechargeBerth = tvRechargeBerth;
        this.tvRemark = tvRemark;
        this.tvSupplier = tvSupplier;
        this.tvTeam = tvTeam;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters; with true, the inflated view
     * is also added to root.
     */
    @NonNull
    public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component, which may be null; the overload above
     * ends here.
     */
    @NonNull
    @Deprecated
    public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentParkingDetailBinding>inflateInternal(inflater, R.layout.fragment_parking_detail, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from fragment_parking_detail instead of
     * inflating again.
     */
    @NonNull
    public static FragmentParkingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base result resolved for R.layout.fragment_parking_detail to this
        // type.
        return (FragmentParkingDetailBinding)bind(component, view, R.layout.fragment_parking_detail);
    }
}
