/*
 * Gives typed access to the saving screen's views, built from R.layout.activity_saving. inflate
 * creates the tree and delegates to bind, and bind can also wrap a tree that already exists. bind
 * checks that each required id is present before it calls the private constructor, so callers
 * either get a fully filled binding or a NullPointerException that names the first missing view.
 * The root, exposed by getRoot and by main, is the same ConstraintLayout.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.design.space.sublimation.R;

public final class ActivitySavingBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout, so getRoot can return that type
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backBtn;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout rateUsBtn;

  /**
   * Comes from the segmentedbutton library, so the layout must declare that exact class under this
   * id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SegmentedButtonGroup saveQualityBtnGroup;

  @NonNull
  public final AppCompatButton saveToGalleryBtn;

  @NonNull
  public final LinearLayout savingBtnsLayout;

  @NonNull
  public final AppCompatImageView savingImg;

  @NonNull
  public final RelativeLayout savingLayout;

  @NonNull
  public final AppCompatImageView sdf;

  @NonNull
  public final LinearLayout shareBtn;

  @NonNull
  public final LinearLayout watermarkSaveActivity;

  /**
   * Reached only from bind after every lookup returned non-null.
   */
  private ActivitySavingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backBtn,
      @NonNull RelativeLayout headingLayout, @NonNull LinearLayout homeBtn,
      @NonNull ConstraintLayout main, @NonNull LinearLayout rateUsBtn,
      @NonNull SegmentedButtonGroup saveQualityBtnGroup, @NonNull AppCompatButton saveToGalleryBtn,
      @NonNull LinearLayout savingBtnsLayout, @NonNull AppCompatImageView savingImg,
      @NonNull RelativeLayout savingLayout, @NonNull AppCompatImageView sdf,
      @NonNull LinearLayout shareBtn, @NonNull LinearLayout watermarkSaveActivity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headingLayout = headingLayout;
    this.homeBtn = homeBtn;
    this.main = main;
    this.rateUsBtn = rateUsBtn;
    this.saveQualityBtnGroup = saveQualityBtnGroup;
    this.saveToGalleryBtn = saveToGalleryBtn;
    this.savingBtnsLayout = savingBtnsLayout;
    this.savingImg = savingImg;
    this.savingLayout = savingLayout;
    this.sdf = sdf;
    this.shareBtn = shareBtn;
    this.watermarkSaveActivity = watermarkSaveActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent and no layout params from a container until the caller adds getRoot
   * somewhere.
   */
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent, not the root bind needs, so
    // attaching is done by hand below. parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_saving, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order inside a labelled block, and any null breaks to the throw
   * below, so the message always names the earliest missing id in that order. For example, if
   * backBtn is absent, nothing else is looked up.
   */
  @NonNull
  public static ActivitySavingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backBtn;
      CardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      // The root is cast instead of searched, so main can't be missing, but a root of another type
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rateUsBtn;
      LinearLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.saveQualityBtnGroup;
      SegmentedButtonGroup saveQualityBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveQualityBtnGroup == null) {
        break missingId;
      }

      id = R.id.saveToGalleryBtn;
      AppCompatButton saveToGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryBtn == null) {
        break missingId;
      }

      id = R.id.savingBtnsLayout;
      LinearLayout savingBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingBtnsLayout == null) {
        break missingId;
      }

      id = R.id.savingImg;
      AppCompatImageView savingImg = ViewBindings.findChildViewById(rootView, id);
      if (savingImg == null) {
        break missingId;
      }

      id = R.id.savingLayout;
      RelativeLayout savingLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingLayout == null) {
        break missingId;
      }

      id = R.id.sdf;
      AppCompatImageView sdf = ViewBindings.findChildViewById(rootView, id);
      if (sdf == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.watermarkSaveActivity;
      LinearLayout watermarkSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSaveActivity == null) {
        break missingId;
      }

      return new ActivitySavingBinding((ConstraintLayout) rootView, backBtn, headingLayout, homeBtn,
          main, rateUsBtn, saveQualityBtnGroup, saveToGalleryBtn, savingBtnsLayout, savingImg,
          savingLayout, sdf, shareBtn, watermarkSaveActivity);
    }
    // id is the value that failed its lookup, and getResourceName makes it readable for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
