/*
 * Concrete font row binding that colors the text red when selection is true and in the main text
 * color otherwise. setSelection sets dirty bit 0x1 and invalidateAll sets 0x2, each then calls
 * requestRebind. executeBindings takes a snapshot of the flags under the lock, clears them, and
 * reapplies the color when either bit is set. No observable fields are bound, so onFieldChange
 * always reports no change.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;

public class LayoutFontItemBindingImpl extends LayoutFontItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutFontItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 2 slots, index 0 the root LinearLayout and index 1 the text view; sViewsWithIds is
    // null, so neither view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutFontItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags used to find views while mapping are cleared once the views are held in fields.
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 bit is folded into the full rebind.
      mDirtyFlags = 0x2L;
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
    // 3 is the generated id of the "selection" variable
    if (3 == variableId) {
      // A null value is accepted; a value that is not a Boolean throws ClassCastException here.
      setSelection((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelection(@Nullable java.lang.Boolean Selection) {
    this.mSelection = Selection;
    synchronized(this) {
      // Every read and write of mDirtyFlags goes through this object's lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resetting inside the lock means a change that arrives during binding sets fresh bits and
      // so gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selection = mSelection;
    int selectionTextViewAndroidColorRedTextViewAndroidColorTextColorMain = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox maps null to false, so a null selection shows the main text color.
        boolean safeUnboxSelection = ViewDataBinding.safeUnbox(selection);

        if (safeUnboxSelection) {
                    // The 0x8 and 0x4 bits only record which branch ran in the local copy and are
                    // not read afterwards.
                    dirtyFlags |= 0x8L;
        }
        else {
                    dirtyFlags |= 0x4L;
        }

        // selected fonts are shown in red, others in the main text color
        selectionTextViewAndroidColorRedTextViewAndroidColorTextColorMain = safeUnboxSelection
            ? getColorFromResource(text, R.color.red)
            : getColorFromResource(text, R.color.textColorMain);
    }
    // The mask covers both setSelection (0x1) and invalidateAll (0x2); right after construction
    // the flags are 0x2, 0x2 & 0x3 = 2, so the color is applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.text.setTextColor(selectionTextViewAndroidColorRedTextViewAndroidColorTextColorMain);
    }
  }
}
