/*
 * Gives typed access to the eight id-bearing views of the login screen: the user and password
 * fields, two check boxes, three text views and the root. The inflate and bind overloads without a
 * component fetch the default from DataBindingUtil and delegate, and the deprecated ones call the
 * base with the fixed activity_login layout id. Every field is set once by the protected
 * constructor.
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
 * Exposes the views of activity_login. The root LinearLayout itself is llRoot.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Typed as TextView, not Button, so any click response comes from a listener set on it.
     */
    @NonNull
    public final android.widget.TextView btnLogin;
    @NonNull
    public final android.widget.CheckBox cbForgot;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.EditText etUser;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * Typed as CheckBox, like cbForgot, so both expose isChecked.
     */
    @NonNull
    public final android.widget.CheckBox rbAgree;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvUser;
    /**
     * Parameters follow field-name order, not layout order.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnLogin
        , android.widget.CheckBox cbForgot
        , android.widget.EditText etPwd
        , android.widget.EditText etUser
        , android.widget.LinearLayout llRoot
        , android.widget.CheckBox rbAgree
        , android.widget.TextView tvPrivacy
        , android.widget.TextView tvUser
    ) {
        // The base takes the component and root first; llRoot and the other fields are set only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbForgot = cbForgot;
        this.etPwd = etPwd;
        this.etUser = etUser;
        this.llRoot = llRoot;
        this.rbAgree = rbAgree;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
    }
    /**
     * The parent, when given, supplies layout params; attachToRoot decides whether the inflated
     * tree is also added to it.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    /**
     * No parent and no attaching, so the returned root can be handed to an activity or any
     * container.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Reuses a view inflated from activity_login; the cast depends on that layout id resolving to
     * a login binding.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
