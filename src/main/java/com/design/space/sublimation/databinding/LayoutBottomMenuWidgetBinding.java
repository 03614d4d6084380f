/*
 * Declares the bound views and the viewModel variable for the layout_bottom_menu_widget layout,
 * whose two menu entries are BottomMenuItem views and whose add control is a MaterialCardView with
 * a text label. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout id, with DataBindingUtil's default component filled in when none is passed. The
 * concrete subclass implements setViewModel and turns the model's selected position and colours
 * into view state.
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
import com.design.space.sublimation.ui.widgets.bottomMenu.BottomMenuItem;
import com.design.space.sublimation.ui.widgets.bottomMenu.SelectedPositionViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutBottomMenuWidgetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView addBtn;

  @NonNull
  public final BottomMenuItem draftBtn;

  @NonNull
  public final AppCompatTextView textAddBtn;

  @NonNull
  public final BottomMenuItem thumbnailBtn;

  /**
   * Null until setViewModel is called; the bindings then treat the position as 0 and the add
   * button colour as 0.
   */
  @Bindable
  protected SelectedPositionViewModel mViewModel;

  protected LayoutBottomMenuWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView addBtn, BottomMenuItem draftBtn, AppCompatTextView textAddBtn,
      BottomMenuItem thumbnailBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.draftBtn = draftBtn;
    this.textAddBtn = textAddBtn;
    this.thumbnailBtn = thumbnailBtn;
  }

  /**
   * Implementations store the model and request a rebind; the getter returns whatever was last
   * stored, which may be null.
   */
  public abstract void setViewModel(@Nullable SelectedPositionViewModel viewModel);

  @Nullable
  public SelectedPositionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads that take a parent converge here, so a change to inflation applies to every
    // caller passing root and attachToRoot.
    return ViewDataBinding.<LayoutBottomMenuWidgetBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view
    // itself.
    return ViewDataBinding.<LayoutBottomMenuWidgetBinding>inflateInternal(inflater, R.layout.layout_bottom_menu_widget, null, false, component);
  }

  public static LayoutBottomMenuWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomMenuWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from layout_bottom_menu_widget.
    return (LayoutBottomMenuWidgetBinding)bind(component, view, R.layout.layout_bottom_menu_widget);
  }
}
