/*
 * Wraps the activity_image_saving layout so its views can be used as typed fields instead of
 * repeated id lookups. A caller either calls inflate, which builds the view tree and passes it to
 * bind, or calls bind on a tree it already has. bind finds each required child by id and stops at
 * the first one it cannot find. Otherwise it passes all of them to the private constructor, so a
 * binding object exists only when every field is non-null. getRoot returns the top
 * ConstraintLayout, which is also exposed as main.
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

import com.design.space.sublimation.R;

public final class ActivityImageSavingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backBtn;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final LinearLayout homeBtn;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and getRoot() give one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout rateUsBtn;

  @NonNull
  public final AppCompatButton saveLow;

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
   * Private, so instances come only from bind after each view has been checked.
   */
  private ActivityImageSavingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backBtn,
      @NonNull RelativeLayout headingLayout, @NonNull LinearLayout homeBtn,
      @NonNull ConstraintLayout main, @NonNull LinearLayout rateUsBtn,
      @NonNull AppCompatButton saveLow, @NonNull LinearLayout savingBtnsLayout,
      @NonNull AppCompatImageView savingImg, @NonNull RelativeLayout savingLayout,
      @NonNull AppCompatImageView sdf, @NonNull LinearLayout shareBtn,
      @NonNull LinearLayout watermarkSaveActivity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headingLayout = headingLayout;
    this.homeBtn = homeBtn;
    this.main = main;
    this.rateUsBtn = rateUsBtn;
    this.saveLow = saveLow;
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

  @NonNull
  public static ActivityImageSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is attached nowhere and its root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If a parent is given, it still supplies layout params
    // for the root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_image_saving, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSavingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id of the missing
    // view. Lookups run in field order, so if both homeBtn and shareBtn are absent the message
    // names homeBtn.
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

      // The root is cast rather than searched, so no id is recorded here. A root that is not a
      // ConstraintLayout raises ClassCastException, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rateUsBtn;
      LinearLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.saveLow;
      AppCompatButton saveLow = ViewBindings.findChildViewById(rootView, id);
      if (saveLow == null) {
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

      return new ActivityImageSavingBinding((ConstraintLayout) rootView, backBtn, headingLayout,
          homeBtn, main, rateUsBtn, saveLow, savingBtnsLayout, savingImg, savingLayout, sdf,
          shareBtn, watermarkSaveActivity);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
