/*
 * Declares the data-binding base for layout_draft_item, which exposes the single
 * ShapeableImageView thumbImage and binds no variables. Every inflate and bind overload goes
 * through ViewDataBinding with R.layout.layout_draft_item. The overloads that take no component
 * substitute DataBindingUtil.getDefaultComponent(), so they behave like the deprecated overloads
 * called with that component.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.space.sublimation.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutDraftItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView thumbImage;

  /**
   * The arguments are forwarded to ViewDataBinding; thumbImage is assigned after super returns, so
   * it is only set once the base constructor has finished.
   */
  protected LayoutDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class that the data binding
    // library maps to R.layout.layout_draft_item; if attachToRoot is true, the view is added to
    // root.
    return ViewDataBinding.<LayoutDraftItemBinding>inflateInternal(inflater, R.layout.layout_draft_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<LayoutDraftItemBinding>inflateInternal(inflater, R.layout.layout_draft_item, null, false, component);
  }

  public static LayoutDraftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDraftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding mapped to this layout id for the given view, and the
    // result is cast to this type.
    return (LayoutDraftItemBinding)bind(component, view, R.layout.layout_draft_item);
  }
}
