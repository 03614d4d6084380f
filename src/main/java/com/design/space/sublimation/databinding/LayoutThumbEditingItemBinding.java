/*
 * Abstract data-binding base for the layout_thumb_editing_item layout, holding its two image views
 * as public fields. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Every path ends in ViewDataBinding.inflateInternal or bind with the same layout id, and that
 * call builds the instance returned.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;

public abstract class LayoutThumbEditingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The subclass supplies _localFieldCount, and it is handed to ViewDataBinding unchanged. This
   * class itself only stores the two views.
   */
  protected LayoutThumbEditingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icPremiumTemp, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPremiumTemp = icPremiumTemp;
    this.image = image;
  }

  @NonNull
  public static LayoutThumbEditingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes here, attachment is left to inflateInternal, which receives
    // attachToRoot directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThumbEditingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutThumbEditingItemBinding>inflateInternal(inflater, R.layout.layout_thumb_editing_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThumbEditingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThumbEditingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout is inflated without parent layout params and is not
    // attached to anything.
    return ViewDataBinding.<LayoutThumbEditingItemBinding>inflateInternal(inflater, R.layout.layout_thumb_editing_item, null, false, component);
  }

  @NonNull
  public static LayoutThumbEditingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThumbEditingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for the view. The result is returned as the
    // general binding type and cast to this class.
    return (LayoutThumbEditingItemBinding)bind(component, view, R.layout.layout_thumb_editing_item);
  }
}
