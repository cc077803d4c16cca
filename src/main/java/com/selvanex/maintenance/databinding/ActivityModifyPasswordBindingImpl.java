/*
 * Concrete binding for activity_modify_password. The static table places the title bar, the old,
 * new and confirm fields and the submit button in slots 1 to 5 of the six-slot array that
 * mapBindings fills from the root. Slot 0 is the root LinearLayout, and the private constructor
 * casts the other slots into the parent's fields. The layout has no variables or observed fields,
 * so rebinding just clears the dirty flag.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.selvanex.maintenance.R;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.et_old, 2);
    sViewsWithIds.put(R.id.et_new, 3);
    sViewsWithIds.put(R.id.et_confirm, 4);
    sViewsWithIds.put(R.id.btn_submit, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: btnSubmit is read from slot 5
    // and titleBar from slot 1, and the three edit fields come from slots 4, 3 and 2, so etOld
    // gets slot 2.
    super(bindingComponent, root, 0
        , (RoundButton) bindings[5]
        , (MaterialEditText) bindings[4]
        , (MaterialEditText) bindings[3]
        , (MaterialEditText) bindings[2]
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
      // There is nothing to evaluate, so after this hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
