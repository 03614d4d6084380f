/*
 * Data-binding base for the gradient color widget layout, which holds a container and two text
 * buttons named solid and gradient, plus an int selectedPosition variable. Storing that value and
 * rebinding are left to a concrete subclass. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, all with
 * R.layout.layout_gradient_color_widget. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutGradientColorWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView gradientBtn;

  @NonNull
  public final AppCompatTextView solidBtn;

  /**
   * Primitive int, so it reads 0 until set and is never null; write it only through
   * setSelectedPosition so the button states are rebound.
   */
  @Bindable
  protected int mSelectedPosition;

  protected LayoutGradientColorWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, AppCompatTextView gradientBtn,
      AppCompatTextView solidBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.gradientBtn = gradientBtn;
    this.solidBtn = solidBtn;
  }

  /**
   * Implementations must store the value, mark it dirty, notify listeners and request a rebind.
   */
  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated widget is added to root or root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGradientColorWidgetBinding>inflateInternal(inflater, R.layout.layout_gradient_color_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutGradientColorWidgetBinding>inflateInternal(inflater, R.layout.layout_gradient_color_widget, null, false, component);
  }

  @NonNull
  public static LayoutGradientColorWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGradientColorWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_gradient_color_widget.
    return (LayoutGradientColorWidgetBinding)bind(component, view, R.layout.layout_gradient_color_widget);
  }
}
