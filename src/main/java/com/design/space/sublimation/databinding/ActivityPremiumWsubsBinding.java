/*
 * Binds the view tree built from R.layout.activity_premium_wsubs to typed references, one public
 * final field per required child view plus the private root. inflate builds the tree and passes
 * its root to bind, and bind can also be called alone on a tree that was inflated elsewhere.
 * Either way, bind resolves every id in declaration order and only then calls the private
 * constructor, so a returned instance always has every reference filled. getRoot and the field
 * main expose the same ConstraintLayout. The instance is immutable once built.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityPremiumWsubsBinding implements ViewBinding {
  /**
   * The inflated root. It must be a ConstraintLayout, since bind casts the view it is given to
   * that type before anything is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here this is a TextView, not an image, so code that treats it as an ImageView would fail when
   * it casts.
   */
  @NonNull
  public final TextView acBackPremium;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final View animationIv;

  @NonNull
  public final CardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  /**
   * Refers to the root itself, not to a separate child; bind assigns it from rootView, so it and
   * getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Field names are camel-case forms of their layout ids; this one comes from
   * R.id.packages_recycler, as bind shows.
   */
  @NonNull
  public final RecyclerView packagesRecycler;

  @NonNull
  public final TextView premiumBtnDetailText;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RelativeLayout premiumPackagesLayout;

  @NonNull
  public final RecyclerView premiumSliderRecycler;

  @NonNull
  public final TextView premiumTextHeading;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final TextView recurringText;

  @NonNull
  public final CardView restorePurchase;

  @NonNull
  public final RelativeLayout restorePurchaseBtn;

  @NonNull
  public final TextView sdfsdf;

  @NonNull
  public final LinearLayout sdfsdfa;

  @NonNull
  public final HorizontalScrollView sliderRecyclerParent;

  @NonNull
  public final RelativeLayout termsOfUseBtn;

  /**
   * Only bind calls this, and only after all lookups succeeded, so no argument here is ever null.
   */
  private ActivityPremiumWsubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acBackPremium, @NonNull RelativeLayout acPremiumContinueBtn,
      @NonNull View animationIv, @NonNull CardView getProCardBtn, @NonNull RelativeLayout heading,
      @NonNull ConstraintLayout main, @NonNull RecyclerView packagesRecycler,
      @NonNull TextView premiumBtnDetailText, @NonNull TextView premiumBtnText,
      @NonNull RelativeLayout premiumPackagesLayout, @NonNull RecyclerView premiumSliderRecycler,
      @NonNull TextView premiumTextHeading, @NonNull RelativeLayout privacyPolicyBtn,
      @NonNull TextView recurringText, @NonNull CardView restorePurchase,
      @NonNull RelativeLayout restorePurchaseBtn, @NonNull TextView sdfsdf,
      @NonNull LinearLayout sdfsdfa, @NonNull HorizontalScrollView sliderRecyclerParent,
      @NonNull RelativeLayout termsOfUseBtn) {
    this.rootView = rootView;
    this.acBackPremium = acBackPremium;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.animationIv = animationIv;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.main = main;
    this.packagesRecycler = packagesRecycler;
    this.premiumBtnDetailText = premiumBtnDetailText;
    this.premiumBtnText = premiumBtnText;
    this.premiumPackagesLayout = premiumPackagesLayout;
    this.premiumSliderRecycler = premiumSliderRecycler;
    this.premiumTextHeading = premiumTextHeading;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.recurringText = recurringText;
    this.restorePurchase = restorePurchase;
    this.restorePurchaseBtn = restorePurchaseBtn;
    this.sdfsdf = sdfsdf;
    this.sdfsdfa = sdfsdfa;
    this.sliderRecyclerParent = sliderRecyclerParent;
    this.termsOfUseBtn = termsOfUseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree detached and without parent layout params; the caller is responsible for
   * adding getRoot to a window or container.
   */
  @NonNull
  public static ActivityPremiumWsubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumWsubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is true, because attaching
    // makes it return parent rather than the new root, and bind needs the root. Passing parent
    // here still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_premium_wsubs, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A labelled block lets each failed lookup jump straight to the exception below, skipping the
   * return. Because the checks run in order, the first absent id wins: if termsOfUseBtn and
   * heading were both missing, heading is checked first and is the one named.
   */
  @NonNull
  public static ActivityPremiumWsubsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ac_back_premium;
      // The lookup's generic return takes its type from this variable, so an id that exists on a
      // view of another class throws ClassCastException rather than reaching the null check.
      TextView acBackPremium = ViewBindings.findChildViewById(rootView, id);
      if (acBackPremium == null) {
        break missingId;
      }

      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.animationIv;
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.getProCardBtn;
      CardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Taken by casting rather than lookup, so it needs no null check. A non-ConstraintLayout
      // root fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.packages_recycler;
      RecyclerView packagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecycler == null) {
        break missingId;
      }

      id = R.id.premiumBtnDetailText;
      TextView premiumBtnDetailText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnDetailText == null) {
        break missingId;
      }

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumPackagesLayout;
      RelativeLayout premiumPackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackagesLayout == null) {
        break missingId;
      }

      id = R.id.premiumSliderRecycler;
      RecyclerView premiumSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderRecycler == null) {
        break missingId;
      }

      id = R.id.premiumTextHeading;
      TextView premiumTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextHeading == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      RelativeLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.recurringText;
      TextView recurringText = ViewBindings.findChildViewById(rootView, id);
      if (recurringText == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      CardView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.restorePurchaseBtn;
      RelativeLayout restorePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      TextView sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      id = R.id.sdfsdfa;
      LinearLayout sdfsdfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdfa == null) {
        break missingId;
      }

      id = R.id.sliderRecyclerParent;
      HorizontalScrollView sliderRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (sliderRecyclerParent == null) {
        break missingId;
      }

      id = R.id.termsOfUseBtn;
      RelativeLayout termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      // Reached only if no break fired. The second cast of rootView repeats one that already
      // succeeded for main.
      return new ActivityPremiumWsubsBinding((ConstraintLayout) rootView, acBackPremium,
          acPremiumContinueBtn, animationIv, getProCardBtn, heading, main, packagesRecycler,
          premiumBtnDetailText, premiumBtnText, premiumPackagesLayout, premiumSliderRecycler,
          premiumTextHeading, privacyPolicyBtn, recurringText, restorePurchase, restorePurchaseBtn,
          sdfsdf, sdfsdfa, sliderRecyclerParent, termsOfUseBtn);
    }
    // id still holds the value set just before the failing lookup. getResourceName maps it to a
    // name such as package:id/recurringText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
