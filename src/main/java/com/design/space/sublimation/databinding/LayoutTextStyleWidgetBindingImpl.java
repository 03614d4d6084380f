/*
 * Connects a text-style view model to five style toggle widgets inside a horizontal scroll view. A
 * bit mask in mDirtyFlags records which parts need refreshing. setViewModel, invalidateAll and the
 * four LiveData change callbacks only set bits and request a rebind. executeBindings then takes
 * and clears the mask, re-reads only the flagged LiveData values, re-registers their observers and
 * pushes the results through BindingAdapters.setViewState. Every read and write of mDirtyFlags
 * after construction happens while holding the lock on this.
 */
package com.design.space.sublimation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTextStyleWidgetBindingImpl extends LayoutTextStyleWidgetBinding  {

    /**
     * Both maps are null, so mapBindings gets no included layouts and no id-only views, and the
     * array is filled from the bound views alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public LayoutTextStyleWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 is the scroll-view root and indices 1 to 5 are the five
        // toggle widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTextStyleWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields. These are the four LiveData slots (0 to
        // 3) registered in executeBindings and matched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[1]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[4]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[3]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[5]
            , (com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget) bindings[2]
            );
        // The views' tags were only needed by mapBindings to find them, so they are cleared once
        // each view is held in a field.
        this.boldStyle.setTag(null);
        this.capitalStyle.setTag(null);
        this.italicStyle.setTag(null);
        this.lowerStyle.setTag(null);
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.underlineStyle.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // Schedules the first full bind. Without it the widgets would show no state until the view
        // model or one of its LiveData values changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing because the 0x20 bit is part of every mask tested
                // in executeBindings (0x31, 0x32, 0x34, 0x38), so all four branches run anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value the field has
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout takes, and it is the same id passed to
        // notifyPropertyChanged in setViewModel. Other ids return false and change nothing. A
        // value of the wrong type would fail the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x10 bit appears in all four masks, so a new model refreshes every widget and
            // re-registers each LiveData against that model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is italic, 1 bold, 2
        // capital and 3 underline. Each handler sets its own single bit, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItalicStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBoldStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCapitalStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelUnderlineStyle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItalicStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelItalicStyle, int fieldId) {
        // Only fieldId 0, the whole-value change reported for a LiveData, marks bit 0x1. Returning
        // true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the italic handler, but for bit 0x2 (bold).
     */
    private boolean onChangeViewModelBoldStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBoldStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x4 (capital). That one bit feeds both the capital and the lower
     * widgets.
     */
    private boolean onChangeViewModelCapitalStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCapitalStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for bit 0x8 (underline), which holds a Boolean instead of an Integer.
     */
    private boolean onChangeViewModelUnderlineStyle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUnderlineStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. Any change that arrives during the
            // rest of this pass then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleViewModel viewModel = mViewModel;
        int viewModelItalicStyleGetValueUnboxed = 0;
        int viewModelBoldStyleGetValueUnboxed = 0;
        boolean viewModelCapitalStyleInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBoldStyleGet = null;
        java.lang.Integer viewModelBoldStyleGetValue1 = null;
        int viewModelCapitalStyleGetValueUnboxed = 0;
        boolean viewModelCapitalStyleIntMinus1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCapitalStyleGet1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUnderlineStyleGet1 = null;
        boolean viewModelUnderlineStyleGetValueUnboxed = false;
        java.lang.Boolean viewModelUnderlineStyleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelItalicStyleGet1 = null;
        java.lang.Integer viewModelItalicStyleGetValue = null;
        boolean viewModelUnderlineStyleGetValueBoolean = false;
        java.lang.Integer viewModelCapitalStyleGetValue = null;

        // 0x3f covers all six bits. When none are set, nothing is read and every write branch
        // below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the italic bit, the view-model bit or the invalidate-all bit. For example, a
            // bold-only change leaves the mask at 0x2, so only the 0x32 branches run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.italicStyle
                        viewModelItalicStyleGet1 = viewModel.getItalicStyle();
                    }
                    // Registration runs even when viewModel is null. Slot 0 then follows whatever
                    // LiveData the current model exposes, including none.
                    updateLiveDataRegistration(0, viewModelItalicStyleGet1);


                    // A null LiveData or a null value leaves the Integer null. safeUnbox turns
                    // that into 0, so the italic widget receives state 0.
                    if (viewModelItalicStyleGet1 != null) {
                        // read viewModel.italicStyle.getValue()
                        viewModelItalicStyleGetValue = viewModelItalicStyleGet1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.italicStyle.getValue())
                    viewModelItalicStyleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItalicStyleGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boldStyle
                        viewModelBoldStyleGet = viewModel.getBoldStyle();
                    }
                    updateLiveDataRegistration(1, viewModelBoldStyleGet);


                    if (viewModelBoldStyleGet != null) {
                        // read viewModel.boldStyle.getValue()
                        viewModelBoldStyleGetValue1 = viewModelBoldStyleGet.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.boldStyle.getValue())
                    viewModelBoldStyleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBoldStyleGetValue1);
            }
            // One capital Integer drives two booleans. A value of 1 gives capital true and lower
            // false, -1 gives the reverse, and 0, null or any other value gives both false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capitalStyle
                        viewModelCapitalStyleGet1 = viewModel.getCapitalStyle();
                    }
                    updateLiveDataRegistration(2, viewModelCapitalStyleGet1);


                    if (viewModelCapitalStyleGet1 != null) {
                        // read viewModel.capitalStyle.getValue()
                        viewModelCapitalStyleGetValue = viewModelCapitalStyleGet1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.capitalStyle.getValue())
                    viewModelCapitalStyleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCapitalStyleGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.capitalStyle.getValue()) == -1
                    viewModelCapitalStyleIntMinus1 = ((viewModelCapitalStyleGetValueUnboxed) == (-1));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.capitalStyle.getValue()) == 1
                    viewModelCapitalStyleInt1 = ((viewModelCapitalStyleGetValueUnboxed) == (1));
            }
            // A missing underline LiveData or a null value unboxes to false, so the underline
            // widget is switched off.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.underlineStyle
                        viewModelUnderlineStyleGet1 = viewModel.getUnderlineStyle();
                    }
                    updateLiveDataRegistration(3, viewModelUnderlineStyleGet1);


                    if (viewModelUnderlineStyleGet1 != null) {
                        // read viewModel.underlineStyle.getValue()
                        viewModelUnderlineStyleGetValue = viewModelUnderlineStyleGet1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.underlineStyle.getValue())
                    viewModelUnderlineStyleGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnderlineStyleGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.underlineStyle.getValue()) ? true : false
                    viewModelUnderlineStyleGetValueBoolean = viewModelUnderlineStyleGetValueUnboxed ? true : false;
            }
        }

        // The write branches use the same masks as the reads, so a widget is updated only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            // Bold and italic pass an int to setViewState, while capital, lower and underline pass
            // a boolean.
            com.design.space.sublimation.ui.widgets.BindingAdapters.setViewState(this.boldStyle, viewModelBoldStyleGetValueUnboxed);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Capital and lower are written together from the same bit, so at most one of them
            // gets true.
            com.design.space.sublimation.ui.widgets.BindingAdapters.setViewState(this.capitalStyle, viewModelCapitalStyleInt1);
            com.design.space.sublimation.ui.widgets.BindingAdapters.setViewState(this.lowerStyle, viewModelCapitalStyleIntMinus1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.design.space.sublimation.ui.widgets.BindingAdapters.setViewState(this.italicStyle, viewModelItalicStyleGetValueUnboxed);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.design.space.sublimation.ui.widgets.BindingAdapters.setViewState(this.underlineStyle, viewModelUnderlineStyleGetValueBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.italicStyle
        0x2L: viewModel.boldStyle
        0x4L: viewModel.capitalStyle
        0x8L: viewModel.underlineStyle
        0x10L: viewModel
        0x20L: invalidate all
    */
}
