/*
 * Holds direct references to the views of the fragment_mine layout, and creates or attaches a
 * binding for that layout, so callers reach the views without looking them up by id. Every static
 * factory ends in a ViewDataBinding helper called with R.layout.fragment_mine. The inflate
 * overloads build a new view tree from the layout, and the bind overloads attach to a tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated ones that take one.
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
 * Exposes the views of fragment_mine that carry an id.
 * The fields are final and set once in the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Widget-typed fields keep the concrete view classes, RoundButton here and RadiusImageView and
     * SwitchButton below, so their own methods need no cast; the subclass casts once when it fills
     * them.
     */
    @NonNull
    public final com.xuexiang.xui.widget.button.roundbutton.RoundButton btnOut;
    @NonNull
    public final android.widget.LinearLayout clPerson;
    @NonNull
    public final com.xuexiang.xui.widget.imageview.RadiusImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llCache;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llVersion;
    @NonNull
    public final com.xuexiang.xui.widget.button.switchbutton.SwitchButton sbStatus;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCache;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPassword;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.TextView tvVersion;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.xuexiang.xui.widget.button.roundbutton.RoundButton btnOut
        , android.widget.LinearLayout clPerson
        , com.xuexiang.xui.widget.imageview.RadiusImageView ivAvatar
        , android.widget.LinearLayout llCache
        , android.widget.LinearLayout llPhone
        , android.widget.LinearLayout llVersion
        , com.xuexiang.xui.widget.button.switchbutton.SwitchButton sbStatus
        , android.widget.TextView tvAddress
        , android.widget.TextView tvCache
        , android.widget.TextView tvCompany
        , android.widget.TextView tvName
        , android.widget.TextView tvPassword
        , android.widget.TextView tvPhone
        , android.widget.TextView tvPrivacy
        , android.widget.TextView tvUser
        , android.widget.TextView tvVersion
    ) {
        // Passes the number of observable local fields to the base class; FragmentMineBindingImpl
        // passes 0 because nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOut = btnOut;
        this.clPerson = clPerson;
        this.ivAvatar = ivAvatar;
        this.llCache = llCache;
        this.llPhone = llPhone;
        this.llVersion = llVersion;
        this.sbStatus = sbStatus;
        this.tvAddress = tvAddress;
        this.tvCache = tvCache;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.tvPassword = tvPassword;
        this.tvPhone = tvPhone;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
        this.tvVersion = tvVersion;
    }
    /**
     * With attachToRoot false, the inflated root takes its layout parameters from root but is not
     * added to it; with true it is also added as a child of root.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, which may be null; the three-argument inflate ends
     * here.
     */
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root's layout parameters stay unresolved until the caller
     * adds the view to a container.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
    /**
     * Use this for a view tree already inflated from fragment_mine; it attaches a binding instead
     * of inflating again.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for R.layout.fragment_mine, and the cast narrows the
        // result to this type.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
