/*
 * Wraps the layout_view_all_packages_ab_dialog layout: a LinearLayout root holding a
 * continue-button RelativeLayout, two TextViews, a packages RecyclerView and a LinearLayout named
 * sdfsdfa. inflate always inflates detached, adds the root to the parent only when asked, and then
 * calls bind. bind looks up the five children in a fixed order and stops at the first one missing.
 * The missing id is reported in a NullPointerException, so a returned binding always has every
 * field set.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutViewAllPackagesAbDialogBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  @NonNull
  public final TextView premiumBtnDetailText;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumPackagesRecycler;

  @NonNull
  public final LinearLayout sdfsdfa;

  private LayoutViewAllPackagesAbDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acPremiumContinueBtn, @NonNull TextView premiumBtnDetailText,
      @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumPackagesRecycler,
      @NonNull LinearLayout sdfsdfa) {
    this.rootView = rootView;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.premiumBtnDetailText = premiumBtnDetailText;
    this.premiumBtnText = premiumBtnText;
    this.premiumPackagesRecycler = premiumPackagesRecycler;
    this.sdfsdfa = sdfsdfa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAllPackagesAbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAllPackagesAbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the view detached. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_view_all_packages_ab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAllPackagesAbDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the first missing view.
    // The order is ac_premium_continue_btn, premiumBtnDetailText, premiumBtnText,
    // premiumPackagesRecycler, sdfsdfa. For example, if both text views are absent, the error
    // names premiumBtnDetailText.
    missingId: {
      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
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

      id = R.id.premiumPackagesRecycler;
      RecyclerView premiumPackagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackagesRecycler == null) {
        break missingId;
      }

      id = R.id.sdfsdfa;
      LinearLayout sdfsdfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdfa == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast to LinearLayout, so a root of another type
      // throws ClassCastException.
      return new LayoutViewAllPackagesAbDialogBinding((LinearLayout) rootView,
          acPremiumContinueBtn, premiumBtnDetailText, premiumBtnText, premiumPackagesRecycler,
          sdfsdfa);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
