/*
 * Declares the bound view references and the selectedPosition variable for the
 * layout_border_widget layout, and routes every inflate and bind overload to ViewDataBinding's
 * internal inflation or binding with that layout id. Overloads without a component argument fill
 * in DataBindingUtil's default component and delegate to the deprecated component-taking
 * overloads, which do the actual work. The subclass supplies setSelectedPosition, and the getter
 * here reads the field that setter writes.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;

public abstract class LayoutBorderWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView colorBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView widthBtn;

  @Bindable
  protected int mSelectedPosition;

  protected LayoutBorderWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView colorBtn, RelativeLayout container, AppCompatTextView widthBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBtn = colorBtn;
    this.container = container;
    this.widthBtn = widthBtn;
  }

  /**
   * The concrete subclass stores the value, sets its dirty bit and schedules a rebind, so the
   * getter sees the new value at once while the views update on the next pass.
   */
  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, and the type argument casts the resulting binding to
    // this type.
    return ViewDataBinding.<LayoutBorderWidgetBinding>inflateInternal(inflater, R.layout.layout_border_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<LayoutBorderWidgetBinding>inflateInternal(inflater, R.layout.layout_border_widget, null, false, component);
  }

  public static LayoutBorderWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBorderWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view tree; the cast assumes that tree came from
    // layout_border_widget.
    return (LayoutBorderWidgetBinding)bind(component, view, R.layout.layout_border_widget);
  }
}
