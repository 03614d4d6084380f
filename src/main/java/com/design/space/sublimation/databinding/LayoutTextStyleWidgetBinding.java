/*
 * Declares the data binding contract for the text style layout: five FlexItemWidget views for
 * bold, capital, italic, lower and underline, plus a TextStyleViewModel variable. The overloads
 * without a component fill in DataBindingUtil's default component. Each inflate or bind path then
 * reaches ViewDataBinding with the layout_text_style_widget id, and setViewModel is left abstract
 * for a subclass to wire the view model to the widgets.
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
import com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget;
import com.design.space.sublimation.ui.widgets.textStyleWidget.TextStyleViewModel;

public abstract class LayoutTextStyleWidgetBinding extends ViewDataBinding {
  @NonNull
  public final FlexItemWidget boldStyle;

  @NonNull
  public final FlexItemWidget capitalStyle;

  @NonNull
  public final FlexItemWidget italicStyle;

  @NonNull
  public final FlexItemWidget lowerStyle;

  @NonNull
  public final FlexItemWidget underlineStyle;

  /**
   * Holds the last view model passed to setViewModel. It is null until one is set, and
   * getViewModel hands it back unchanged.
   */
  @Bindable
  protected TextStyleViewModel mViewModel;

  /**
   * The five widgets must arrive in boldStyle, capitalStyle, italicStyle, lowerStyle,
   * underlineStyle order, since each is assigned by position. _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected LayoutTextStyleWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexItemWidget boldStyle, FlexItemWidget capitalStyle,
      FlexItemWidget italicStyle, FlexItemWidget lowerStyle, FlexItemWidget underlineStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldStyle = boldStyle;
    this.capitalStyle = capitalStyle;
    this.italicStyle = italicStyle;
    this.lowerStyle = lowerStyle;
    this.underlineStyle = underlineStyle;
  }

  public abstract void setViewModel(@Nullable TextStyleViewModel viewModel);

  @Nullable
  public TextStyleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only substitutes the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_style_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_text_style_widget and returns its binding typed as this class. root becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutTextStyleWidgetBinding>inflateInternal(inflater, R.layout.layout_text_style_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_style_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextStyleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<LayoutTextStyleWidgetBinding>inflateInternal(inflater, R.layout.layout_text_style_widget, null, false, component);
  }

  public static LayoutTextStyleWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTextStyleWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind uses the layout id to bind the existing view, and the result is cast to
    // this type.
    return (LayoutTextStyleWidgetBinding)bind(component, view, R.layout.layout_text_style_widget);
  }
}
