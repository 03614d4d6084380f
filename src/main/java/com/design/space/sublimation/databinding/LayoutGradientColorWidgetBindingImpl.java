/*
 * Concrete gradient color widget binding that marks one of the two buttons as selected from
 * selectedPosition: 0 selects the solid button and 1 selects the gradient button.
 * setSelectedPosition sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by
 * requestRebind. executeBindings takes a snapshot of the flags, clears them and passes each
 * button's selected flag and two resolved colors to BindingAdapters.setViewState. The container is
 * found by id, while the root and the two buttons are found through their tags.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.widgets.BindingAdapters;

public class LayoutGradientColorWidgetBindingImpl extends LayoutGradientColorWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the container's id to slot 3, so mapBindings places the container there by id rather
    // than by tag.
    sViewsWithIds.put(R.id.container, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutGradientColorWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 the root ConstraintLayout, 1 solidBtn, 2 gradientBtn, 3 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutGradientColorWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[3], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]
    );
    // Only the views found by tag have their tags cleared; the container was located by id.
    this.gradientBtn.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.solidBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1 bit, since a full rebind covers it.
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
    // 2 is the generated id of the "selectedPosition" variable
    if (2 == variableId) {
      // A null value fails on unboxing with NullPointerException, and a value that is not an
      // Integer throws ClassCastException.
      setSelectedPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedPosition(int selectedPosition) {
    this.mSelectedPosition = selectedPosition;
    synchronized(this) {
      // The flags are guarded by this object's lock, the same one executeBindings uses.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock lets updates that arrive during binding set new bits and trigger
      // another pass.
      mDirtyFlags = 0;
    }
    int selectedPosition = mSelectedPosition;
    boolean selectedPositionEqual0 = false;
    boolean selectedPositionEqual1 = false;

    if ((dirtyFlags & 0x3L) != 0) {
                    // position 0 selects the solid tab, position 1 the gradient tab
                    selectedPositionEqual0 = (selectedPosition) == (0);
                    // Any other value, such as 2, leaves both flags false, so neither button gets
                    // the selected state.
                    selectedPositionEqual1 = (selectedPosition) == (1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // For position 1, gradientBtn gets true and solidBtn false; both calls resolve blueAppColor
      // and white from each button's own context.
      BindingAdapters.setViewState(this.gradientBtn, selectedPositionEqual1, getColorFromResource(gradientBtn, R.color.blueAppColor), getColorFromResource(gradientBtn, R.color.white));
      BindingAdapters.setViewState(this.solidBtn, selectedPositionEqual0, getColorFromResource(solidBtn, R.color.blueAppColor), getColorFromResource(solidBtn, R.color.white));
    }
  }
}
