/*
 * Wraps the activity_custom_template layout in an object whose public fields hold its required
 * views, so callers skip their own id lookups. Either inflate overload inflates the layout
 * unattached, attaches it to the parent only on request, and passes the root to bind. bind looks
 * up each required id below the root in field order and throws at the first one missing. Otherwise
 * it hands every view to the private constructor, and the instance only keeps those references.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCustomTemplateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addCustomSizeButton;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final RecyclerView recycler;

  private ActivityCustomTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addCustomSizeButton, @NonNull MaterialCardView backBtn,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerParent,
      @NonNull ConstraintLayout headingLayout, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView nextBtn, @NonNull TextView ratioText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addCustomSizeButton = addCustomSizeButton;
    this.backBtn = backBtn;
    this.container = container;
    this.containerParent = containerParent;
    this.headingLayout = headingLayout;
    this.main = main;
    this.nextBtn = nextBtn;
    this.ratioText = ratioText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching here lets the inflater build the root's layout params
    // from parent, while attachment stays under the flag below. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addCustomSizeButton;
      // findChildViewById searches the views below rootView and yields null when none has the id.
      // Its result is cast to the local's type, so a view of another class under this id throws
      // ClassCastException here.
      AppCompatButton addCustomSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomSizeButton == null) {
        break missingId;
      }

      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerParent;
      ConstraintLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      // main is rootView itself, not a looked-up child. This cast comes after the first five
      // lookups and before nextBtn, so a root of the wrong type reports ClassCastException only
      // once those five views were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.ratioText;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityCustomTemplateBinding((ConstraintLayout) rootView, addCustomSizeButton,
          backBtn, container, containerParent, headingLayout, main, nextBtn, ratioText, recycler);
    }
    // id still holds the id whose lookup failed. For example, if only ratioText is absent, the
    // first six lookups pass, the break leaves id at R.id.ratioText, and that id's full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
