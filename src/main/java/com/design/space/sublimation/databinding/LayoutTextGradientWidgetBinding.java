/*
 * Declares the data binding contract for the text gradient layout: a container, an enable button
 * and a GradientSeekWidget, plus a nullable Boolean selection variable. The overloads without a
 * component substitute DataBindingUtil's default one. Every inflate or bind path ends in
 * ViewDataBinding with the layout_text_gradient_widget id, and LayoutTextGradientWidgetBindingImpl
 * supplies setSelection and the rules that turn selection into button state.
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
import com.design.space.sublimation.ui.widgets.textGradientWidget.GradientSeekWidget;

public abstract class LayoutTextGradientWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView enableBtn;

  @NonNull
  public final GradientSeekWidget seekBar;

  /**
   * A nullable Boolean, so null is a third state distinct from false. The subclass unboxes it with
   * safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mSelection;

  /**
   * The subclass passes 0 for _localFieldCount because selection is a plain value with nothing to
   * observe.
   */
  protected LayoutTextGradientWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, AppCompatTextView enableBtn,
      GradientSeekWidget seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.enableBtn = enableBtn;
    this.seekBar = seekBar;
  }

  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. root and attachToRoot reach the four-argument overload as
    // given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_gradient_widget, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_text_gradient_widget and returns its binding as this type. root becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutTextGradientWidgetBinding>inflateInternal(inflater, R.layout.layout_text_gradient_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_text_gradient_widget, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutTextGradientWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment are used here, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<LayoutTextGradientWidgetBinding>inflateInternal(inflater, R.layout.layout_text_gradient_widget, null, false, component);
  }

  public static LayoutTextGradientWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutTextGradientWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from. The returned
    // binding is cast to this type.
    return (LayoutTextGradientWidgetBinding)bind(component, view, R.layout.layout_text_gradient_widget);
  }
}
