/*
 * Wraps the view tree built from R.layout.activity_premium_subscribe and gives callers typed,
 * non-null references to its child views. An instance comes either from inflate, which builds the
 * tree and then calls bind, or from bind directly when the tree already exists. bind looks up
 * every required id before it constructs anything, so a layout that lacks any of them fails at
 * once with a named error and never yields a half-filled binding. All fields are final, so an
 * instance never changes after construction, and getRoot returns the same object that the field
 * main holds.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityPremiumSubscribeBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is guaranteed to be a ConstraintLayout because bind casts
   * its argument before constructing, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acBackPremium;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final View animationIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout freeTrialPriceParentLayout;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final RelativeLayout heading;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * this field can never be the one reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumFeaturesRecycler;

  @NonNull
  public final AppCompatTextView privacyPolicyTxt;

  @NonNull
  public final RelativeLayout privacyTermsLayout;

  @NonNull
  public final TextView proText;

  @NonNull
  public final RelativeLayout proTextLayout;

  @NonNull
  public final CardView restorePurchase;

  @NonNull
  public final LinearLayout sdfsdf;

  @NonNull
  public final AppCompatTextView termsConditionsTxt;

  @NonNull
  public final CardView viewMorePackages;

  private ActivityPremiumSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acBackPremium, @NonNull RelativeLayout acPremiumContinueBtn,
      @NonNull View animationIv, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout freeTrialPriceParentLayout, @NonNull TextView freeTrialText,
      @NonNull RelativeLayout heading, @NonNull ConstraintLayout main,
      @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumFeaturesRecycler,
      @NonNull AppCompatTextView privacyPolicyTxt, @NonNull RelativeLayout privacyTermsLayout,
      @NonNull TextView proText, @NonNull RelativeLayout proTextLayout,
      @NonNull CardView restorePurchase, @NonNull LinearLayout sdfsdf,
      @NonNull AppCompatTextView termsConditionsTxt, @NonNull CardView viewMorePackages) {
    this.rootView = rootView;
    this.acBackPremium = acBackPremium;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.animationIv = animationIv;
    this.bottomLayout = bottomLayout;
    this.freeTrialPriceParentLayout = freeTrialPriceParentLayout;
    this.freeTrialText = freeTrialText;
    this.heading = heading;
    this.main = main;
    this.premiumBtnText = premiumBtnText;
    this.premiumFeaturesRecycler = premiumFeaturesRecycler;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.privacyTermsLayout = privacyTermsLayout;
    this.proText = proText;
    this.proTextLayout = proTextLayout;
    this.restorePurchase = restorePurchase;
    this.sdfsdf = sdfsdf;
    this.termsConditionsTxt = termsConditionsTxt;
    this.viewMorePackages = viewMorePackages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityPremiumSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching. With true the inflater would
    // return parent instead of the new root, and bind would then search the wrong view. Passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.activity_premium_subscribe, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside a labelled block, and the first null breaks out past the
   * return, so only the first absent view is reported even if several are missing. For example, if
   * heading is absent, id still holds R.id.heading at the break and the message ends with its
   * resource name in the form package:id/heading.
   */
  @NonNull
  public static ActivityPremiumSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ac_back_premium;
      // findChildViewById is generic, so the result is typed by the assignment. A view that exists
      // under this id but has a different class fails with ClassCastException here rather than
      // being reported as missing.
      ImageView acBackPremium = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialPriceParentLayout;
      LinearLayout freeTrialPriceParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialPriceParentLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialText;
      TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so no lookup or null check is needed
      // for main.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumFeaturesRecycler;
      RecyclerView premiumFeaturesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesRecycler == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTxt;
      AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.privacyTermsLayout;
      RelativeLayout privacyTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsLayout == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.proTextLayout;
      RelativeLayout proTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (proTextLayout == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      CardView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      LinearLayout sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      id = R.id.termsConditionsTxt;
      AppCompatTextView termsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTxt == null) {
        break missingId;
      }

      id = R.id.view_more_packages;
      CardView viewMorePackages = ViewBindings.findChildViewById(rootView, id);
      if (viewMorePackages == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. The cast for main has already succeeded, so
      // this one cannot fail.
      return new ActivityPremiumSubscribeBinding((ConstraintLayout) rootView, acBackPremium,
          acPremiumContinueBtn, animationIv, bottomLayout, freeTrialPriceParentLayout,
          freeTrialText, heading, main, premiumBtnText, premiumFeaturesRecycler, privacyPolicyTxt,
          privacyTermsLayout, proText, proTextLayout, restorePurchase, sdfsdf, termsConditionsTxt,
          viewMorePackages);
    }
    // After a break, id holds exactly the lookup that failed. getResourceName turns that number
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
