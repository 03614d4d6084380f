/*
 * Fills drag_item_layout from a Sticker: setData stores the sticker and marks it dirty, and a
 * rebind then runs executeBindings, which shows the sticker's drawable as the layer thumbnail,
 * shows the hidden overlay and swaps the eye icon according to isHidden. Dirty state lives in one
 * bit mask guarded by this object's lock: bit 0x1 means data changed and 0x2 means everything is
 * invalidated. The constructor maps the views into an array with fixed slots, hands them to the
 * parent class, and starts with a full invalidation so the first frame is bound.
 */
package com.design.space.sublimation.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.stickerView.Sticker;

public class DragItemLayoutBindingImpl extends DragItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have an id but no binding expression; their values give their slots in the
     * bindings array, 4 for deleteBtn and 5 for dragBtn.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteBtn, 4);
        sViewsWithIds.put(R.id.dragBtn, 5);
    }

    @NonNull
    private final CardView mboundView0;

    /**
     * Starts as -1 so every bit is set before the constructor calls invalidateAll, which narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DragItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root CardView, 1 to 3 are the views with
        // expressions, and 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DragItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange below has nothing to handle. The slots are passed in the order the parent
        // constructor expects: delete, drag, layer, hidden layer, visible.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        // Clearing the tags removes the markers the layout uses to find views with expressions, so
        // later code can use the tags freely.
        this.layerImage.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.visibilityHiddenLayer.setTag(null);
        this.visibleBtn.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 maps to data, the same id that setData passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((Sticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Sticker Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps an invalidateAll that is still pending, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setData that arrives during
            // binding sets a new flag for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsHidden = false;
        Drawable dataViewGetDrawable = null;
        Drawable visibleBtnAndroidDrawableIcBaselineVisibility24AndroidDrawableIcBaselineVisibilityOff24 = null;
        Sticker data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // When data is null, dataIsHidden stays false and the drawable stays null, so the
                // thumbnail is cleared, the overlay is GONE and the eye icon shows as visible.
                if (data != null) {
                    // read data.isHidden()
                    dataIsHidden = data.isHidden();
                    // read data.view
                    dataViewGetDrawable = data.getView();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsHidden) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // read data.isHidden() ? @drawable/ic_baseline_visibility_off_24 : @drawable/ic_baseline_visibility_24
                visibleBtnAndroidDrawableIcBaselineVisibility24AndroidDrawableIcBaselineVisibilityOff24 = AppCompatResources.getDrawable(visibleBtn.getContext(), dataIsHidden ? R.drawable.ic_baseline_visibility_off_24 : R.drawable.ic_baseline_visibility_24);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.layerImage, dataViewGetDrawable);
            // For example, a sticker with isHidden true makes the overlay VISIBLE and gives
            // visibleBtn the visibility_off icon; false hides the overlay and shows the plain
            // visibility icon.
            this.visibilityHiddenLayer.setVisibility((dataIsHidden) ? View.VISIBLE : View.GONE);
            ImageViewBindingAdapter.setImageDrawable(this.visibleBtn, visibleBtnAndroidDrawableIcBaselineVisibility24AndroidDrawableIcBaselineVisibilityOff24);
        }
    }
}
