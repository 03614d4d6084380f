/*
 * Gives typed access to the views of the activity_ai_art_saving layout: a ShapeableImageView, four
 * ImageViews, a TextView, a LinearLayout and a ConstraintLayout under a RelativeLayout root.
 * inflate creates the tree and delegates to bind. bind fetches each required child by id, stops at
 * the first one that is absent, and otherwise builds the binding through the private constructor.
 * main and the private root refer to the same RelativeLayout.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAiArtSavingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView aiArtStyleIv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bgEraserImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView customizeImg;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ConstraintLayout imageSavingBgLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView regenerateImg;

  /**
   * Takes the root and main as separate parameters even though bind passes the same view for both.
   */
  private ActivityAiArtSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView aiArtStyleIv, @NonNull ImageView backBtn,
      @NonNull ImageView bgEraserImg, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView customizeImg, @NonNull TextView heading,
      @NonNull ConstraintLayout imageSavingBgLayout, @NonNull RelativeLayout main,
      @NonNull ImageView regenerateImg) {
    this.rootView = rootView;
    this.aiArtStyleIv = aiArtStyleIv;
    this.backBtn = backBtn;
    this.bgEraserImg = bgEraserImg;
    this.bottomLayout = bottomLayout;
    this.customizeImg = customizeImg;
    this.heading = heading;
    this.imageSavingBgLayout = imageSavingBgLayout;
    this.main = main;
    this.regenerateImg = regenerateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiArtSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiArtSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attachment, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_ai_art_saving, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiArtSavingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order matters only for the error: with heading and regenerateImg both missing, the
    // exception names heading because its check comes first.
    missingId: {
      // The resource id uses underscores while the field is camel case; the exception message
      // shows the resource form.
      id = R.id.ai_art_style_iv;
      ShapeableImageView aiArtStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (aiArtStyleIv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bgEraserImg;
      ImageView bgEraserImg = ViewBindings.findChildViewById(rootView, id);
      if (bgEraserImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.customizeImg;
      ImageView customizeImg = ViewBindings.findChildViewById(rootView, id);
      if (customizeImg == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imageSavingBgLayout;
      ConstraintLayout imageSavingBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSavingBgLayout == null) {
        break missingId;
      }

      // main is taken from the root, not searched for, so it never causes the break; the cast
      // assumes the layout's root is a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.regenerateImg;
      ImageView regenerateImg = ViewBindings.findChildViewById(rootView, id);
      if (regenerateImg == null) {
        break missingId;
      }

      return new ActivityAiArtSavingBinding((RelativeLayout) rootView, aiArtStyleIv, backBtn,
          bgEraserImg, bottomLayout, customizeImg, heading, imageSavingBgLayout, main,
          regenerateImg);
    }
    // id holds whichever id was set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
