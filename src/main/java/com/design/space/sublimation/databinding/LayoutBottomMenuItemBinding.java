/*
 * Holds direct references to the root ConstraintLayout and the three child views of the
 * layout_bottom_menu_item layout. inflate always inflates unattached, adds the root to the parent
 * itself when asked, and then hands the root to bind, which looks up each required child by id. A
 * missing child stops the lookup at that id and raises a NullPointerException naming it, so a
 * returned binding has every field non-null.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutBottomMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final AppCompatImageView viewImage;

  @NonNull
  public final AppCompatTextView viewText;

  private LayoutBottomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backgroundView, @NonNull AppCompatImageView viewImage,
      @NonNull AppCompatTextView viewText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.viewImage = viewImage;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_bottom_menu_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.backgroundView;
      CardView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.viewImage;
      AppCompatImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewText;
      AppCompatTextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // The cast assumes the given view itself is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutBottomMenuItemBinding((ConstraintLayout) rootView, backgroundView,
          viewImage, viewText);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
