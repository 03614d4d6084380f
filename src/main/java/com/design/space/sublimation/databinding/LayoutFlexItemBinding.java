/*
 * Declares the data-binding base for layout_flex_item, an option item with an image and a text
 * view. It takes two bindable variables: a Boolean selection and an OptionDataModel. The subclass
 * LayoutFlexItemBindingImpl implements the setters, marks the matching dirty flags and applies the
 * values to the views in executeBindings. The getters simply return the last value passed to a
 * setter. The inflate and bind overloads all go through ViewDataBinding with
 * R.layout.layout_flex_item, and the default component is used when none is given.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.data.OptionDataModel;

public abstract class LayoutFlexItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Nullable Boolean; the implementation unboxes null as false, so an unset selection is drawn as
   * not selected.
   */
  @Bindable
  protected Boolean mSelection;

  /**
   * Supplies the image resource and the name shown in the item; while it is null, the
   * implementation clears both views.
   */
  @Bindable
  protected OptionDataModel mData;

  protected LayoutFlexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Implementations must store the value in mSelection and schedule a rebind; the getter below
   * only reads the field.
   */
  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  /**
   * Implementations must store the value in mData and request a rebind so that the image and text
   * are refreshed.
   */
  public abstract void setData(@Nullable OptionDataModel data);

  @Nullable
  public OptionDataModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_flex_item and returns the binding class mapped to
    // that layout, which adds it to root when attachToRoot is true.
    return ViewDataBinding.<LayoutFlexItemBinding>inflateInternal(inflater, R.layout.layout_flex_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFlexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the item root has no container layout params.
    return ViewDataBinding.<LayoutFlexItemBinding>inflateInternal(inflater, R.layout.layout_flex_item, null, false, component);
  }

  public static LayoutFlexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFlexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding mapped to this layout for the view, cast to this abstract
    // type.
    return (LayoutFlexItemBinding)bind(component, view, R.layout.layout_flex_item);
  }
}
