/*
 * Holds typed references to the four TextViews of the layout_discount_offer_ab_dialog layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, and callers can also call bind
 * on a root they inflated themselves. bind looks up each child by id and either returns a binding
 * whose fields are all non-null or throws. The fields are final and set once in the private
 * constructor, so an instance always refers to a single view tree.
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

public final class LayoutDiscountOfferAbDialogBinding implements ViewBinding {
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

  private LayoutDiscountOfferAbDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutDiscountOfferAbDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes take effect only after the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountOfferAbDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be built from it, but attachToRoot stays
    // false. Attaching happens separately below, so bind always receives the layout's own root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_discount_offer_ab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountOfferAbDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Reaching the return inside means all four views were found.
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

      // The cast expects a LinearLayout root. A root of another type fails here with
      // ClassCastException, not with the exception below.
      return new LayoutDiscountOfferAbDialogBinding((LinearLayout) rootView, continueBtn,
          discountPriceText, missOfferTxtBtn, originalPriceText);
    }
    // Example: if continueBtn is found but discountPriceText is not, id is R.id.discountPriceText
    // at this point, and the message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
