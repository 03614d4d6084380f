/*
 * Binds the four TextViews of layout_discount_offer_dialog under a LinearLayout root, using the
 * same inflate-then-bind path as the other dialog bindings. The inflate overloads create the view
 * tree and hand its root to bind. bind resolves each required child by id and stops at the first
 * one that is missing. A returned binding therefore always has every field set, and each field
 * refers to a view inside getRoot().
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutDiscountOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView missOfferTxtBtn;

  @NonNull
  public final TextView originalPriceText;

  private LayoutDiscountOfferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView discountPriceText,
      @NonNull TextView missOfferTxtBtn, @NonNull TextView originalPriceText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.discountPriceText = discountPriceText;
    this.missOfferTxtBtn = missOfferTxtBtn;
    this.originalPriceText = originalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params are generated for the root until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the layout root itself; when
    // attachToParent is true, the root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.layout_discount_offer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: continueBtn, discountPriceText, missOfferTxtBtn,
    // originalPriceText. Only the first absent view is reported, because the break skips the
    // remaining checks.
    missingId: {
      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.missOfferTxtBtn;
      TextView missOfferTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (missOfferTxtBtn == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root is cast because this
      // layout's root is a LinearLayout.
      return new LayoutDiscountOfferDialogBinding((LinearLayout) rootView, continueBtn,
          discountPriceText, missOfferTxtBtn, originalPriceText);
    }
    // getResourceName turns the numeric id left over from the failed lookup into a readable name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
