/*
 * Keeps three alignment widgets in step with SelectedPositionViewModel.selectedPosition. The
 * LiveData is observed in local field slot 0, every change only sets bits in mDirtyFlags and
 * requests a rebind, and executeBindings later takes and clears those bits under the lock. On that
 * pass, each widget whose index matches the position receives true. All reads and writes of
 * mDirtyFlags are guarded by synchronized(this), because changes can arrive while a bind is
 * running.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.ui.widgets.BindingAdapters;

public class LayoutTextAlignmentWidgetBindingImpl extends LayoutTextAlignmentWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;

    public LayoutTextAlignmentWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the root. Slot 0 is the FlexboxLayout and slots
        // 1 to 3 are the tagged widgets; with no includes and no id map, every entry comes from
        // the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTextAlignmentWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used for selectedPosition.
        // Slots 1, 2 and 3 become leftAlign, normalAlign and rightAlign in that order.
        super(bindingComponent, root, 1
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[1]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[2]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[3]
            );
        // Clearing the tags after mapping drops the binding markers from these views. setRootTag
        // then ties this binding to the root.
        this.leftAlign.setTag(null);
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalAlign.setTag(null);
        this.rightAlign.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the widgets reflect the view model before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the invalidate-all flag. The
                // 0x7L mask in executeBindings still catches it.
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
        // Only variable id 4 is accepted. Other ids return false, so a caller can tell the
        // variable belongs to another layout.
        boolean variableSet = true;
        // 4: id of the "viewModel" variable
        if (4 == variableId) {
            setViewModel((com.design.space.sublimation.data.SelectedPositionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.design.space.sublimation.data.SelectedPositionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2L marks a new view model. The next pass re-reads selectedPosition from it and
            // moves the observer to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value as a whole changed. Only then is bit 0x1L set and true
     * returned to trigger a rebind.
     */
    private boolean onChangeViewModelSelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.design.space.sublimation.data.SelectedPositionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedPosition = null;
        java.lang.Integer viewModelSelectedPositionGetValue = null;
        // Example: if selectedPosition holds 2, only rightAlign gets true. A null view model or
        // null value unboxes to 0, which selects leftAlign, and any value outside 0 to 2 leaves
        // all three false.
        int viewModelSelectedPositionGetValueInt = 0;
        boolean viewModelSelectedPositionInt0RightAlign = false;
        boolean viewModelSelectedPositionInt0NormalAlign = false;
        boolean viewModelSelectedPositionInt0LeftAlign = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedPosition
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                }
            // Runs even when viewModelSelectedPosition is null, so swapping or clearing the view
            // model stops observation of the old LiveData in slot 0.
            updateLiveDataRegistration(0, viewModelSelectedPosition);

                if (viewModelSelectedPosition != null) {
                    // read viewModel.selectedPosition.getValue()
                    viewModelSelectedPositionGetValue = viewModelSelectedPosition.getValue();
                }

                // read safeUnbox(viewModel.selectedPosition.getValue())
                viewModelSelectedPositionGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedPositionGetValue);
                // read safeUnbox(viewModel.selectedPosition.getValue()) == 2
                viewModelSelectedPositionInt0RightAlign = (viewModelSelectedPositionGetValueInt) == (2);
                // read safeUnbox(viewModel.selectedPosition.getValue()) == 0
                viewModelSelectedPositionInt0LeftAlign = (viewModelSelectedPositionGetValueInt) == (0);
                // read safeUnbox(viewModel.selectedPosition.getValue()) == 1
                viewModelSelectedPositionInt0NormalAlign = (viewModelSelectedPositionGetValueInt) == (1);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // Each widget gets true only for its own index, so at most one of the three is
                // marked on any pass.
                BindingAdapters.setViewState(this.leftAlign, viewModelSelectedPositionInt0LeftAlign);
                BindingAdapters.setViewState(this.normalAlign, viewModelSelectedPositionInt0NormalAlign);
                BindingAdapters.setViewState(this.rightAlign, viewModelSelectedPositionInt0RightAlign);
        }
    }
    // flag 0 (0x1L): viewModel.selectedPosition, flag 1 (0x2L): viewModel, flag 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
