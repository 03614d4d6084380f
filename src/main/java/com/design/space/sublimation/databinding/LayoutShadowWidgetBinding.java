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

/**
 * Binding base for layout_shadow_widget. It holds the offset and color buttons, the container that
 * shows the chosen control, and the selectedPosition variable, which the subclass stores.
 */
public abstract class LayoutShadowWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView colorBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView offsetBtn;

  @Bindable
  protected int mSelectedPosition;

  protected LayoutShadowWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView colorBtn, RelativeLayout container, AppCompatTextView offsetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBtn = colorBtn;
    this.container = container;
    this.offsetBtn = offsetBtn;
  }

  /**
   * Implementations must store the value and schedule a rebind. The getter below only returns the
   * stored field.
   */
  public abstract void setSelectedPosition(int selectedPosition);

  public int getSelectedPosition() {
    return mSelectedPosition;
  }

  @NonNull
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default. A null root with attachToRoot false returns
    // a detached view tree.
    return ViewDataBinding.<LayoutShadowWidgetBinding>inflateInternal(inflater, R.layout.layout_shadow_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShadowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShadowWidgetBinding>inflateInternal(inflater, R.layout.layout_shadow_widget, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_shadow_widget. The result is cast to this
   * type.
   */
  public static LayoutShadowWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShadowWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShadowWidgetBinding)bind(component, view, R.layout.layout_shadow_widget);
  }
}
