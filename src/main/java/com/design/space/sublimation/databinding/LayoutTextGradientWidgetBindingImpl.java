/*
 * Drives the gradient widget's enable button from a nullable Boolean selection. The button text
 * becomes the disable string when selection is true and the enable string otherwise, and that flag
 * plus red and white colours go to BindingAdapters.setViewState. No observable fields are tracked,
 * so onFieldChange always returns false, and rebinds come only from setSelection or invalidateAll.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.widgets.BindingAdapters;

public class LayoutTextGradientWidgetBindingImpl extends LayoutTextGradientWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Untagged views are found by id: container goes to slot 2 and seekBar to slot 3. The
        // tagged enableBtn fills slot 1 and the root fills slot 0, which matches the four slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.seekBar, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTextGradientWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTextGradientWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since selection is a plain Boolean. Slots are passed in container,
        // enableBtn, seekBar order, which is not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.design.space.sublimation.ui.widgets.textGradientWidget.GradientSeekWidget) bindings[3]
            );
        // Only enableBtn and the root carry binding tags, so only those two are cleared.
        // setRootTag then ties this binding to the root.
        this.enableBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces pending bits with the invalidate-all flag. The 0x3L
                // mask in executeBindings still picks it up.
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
        // 3: id of the "selection" variable
        if (3 == variableId) {
            // Variable id 3 expects a Boolean; any other value type makes this cast throw a
            // ClassCastException.
            setSelection((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable Boolean Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // Bit 0x1L marks a new selection and is enough to rerun both the text and the state
            // binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setSelection that arrives
            // mid-pass schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;
        boolean androidDatabindingViewDataBindingSafeUnboxSelection = false;
        java.lang.String enableBtnResourcesGetStringEnableDisable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read safeUnbox(selection)
                androidDatabindingViewDataBindingSafeUnboxSelection = androidx.databinding.ViewDataBinding.safeUnbox(selection);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxSelection) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read selection ? @string/disable : @string/enable
                enableBtnResourcesGetStringEnableDisable = ((androidDatabindingViewDataBindingSafeUnboxSelection) ? (enableBtn.getResources().getString(R.string.disable)) : (enableBtn.getResources().getString(R.string.enable)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableBtn, enableBtnResourcesGetStringEnableDisable);
                // Both colours are resolved on every pass and handed over with the flag.
                // setViewState, not this method, decides which colour applies.
                BindingAdapters.setViewState(this.enableBtn, androidDatabindingViewDataBindingSafeUnboxSelection, getColorFromResource(enableBtn, R.color.red), getColorFromResource(enableBtn, R.color.white));
        }
    }
    // flag 0 (0x1L): selection, flag 1 (0x2L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
