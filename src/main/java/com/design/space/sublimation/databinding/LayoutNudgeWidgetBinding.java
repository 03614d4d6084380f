/*
 * Gives typed access to the four CardViews, top, left, right and bottom, that sit inside a
 * FlexboxLayout root. Creation goes through inflate, which passes the new view to bind. bind
 * checks the cards in the order bottom, left, right, top and stops at the first one it cannot
 * find. All four must be present for a binding to exist, since each field is final and non-null.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutNudgeWidgetBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final CardView left;

  @NonNull
  public final CardView right;

  @NonNull
  public final CardView top;

  private LayoutNudgeWidgetBinding(@NonNull FlexboxLayout rootView, @NonNull CardView bottom,
      @NonNull CardView left, @NonNull CardView right, @NonNull CardView top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
    this.top = top;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static LayoutNudgeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNudgeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation rather than by the inflater, which
    // keeps root pointing at the inflated view; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.layout_nudge_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNudgeWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error message. With left and top both missing, the break happens
      // at left and top is never checked.
      CardView bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }

      CardView left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      CardView right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      CardView top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }

      // The root is cast to FlexboxLayout, so the layout's top element must be that type.
      return new LayoutNudgeWidgetBinding((FlexboxLayout) rootView, bottom, left, right, top);
    }
    // Resolving the id to its resource name makes the NullPointerException say which card is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
