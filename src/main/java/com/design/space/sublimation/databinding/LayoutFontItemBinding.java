/*
 * Data-binding base for the single font row layout: it holds the row's text view and a nullable
 * Boolean selection variable, and leaves storing that value and rebinding to a concrete subclass.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.layout_font_item,
 * and both bind overloads end in ViewDataBinding.bind with the same layout id. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;

public abstract class LayoutFontItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView text;

  /**
   * Backing value for getSelection; it may be null. Change it through setSelection so that change
   * notification and rebinding happen.
   */
  @Bindable
  protected Boolean mSelection;

  protected LayoutFontItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * Implementations must store the value in mSelection, mark it dirty, notify listeners and
   * request a rebind, or the text color will not follow.
   */
  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFontItemBinding>inflateInternal(inflater, R.layout.layout_font_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the layout root's XML layout params have no parent to
    // resolve against.
    return ViewDataBinding.<LayoutFontItemBinding>inflateInternal(inflater, R.layout.layout_font_item, null, false, component);
  }

  @NonNull
  public static LayoutFontItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFontItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_font_item.
    return (LayoutFontItemBinding)bind(component, view, R.layout.layout_font_item);
  }
}
