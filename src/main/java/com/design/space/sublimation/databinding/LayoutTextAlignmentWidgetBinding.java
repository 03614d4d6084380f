/*
 * Declares the data binding contract for the text alignment layout: three FlexItemWidget views
 * plus a SelectedPositionViewModel variable. The overloads without a component fill in
 * DataBindingUtil's default component, and every path ends in ViewDataBinding.inflateInternal or
 * bind with the layout id. setViewModel is abstract, so LayoutTextAlignmentWidgetBindingImpl
 * decides how the view model reaches the widgets.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.design.space.sublimation.data.SelectedPositionViewModel;
import com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget;

public abstract class LayoutTextAlignmentWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FlexItemWidget leftAlign;

  @NonNull
  public final FlexItemWidget normalAlign;

  @NonNull
  public final FlexItemWidget rightAlign;

  /**
   * Holds the last view model handed to setViewModel. It stays null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectedPositionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The three widgets
   * arrive already looked up from the subclass's mapped binding array.
   */
  protected LayoutTextAlignmentWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexItemWidget leftAlign, FlexItemWidget normalAlign,
      FlexItemWidget rightAlign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAlign = leftAlign;
    this.normalAlign = normalAlign;
    this.rightAlign = rightAlign;
  }

  public abstract void setViewModel(@Nullable SelectedPositionViewModel viewModel);

  @Nullable
  public SelectedPositionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component. attachToRoot and root pass through unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_alignment_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The result is typed as this class, and root
    // only becomes the parent when attachToRoot is true.
    return ViewDataBinding.<LayoutTextAlignmentWidgetBinding>inflateInternal(inflater, R.layout.layout_text_alignment_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_alignment_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextAlignmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutTextAlignmentWidgetBinding>inflateInternal(inflater, R.layout.layout_text_alignment_widget, null, false, component);
  }

  public static LayoutTextAlignmentWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTextAlignmentWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to bind the existing view. The result is cast to
    // this type.
    return (LayoutTextAlignmentWidgetBinding)bind(component, view, R.layout.layout_text_alignment_widget);
  }
}
