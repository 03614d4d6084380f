/*
 * Drives a tab item's views from two variables: the TabModel supplies the icon resource and label
 * text, and the Boolean selection decides whether the root gets the bordered background. Each
 * setter stores its value and sets a bit in mDirtyFlags under the object's lock. It then notifies
 * listeners and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. invalidateAll, called from the constructor, sets a
 * full-refresh bit so the first pass writes every view.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.homeScreen.model.TabModel;

public class LayoutMainTabItemBindingImpl extends LayoutMainTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Container is located by id into slot 3 of the four-slot array that mapBindings fills;
        // the constructor reads slots 0 to 2 as root, icon and label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Bit meanings: 0x1 selection changed, 0x2 data changed, 0x4 full refresh. It starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public LayoutMainTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMainTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets icon, text and background even if
        // no variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 or 0x2 bits, which loses nothing
                // because 0x4 matches both the 0x5 and 0x6 masks in executeBindings.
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
        // Ids 3 and 1 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw ClassCastException. Any other id returns false, so
        // callers can tell the variable is not part of this layout.
        if (3 == variableId) {
            setSelection((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.design.space.sublimation.ui.homeScreen.model.TabModel) variable);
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
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable TabModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags means a setter called while views are being
            // updated marks a fresh pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;
        com.design.space.sublimation.ui.homeScreen.model.TabModel data = mData;
        int dataImage = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataSelection = false;
        java.lang.String dataName = null;
        android.graphics.drawable.Drawable mboundView0Androidx3appcompat30ResourcesGetDr = null;

        // 0x5 means selection bit or full refresh. Example: after only setData the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the background is left untouched. safeUnbox turns a null
        // selection into false, which leads to a null background.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selection)
                androidxDatabindingViewDataBindingSafeUnboxDataSelection = androidx.databinding.ViewDataBinding.safeUnbox(selection);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataSelection) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // bordered background only for the selected tab
                mboundView0Androidx3appcompat30ResourcesGetDr = androidxDatabindingViewDataBindingSafeUnboxDataSelection ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.main_top_btns_bordered_bg) : null;
        }
        // 0x6 means data bit or full refresh. If data is null the defaults stay, so image resource
        // 0 and null text are written below, replacing whatever the views showed before.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setImageResource(dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null drawable removes the root's background, which is how deselecting a tab drops
            // the border.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Androidx3appcompat30ResourcesGetDr);
        }
    }
}
