/*
 * Declares the data-binding contract for a background picker tab: two child views plus two
 * bindable variables, a Boolean selection flag and a BackgroundCatModel. The setters are abstract
 * and implemented in a subclass, while the getters just return the last stored values. Every
 * inflate and bind overload funnels into ViewDataBinding with this layout id and a binding
 * component, the default one unless a caller passes its own.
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
import com.design.space.sublimation.ui.background.model.BackgroundCatModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutBackgroundPickerTabsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView tabImage;

  @NonNull
  public final AppCompatTextView tabTitle;

  /**
   * Boxed, so it stays null until a value is set; the implementation below treats null as false.
   */
  @Bindable
  protected Boolean mSelection;

  @Bindable
  protected BackgroundCatModel mData;

  protected LayoutBackgroundPickerTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView tabImage, AppCompatTextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImage = tabImage;
    this.tabTitle = tabTitle;
  }

  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  public abstract void setData(@Nullable BackgroundCatModel data);

  @Nullable
  public BackgroundCatModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBackgroundPickerTabsBinding>inflateInternal(inflater, R.layout.layout_background_picker_tabs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBackgroundPickerTabsBinding>inflateInternal(inflater, R.layout.layout_background_picker_tabs, null, false, component);
  }

  public static LayoutBackgroundPickerTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackgroundPickerTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding for the binding registered for this layout id on the given view; the
    // cast narrows the result to this type.
    return (LayoutBackgroundPickerTabsBinding)bind(component, view, R.layout.layout_background_picker_tabs);
  }
}
