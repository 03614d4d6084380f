/*
 * Implements the bottom menu binding: it observes the view model's selectedPosition LiveData and,
 * when that value or the model changes, recomputes the add button's colour and each menu item's
 * state. setViewModel and LiveData updates OR bits into mDirtyFlags and request a rebind, and
 * executeBindings clears the mask under the lock, reads the position, then sets a local bit 0x10
 * or 0x8 to decide whether to read the selected or the deselected colour. Position 1 colours the
 * add card and its text with selectedColor, any other position uses deselectedColor, and both menu
 * items receive the raw position.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.design.space.sublimation.ui.widgets.BindingAdapters;
import com.design.space.sublimation.ui.widgets.bottomMenu.BottomMenuItem;
import com.design.space.sublimation.ui.widgets.bottomMenu.SelectedPositionViewModel;
import com.google.android.material.card.MaterialCardView;

public class LayoutBottomMenuWidgetBindingImpl extends LayoutBottomMenuWidgetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id-only views, every entry of the bindings array comes from the layout's binding
    // tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutBottomMenuWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 covers the root at 0, thumbnailBtn at 1, addBtn at 2, textAddBtn at 3 and
    // draftBtn at 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutBottomMenuWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves slot 0 for the selectedPosition LiveData that
    // executeBindings registers.
    super(bindingComponent, root, 1
        , (MaterialCardView) bindings[2]
        , (BottomMenuItem) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (BottomMenuItem) bindings[1]
        );
    this.addBtn.setTag(null);
    this.draftBtn.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textAddBtn.setTag(null);
    this.thumbnailBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the invalidate-all bit; it lies inside the 0x7 mask, so the next pass
        // recomputes everything.
        mDirtyFlags = 0x4L;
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
    // 4 is the id of the viewModel variable
    if (4 == variableId) {
      // null clears the model; an object of any other type throws ClassCastException, and any
      // other id makes the method return false.
      setViewModel((SelectedPositionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SelectedPositionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Uses the same variable id 4 as setVariable.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered local field and holds the selectedPosition LiveData.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedPosition((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedPosition(MutableLiveData<Integer> ViewModelSelectedPosition, int fieldId) {
    // field id 0 means any property changed
    if (fieldId == 0) {
      // Setting bit 0x1 and returning true reports the change so a rebind is scheduled for the new
      // position.
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Other field ids are ignored and trigger no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask under the lock lets changes arriving during this pass queue
      // another pass instead of being lost.
      mDirtyFlags = 0;
    }
    SelectedPositionViewModel viewModel = mViewModel;
    MutableLiveData<Integer> viewModelSelectedPosition = null;
    int viewModelSelectedPositionGetValue = 0;
    boolean isThumbnail = false;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                  // read viewModel.selectedPosition
                  viewModelSelectedPosition = viewModel.getSelectedPosition();
                }
        // Re-registering on every pass moves the observer to the current model's LiveData, or to
        // nothing when the model is null.
        updateLiveDataRegistration(0, viewModelSelectedPosition);


                if (viewModelSelectedPosition != null) {
                  // read viewModel.selectedPosition.getValue()
                  viewModelSelectedPositionGetValue = ViewDataBinding.safeUnbox(viewModelSelectedPosition.getValue());
                }
                // Example: a LiveData value of 1 gives isThumbnail true and sets 0x10; a value of
                // 0, 2 or null unboxes to something other than 1 and sets 0x8.
                isThumbnail = (viewModelSelectedPositionGetValue) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(isThumbnail) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
    }
    int viewModelDeselectedColor = 0;
    int addBtnCardBackgroundColorViewModelDeselectedColorViewModelSelectedColor = 0;
    int viewModelSelectedColor = 0;

    // Bits 0x8 and 0x10 exist only in this local copy, so at most one colour is read per pass and
    // the other stays 0.
    if ((dirtyFlags & 0x8L) != 0) {


                if (viewModel != null) {
                  // read viewModel.deselectedColor
                  viewModelDeselectedColor = viewModel.getDeselectedColor();
                }
    }
    if ((dirtyFlags & 0x10L) != 0) {


                if (viewModel != null) {
                  // read viewModel.selectedColor
                  viewModelSelectedColor = viewModel.getSelectedColor();
                }
    }

    if((dirtyFlags & 0x7L) != 0) {

                // Example: isThumbnail true picks selectedColor for both the card background and
                // the label's text colour.
                addBtnCardBackgroundColorViewModelDeselectedColorViewModelSelectedColor = (isThumbnail) ? viewModelSelectedColor : viewModelDeselectedColor;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.addBtn.setCardBackgroundColor(addBtnCardBackgroundColorViewModelDeselectedColorViewModelSelectedColor);
        // Both menu items get the same raw position value; how each one maps it to its look is
        // decided inside BindingAdapters.setViewState.
        BindingAdapters.setViewState(this.draftBtn, viewModelSelectedPositionGetValue);
        this.textAddBtn.setTextColor(addBtnCardBackgroundColorViewModelDeselectedColorViewModelSelectedColor);
        BindingAdapters.setViewState(this.thumbnailBtn, viewModelSelectedPositionGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedPosition
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): isThumbnail == false
      flag 4 (0x10L): isThumbnail == true
    flag mapping end*/
}
