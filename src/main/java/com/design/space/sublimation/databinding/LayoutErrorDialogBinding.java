/*
 * Exposes the heading, body and retry views of layout_error_dialog, all AppCompatTextViews under a
 * ConstraintLayout root. The inflate overloads create the tree, and bind then finds errorBody,
 * errorHeading and retryBtn by id in that order. If any of them is absent, bind throws and names
 * that id, so a constructed binding never has a null view field.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorBody;

  @NonNull
  public final AppCompatTextView errorHeading;

  @NonNull
  public final AppCompatTextView retryBtn;

  private LayoutErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorBody, @NonNull AppCompatTextView errorHeading,
      @NonNull AppCompatTextView retryBtn) {
    this.rootView = rootView;
    this.errorBody = errorBody;
    this.errorHeading = errorHeading;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout params come from the root's defaults until
    // it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields its view or breaks out with id naming the missing one; the lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.errorBody;
      AppCompatTextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.errorHeading;
      AppCompatTextView errorHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      AppCompatTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // All three children were found, so every field is non-null; the root is cast to
      // ConstraintLayout to match getRoot's return type.
      return new LayoutErrorDialogBinding((ConstraintLayout) rootView, errorBody, errorHeading,
          retryBtn);
    }
    // Example: with errorBody and errorHeading present but no retryBtn, id is R.id.retryBtn here
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
