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

/**
 * Binds selectedPosition to the two buttons. Position 0 selects offsetBtn and position 1 selects
 * colorBtn.
 */
public class LayoutShadowWidgetBindingImpl extends LayoutShadowWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container has no expression but still needs a field. Index 3 must match bindings[3] in
    // the constructor.
    sViewsWithIds.put(R.id.container, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutShadowWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps 4 views, indices 0 to 3: the root plus three children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutShadowWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because selectedPosition is a plain int with nothing to observe.
    // bindings[2] is colorBtn and bindings[1] is offsetBtn.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.colorBtn.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.offsetBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind flag. executeBindings tests mask 0x3, so this flag or a position
        // change both redraw the buttons.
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
    // 2 is the id of the selectedPosition variable
    if (2 == variableId) {
      // The cast unboxes the value, so passing null throws NullPointerException.
      setSelectedPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelectedPosition(int SelectedPosition) {
    this.mSelectedPosition = SelectedPosition;
    synchronized(this) {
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
    // Copying and clearing under the lock keeps any change made during this pass for the next
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int selectedPosition;

    selectedPosition = mSelectedPosition;
    boolean isOffset=false,isColor = false;

    if((dirtyFlags & 0x3L) != 0) {
      // Any value other than 0 or 1 leaves both buttons deselected. For example, position 1 gives
      // isColor true and isOffset false.
      isOffset = (selectedPosition == 0);
      isColor = (selectedPosition == 1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setViewState(this.colorBtn, isColor,
          getColorFromResource(this.colorBtn, R.color.blueAppColor),
          getColorFromResource(this.colorBtn, R.color.white));
      BindingAdapters.setViewState(this.offsetBtn, isOffset,
          getColorFromResource(this.offsetBtn, R.color.blueAppColor),
          getColorFromResource(this.offsetBtn, R.color.white));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedPosition
    flag 1 (0x2L): null
    flag mapping end*/
}
