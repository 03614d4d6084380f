/*
 * Holds typed references to an inflated layout's root LinearLayout, its circular progress
 * indicator and its text view. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also wrap a tree that was inflated elsewhere. bind resolves each child by id and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so bind is the only way to create an instance, and each field it receives has already
   * passed the null check.
   */
  private LayoutprogressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params generated from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because inflating with attach set returns the parent
    // instead of the new root. Passing parent still lets the inflater build matching layout
    // params, and attaching happens separately below so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.layoutprogress, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutprogressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutprogressBinding((LinearLayout) rootView, progress, text);
    }
    // id still holds the lookup that failed, because each step assigns id before searching for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
