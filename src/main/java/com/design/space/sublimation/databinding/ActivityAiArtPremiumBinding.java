/*
 * Binds the views of the activity_ai_art_premium layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks up each required child by id, checks that it is present, and passes all
 * of them to the private constructor. The resulting object only holds references and keeps no
 * other state. getRoot returns the same RelativeLayout that bind received.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityAiArtPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView crossBtnPremium;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so there
   * is no separate view behind this field.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView premiumSliderRecycler;

  @NonNull
  public final CardView priceParentCardBg;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final LinearLayout privacyTermsLayout;

  @NonNull
  public final RecyclerView promptsRecycler;

  @NonNull
  public final RelativeLayout restorePurchaseBtn;

  @NonNull
  public final HorizontalScrollView sliderRecyclerParent;

  @NonNull
  public final RelativeLayout termsOfUseBtn;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityAiArtPremiumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBtn, @NonNull ImageView crossBtnPremium,
      @NonNull RelativeLayout main, @NonNull RecyclerView premiumSliderRecycler,
      @NonNull CardView priceParentCardBg, @NonNull RelativeLayout privacyPolicyBtn,
      @NonNull LinearLayout privacyTermsLayout, @NonNull RecyclerView promptsRecycler,
      @NonNull RelativeLayout restorePurchaseBtn,
      @NonNull HorizontalScrollView sliderRecyclerParent,
      @NonNull RelativeLayout termsOfUseBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.crossBtnPremium = crossBtnPremium;
    this.main = main;
    this.premiumSliderRecycler = premiumSliderRecycler;
    this.priceParentCardBg = priceParentCardBg;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.privacyTermsLayout = privacyTermsLayout;
    this.promptsRecycler = promptsRecycler;
    this.restorePurchaseBtn = restorePurchaseBtn;
    this.sliderRecyclerParent = sliderRecyclerParent;
    this.termsOfUseBtn = termsOfUseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiArtPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiArtPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself below; passing parent still
    // lets the inflater build layout params for the root from that container.
    View root = inflater.inflate(R.layout.activity_ai_art_premium, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiArtPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in declaration order, so if several views are missing only the first is
    // reported; with both crossBtnPremium and promptsRecycler absent, the message names
    // crossBtnPremium.
    missingId: {
      id = R.id.continueBtn;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which is what triggers the break.
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.crossBtnPremium;
      ImageView crossBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (crossBtnPremium == null) {
        break missingId;
      }

      // The root itself stands for main, so no lookup or null check is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.premiumSliderRecycler;
      RecyclerView premiumSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderRecycler == null) {
        break missingId;
      }

      id = R.id.priceParentCardBg;
      CardView priceParentCardBg = ViewBindings.findChildViewById(rootView, id);
      if (priceParentCardBg == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      RelativeLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.privacyTermsLayout;
      LinearLayout privacyTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsLayout == null) {
        break missingId;
      }

      id = R.id.promptsRecycler;
      RecyclerView promptsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promptsRecycler == null) {
        break missingId;
      }

      id = R.id.restorePurchaseBtn;
      RelativeLayout restorePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseBtn == null) {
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

      // Reached only when every lookup returned a view.
      return new ActivityAiArtPremiumBinding((RelativeLayout) rootView, continueBtn, crossBtnPremium,
          main, premiumSliderRecycler, priceParentCardBg, privacyPolicyBtn, privacyTermsLayout,
          promptsRecycler, restorePurchaseBtn, sliderRecyclerParent, termsOfUseBtn);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
