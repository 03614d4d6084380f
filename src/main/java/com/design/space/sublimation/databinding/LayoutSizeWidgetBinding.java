/*
 * Binds layout_size_widget, a value ruler list with its value text and minus and plus buttons, to
 * typed fields. Both inflate overloads inflate detached and hand the root to bind, which looks up
 * the four children one by one and throws, naming the first missing. The class sets no listeners
 * or values on these views.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.widgets.sizeWidget.ValueRulerRecyclerView;

/**
 * View binding for layout_size_widget: the value ruler, its value text and the minus and plus
 * buttons.
 */
public final class LayoutSizeWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final ValueRulerRecyclerView recycler;

  @NonNull
  public final AppCompatTextView valueText;

  private LayoutSizeWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus,
      @NonNull ValueRulerRecyclerView recycler, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.recycler = recycler;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSizeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSizeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so bind
    // sees the widget's own root.
    View root = inflater.inflate(R.layout.layout_size_widget, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSizeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's id and jumps past the return to the throw.
    missingId: {
      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Assigning the lookup to ValueRulerRecyclerView casts it, so a view with this id of another
      // class throws ClassCastException rather than reaching the null check.
      ValueRulerRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must itself be a ConstraintLayout.
      return new LayoutSizeWidgetBinding((ConstraintLayout) rootView, ivMinus, ivPlus, recycler,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
