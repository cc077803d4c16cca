/*
 * Declares typed, final view fields for activity_parking_detail and the static factories that
 * create a binding for that layout. Each non-deprecated inflate or bind overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload that takes the
 * component explicitly. Those overloads either inflate the layout through inflateInternal or bind
 * a tree that is already inflated. ActivityParkingDetailBindingImpl fills every field through this
 * constructor exactly once.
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
 * Exposes the views of activity_parking_detail: the picture banner, the station header and the
 * tabbed pages.
 */
public abstract class ActivityParkingDetailBinding extends ViewDataBinding {
    /**
     * Banner view from the com.youth.banner library; the field is final, so callers configure the
     * view but never swap it.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabSegment;
    @NonNull
    public final com.xuexiang.xui.widget.actionbar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Typed as LinearLayout even though its name starts with tv like the TextView fields.
     */
    @NonNull
    public final android.widget.LinearLayout tvNavi;
    @NonNull
    public final android.widget.TextView tvPhone;
    /**
     * ViewPager for the paged content; tabSegment is a separate field, and this class does not
     * connect the two.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityParkingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , com.google.android.material.tabs.TabLayout tabSegment
        , com.xuexiang.xui.widget.actionbar.TitleBar titleBar
        , android.widget.TextView tvAddress
        , android.widget.TextView tvContact
        , android.widget.TextView tvName
        , android.widget.LinearLayout tvNavi
        , android.widget.TextView tvPhone
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // Must run first, as Java requires; the superclass records component, root and local field
        // count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tabSegment = tabSegment;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvContact = tvContact;
        this.tvName = tvName;
        this.tvNavi = tvNavi;
        this.tvPhone = tvPhone;
        this.viewPager = viewPager;
    }
    /**
     * Inflates a new tree with the default component; the tree is added to root only when
     * attachToRoot is true and root is not null.
     */
    @NonNull
    public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_parking_detail and binds the result in one step; root may be
        // null, and then LayoutInflater has no parent to attach to or take layout params from.
        return ViewDataBinding.<ActivityParkingDetailBinding>inflateInternal(inflater, R.layout.activity_parking_detail, root, attachToRoot, component);
    }
    /**
     * Convenience form with no parent, so the new tree stays detached.
     */
    @NonNull
    public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParkingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityParkingDetailBinding>inflateInternal(inflater, R.layout.activity_parking_detail, null, false, component);
    }
    /**
     * For a tree already inflated from activity_parking_detail, such as one set as a content view.
     */
    @NonNull
    public static ActivityParkingDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParkingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind returns a ViewDataBinding, hence the cast to this type.
        return (ActivityParkingDetailBinding)bind(component, view, R.layout.activity_parking_detail);
    }
}
