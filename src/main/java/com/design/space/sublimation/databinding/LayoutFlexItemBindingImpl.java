/*
 * Implements the flex item binding with a bit mask of changed inputs. Each setter stores its
 * value, sets its bit, notifies property observers and requests a rebind. executeBindings later
 * takes and clears the mask under the object lock and updates only the views whose inputs changed:
 * the selection flag picks the image tint and text colour, and the data model sets the icon and
 * label. The constructor calls invalidateAll, so the first pass applies every binding.
 */
package com.design.space.sublimation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.design.space.sublimation.R;

public class LayoutFlexItemBindingImpl extends LayoutFlexItemBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts and no extra views to
     * collect by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFlexItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array: index 0 is the LinearLayout root, 1 the
        // image and 2 the text, which is the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutFlexItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags were only needed to find these views during mapping; once the views are held in
        // fields, the tags are cleared.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 alone is enough to mark everything dirty,
                // because both checks in executeBindings (0x5 and 0x6) include it.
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
        // Returns false for any id other than 3 or 1, so callers can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 3: selection, 1: data
        if (3 == variableId) {
            // A non-Boolean value throws ClassCastException here.
            setSelection((Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.design.space.sublimation.data.OptionDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelection(@Nullable Boolean Selection) {
        // The field is written before the flag is set, so a pass that sees the flag also reads the
        // new value.
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable maps to selection.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.design.space.sublimation.data.OptionDataModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared atomically, so a setter running during this pass sets
            // its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selection = mSelection;
        com.design.space.sublimation.data.OptionDataModel data = mData;
        int dataImage = 0;
        java.lang.String dataName = null;
        int colorFromResourceImageAndroidColorBlueAppColorImageViewImageTintAndroidColorTextColorMainImageViewImageTint = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsSelected = false;
        int colorFromResourceTextAndroidColorBlueAppColorTextViewTextColorAndroidColorTextColorMainTextViewTextColor = 0;

        // 0x5 covers the selection bit and the invalidate-all bit. Example: after
        // setSelection(true), the mask is 0x1 and 0x1 & 0x5 is nonzero, so the colours switch to
        // blueAppColor; 0x1 & 0x6 is 0, so the image and text are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selection)
                androidxDatabindingViewDataBindingSafeUnboxDataIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(selection);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataIsSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read selection ? @color/blueAppColor : @color/textColorMain
                colorFromResourceImageAndroidColorBlueAppColorImageViewImageTintAndroidColorTextColorMainImageViewImageTint = androidxDatabindingViewDataBindingSafeUnboxDataIsSelected ? getColorFromResource(image, R.color.blueAppColor) : getColorFromResource(image, R.color.textColorMain);
                // read (selection) ? @color/blueAppColor : @color/textColorMain
                colorFromResourceTextAndroidColorBlueAppColorTextViewTextColorAndroidColorTextColorMainTextViewTextColor = ((androidxDatabindingViewDataBindingSafeUnboxDataIsSelected) ? (getColorFromResource(text, R.color.blueAppColor)) : (getColorFromResource(text, R.color.textColorMain)));
        }
        // 0x6 covers the data bit and the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {



            // When data is null, dataImage stays 0 and dataName stays null, so the image resource
            // becomes 0 and the text is cleared below.
            if (data != null) {
                // read data.image
                dataImage = data.getImage();
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList requires API 21, so on older builds only the text colour follows
            // the selection.
            if(getBuildSdkInt() >= 21) {

                    image.setImageTintList(Converters.convertColorToColorStateList(colorFromResourceImageAndroidColorBlueAppColorImageViewImageTintAndroidColorTextColorMainImageViewImageTint));
            }
                this.text.setTextColor(colorFromResourceTextAndroidColorBlueAppColorTextViewTextColorAndroidColorTextColorMainTextViewTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views are rewritten on every data change, so the image and label always match
            // the current data model.
            this.image.setImageResource(dataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataName);
        }
    }

    /**
     * The mask starts with every bit set; the constructor's invalidateAll call replaces it with
     * 0x4 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selection
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
