/*
 * Wraps the layout_view_all_packages_dialog layout, whose fields and lookups match the "ab" dialog
 * binding: a LinearLayout root, a continue-button RelativeLayout, two TextViews, a packages
 * RecyclerView and a LinearLayout named sdfsdfa. inflate inflates detached, attaches only on
 * request and hands the root to bind. bind checks each required child in turn and throws a
 * NullPointerException naming the first one not found. A binding is therefore only ever created
 * with every field set.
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

public final class LayoutViewAllPackagesDialogBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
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

  private LayoutViewAllPackagesDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutViewAllPackagesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAllPackagesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives correct layout params without attaching.
    // Attachment happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_view_all_packages_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAllPackagesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A null result breaks out of the block with that id
    // kept for the error message. The check order is continue button, detail text, button text,
    // recycler, sdfsdfa.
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

      // Reached only when all five children exist. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new LayoutViewAllPackagesDialogBinding((LinearLayout) rootView, acPremiumContinueBtn,
          premiumBtnDetailText, premiumBtnText, premiumPackagesRecycler, sdfsdfa);
    }
    // The numeric id is turned into its resource name so the exception names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
