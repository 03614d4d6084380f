/*
 * Keeps the tab views in step with the selection and data variables. Setters store the value, set
 * a dirty bit and request a rebind; executeBindings later snapshots and clears the bits and
 * updates only the parts whose inputs changed. Bit 0x1 is selection, 0x2 is data, and 0x4, set by
 * invalidateAll, forces both to refresh.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.background.model.BackgroundCatModel;

public class LayoutBackgroundPickerTabsBindingImpl extends LayoutBackgroundPickerTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps tabImage to slot 2 of the three-element bindings array that mapBindings fills; slot
        // 0 is read as the root and slot 1 as tabTitle in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabImage, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, so either
     * way a new binding has pending bindings until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutBackgroundPickerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutBackgroundPickerTabsBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  @Nullable Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the background and title even if
        // neither variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // Variable ids: 3 = selection, 1 = data
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setSelection((Boolean) variable);
            variableSet = true;
        } else if (1 == variableId) {
            setData((BackgroundCatModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        // False tells the caller the id belongs to neither variable of this layout.
        return variableSet;
    }

    @Override
    public void setSelection(@Nullable Boolean selection) {
        this.mSelection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are told of the change; the rebind itself is only
        // scheduled, not run here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable BackgroundCatModel data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs during the rest of this method
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;
        BackgroundCatModel data = mData;
        java.lang.String dataDisplayName = null;
        android.graphics.drawable.Drawable selectionBgLight = null;
        boolean dataBooleanValueSelection = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null selection into false, so an unset flag shows bg_transparent;
            // true picks bg_light_transparent.
            dataBooleanValueSelection = androidx.databinding.ViewDataBinding.safeUnbox(selection);
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataBooleanValueSelection) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            selectionBgLight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(),
                    (dataBooleanValueSelection) ? R.drawable.bg_light_transparent : R.drawable.bg_transparent);
        }
        // 0x6 covers a data change or a full invalidate; a null data leaves dataDisplayName null,
        // which clears the title text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                dataDisplayName = data.getDisplayName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter
                    .setBackground(this.mboundView0, selectionBgLight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTitle, dataDisplayName);
        }
    }
}
