/*
 * Declares the data-binding holder for drag_item_layout, one row of a sticker-layer list with a
 * layer thumbnail, hide, delete and drag buttons, and a hidden-state overlay. The view fields and
 * the Sticker variable mData sit here, while the subclass implements setData and the binding logic
 * that pushes the sticker's state into the views. Every inflate and bind overload ends in the data
 * binding library's inflateInternal or bind for R.layout.drag_item_layout, which returns a
 * concrete instance of this type.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.stickerView.Sticker;

public abstract class DragItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView layerImage;

    @Bindable
    protected Sticker mData;

    @NonNull
    public final RelativeLayout visibilityHiddenLayer;

    @NonNull
    public final AppCompatImageView visibleBtn;

    /**
     * deleteBtn and dragBtn are assigned here although they are declared at the bottom of the
     * class; Java allows a final field to be set in the constructor wherever it is declared.
     */
    protected DragItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView deleteBtn, AppCompatImageView dragBtn, AppCompatImageView layerImage,
            RelativeLayout visibilityHiddenLayer, AppCompatImageView visibleBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteBtn = deleteBtn;
        this.dragBtn = dragBtn;
        this.layerImage = layerImage;
        this.visibilityHiddenLayer = visibilityHiddenLayer;
        this.visibleBtn = visibleBtn;
    }

    public abstract void setData(@Nullable Sticker data);

    @Nullable
    public Sticker getData() {
        return mData;
    }

    @NonNull
    public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null when
        // none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DragItemLayoutBinding>inflateInternal(inflater, R.layout.drag_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DragItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DragItemLayoutBinding>inflateInternal(inflater, R.layout.drag_item_layout, null, false, component);
    }

    public static DragItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DragItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns a generic binding for this layout id, which is
        // then narrowed to this type.
        return (DragItemLayoutBinding)bind(component, view, R.layout.drag_item_layout);
    }

    @NonNull
    public final AppCompatImageView deleteBtn;

    @NonNull
    public final AppCompatImageView dragBtn;
}
