/*
 * Gives typed access to the required views of the activity_image_cropping layout, including a
 * CropImageView from the cropper library. inflate builds the layout detached, attaches it to a
 * parent only when asked, and calls bind. bind resolves five ids below the root, then casts the
 * root to serve as main, and either constructs the binding or throws naming the first missing id.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityImageCroppingBinding implements ViewBinding {
  /**
   * Root of the layout. It is the same object stored in main and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final AppCompatTextView cropBtn;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final AppCompatTextView headingTitle;

  @NonNull
  public final ConstraintLayout main;

  private ActivityImageCroppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull AppCompatTextView cropBtn,
      @NonNull CropImageView cropImageView, @NonNull RelativeLayout headingLayout,
      @NonNull AppCompatTextView headingTitle, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cropBtn = cropBtn;
    this.cropImageView = cropImageView;
    this.headingLayout = headingLayout;
    this.headingTitle = headingTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. A null parent with
    // attachToParent true makes addView throw NullPointerException, and a failing bind then
    // happens after attachment.
    View root = inflater.inflate(R.layout.activity_image_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCroppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cropBtn;
      AppCompatTextView cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Must be a CropImageView. An absent id yields null and breaks out, while a view of another
      // class throws ClassCastException at this assignment.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      AppCompatTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      // Unlike the other lookups, this cast comes after all five lookups. So with a root of the
      // wrong type, a missing view still wins and produces the NullPointerException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityImageCroppingBinding((ConstraintLayout) rootView, backBtn, cropBtn,
          cropImageView, headingLayout, headingTitle, main);
    }
    // id holds the id whose lookup returned null. If cropImageView is absent, two lookups pass and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
