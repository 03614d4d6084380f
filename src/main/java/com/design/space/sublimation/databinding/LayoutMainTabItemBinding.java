/*
 * Declares the binding for the main tab item layout. It exposes public handles to the container
 * and icon views, holds the selection flag and TabModel that drive them, and offers static
 * factories that inflate the layout or attach to an existing view. The setters are abstract, so
 * the concrete binding can record what changed and schedule a rebind. The getters only return the
 * last stored value. Every factory path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_main_tab_item.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.homeScreen.model.TabModel;

public abstract class LayoutMainTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the last value passed to setSelection; a null here is read as unselected when the views
   * are bound.
   */
  @Bindable
  protected Boolean mSelection;

  /**
   * Holds the last value passed to setData; the subclass reads it at bind time for the icon and
   * label.
   */
  @Bindable
  protected TabModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * binding passes 0.
   */
  protected LayoutMainTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  public abstract void setSelection(@Nullable Boolean Selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  public abstract void setData(@Nullable TabModel Data);

  @Nullable
  public TabModel getData() {
    return mData;
  }

  /**
   * Uses the app-wide default binding component; the four-argument overload lets a caller supply
   * its own.
   */
  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so root supplies layout params and receives
    // the view only when attachToRoot is true.
    return ViewDataBinding.<LayoutMainTabItemBinding>inflateInternal(inflater, R.layout.layout_main_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutMainTabItemBinding>inflateInternal(inflater, R.layout.layout_main_tab_item, null, false, component);
  }

  /**
   * Meant for a view already inflated from layout_main_tab_item; the overload below casts the
   * base-class result to this type.
   */
  public static LayoutMainTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMainTabItemBinding)bind(component, view, R.layout.layout_main_tab_item);
  }
}
