/*
 * Binds the activity_cover_saving layout to fourteen typed view fields under a ConstraintLayout
 * root. inflate creates the view tree and delegates to bind. bind resolves each required child by
 * id in declaration order and stops at the first absent one, turning its id into a resource name
 * in a NullPointerException. Only when every lookup succeeds does the private constructor store
 * the references; the binding holds nothing else. main is the root itself rather than a child.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityCoverSavingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in main.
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
  public final AppCompatImageButton proCrownIc;

  @NonNull
  public final LinearLayout rateUsBtn;

  @NonNull
  public final AppCompatButton saveHigh;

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
   * Private, so callers obtain instances only through bind or inflate, after each argument has
   * been checked for null.
   */
  private ActivityCoverSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backBtn, @NonNull RelativeLayout headingLayout,
      @NonNull LinearLayout homeBtn, @NonNull ConstraintLayout main,
      @NonNull AppCompatImageButton proCrownIc, @NonNull LinearLayout rateUsBtn,
      @NonNull AppCompatButton saveHigh, @NonNull AppCompatButton saveLow,
      @NonNull LinearLayout savingBtnsLayout, @NonNull AppCompatImageView savingImg,
      @NonNull RelativeLayout savingLayout, @NonNull AppCompatImageView sdf,
      @NonNull LinearLayout shareBtn, @NonNull LinearLayout watermarkSaveActivity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headingLayout = headingLayout;
    this.homeBtn = homeBtn;
    this.main = main;
    this.proCrownIc = proCrownIc;
    this.rateUsBtn = rateUsBtn;
    this.saveHigh = saveHigh;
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
  public static ActivityCoverSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_cover_saving, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverSavingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Thirteen lookups run in order; if savingImg and shareBtn are both missing, only savingImg is
    // reported because its check comes first.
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

      // main comes from the root, so it cannot trigger the break; the cast requires a
      // ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The resource id is pro_crown_ic while the field is proCrownIc; error messages show the
      // resource form.
      id = R.id.pro_crown_ic;
      AppCompatImageButton proCrownIc = ViewBindings.findChildViewById(rootView, id);
      if (proCrownIc == null) {
        break missingId;
      }

      id = R.id.rateUsBtn;
      LinearLayout rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.saveHigh;
      AppCompatButton saveHigh = ViewBindings.findChildViewById(rootView, id);
      if (saveHigh == null) {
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

      // Reached only when every lookup returned a view.
      return new ActivityCoverSavingBinding((ConstraintLayout) rootView, backBtn, headingLayout,
          homeBtn, main, proCrownIc, rateUsBtn, saveHigh, saveLow, savingBtnsLayout, savingImg,
          savingLayout, sdf, shareBtn, watermarkSaveActivity);
    }
    // id still holds the id set just before the failed lookup; getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
