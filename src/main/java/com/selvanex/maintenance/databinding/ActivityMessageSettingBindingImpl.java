/*
 * Concrete binding for activity_message_setting. mapBindings walks the root and fills a three-slot
 * array, putting the title bar in slot 1 and the switch in slot 2 as the static table directs. The
 * private constructor passes those views to the parent and keeps slot 0 as the root LinearLayout.
 * With no variables or observed fields, binding consists only of clearing a single dirty flag.
 */
package com.selvanex.maintenance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.selvanex.maintenance.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The 3 passed to mapBindings below is the highest slot here plus one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.sb_set, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // sbSet comes from slot 2 and titleBar from slot 1, which follows the parent's parameter order
    // rather than slot order.
    super(bindingComponent, root, 0
        , (SwitchButton) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variable is stored, and every id returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
