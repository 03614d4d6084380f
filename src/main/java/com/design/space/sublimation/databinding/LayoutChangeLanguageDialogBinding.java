/*
 * Holds the MaterialCardView root of the layout_change_language_dialog layout, its radio group and
 * the two radio buttons in it. bind looks the three children up by id in a fixed order and returns
 * a binding only when all are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. Both inflate overloads end in bind, so the same check
 * applies to freshly inflated views.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutChangeLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton arabicRBtn;

  @NonNull
  public final RadioGroup changeLanguageRadioGrp;

  @NonNull
  public final RadioButton englishRBtn;

  private LayoutChangeLanguageDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioButton arabicRBtn, @NonNull RadioGroup changeLanguageRadioGrp,
      @NonNull RadioButton englishRBtn) {
    this.rootView = rootView;
    this.arabicRBtn = arabicRBtn;
    this.changeLanguageRadioGrp = changeLanguageRadioGrp;
    this.englishRBtn = englishRBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the inflater returns the card root rather than the parent.
    View root = inflater.inflate(R.layout.layout_change_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arabicRBtn, changeLanguageRadioGrp, englishRBtn; when several are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.arabicRBtn;
      RadioButton arabicRBtn = ViewBindings.findChildViewById(rootView, id);
      if (arabicRBtn == null) {
        break missingId;
      }

      id = R.id.changeLanguageRadioGrp;
      RadioGroup changeLanguageRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageRadioGrp == null) {
        break missingId;
      }

      id = R.id.englishRBtn;
      RadioButton englishRBtn = ViewBindings.findChildViewById(rootView, id);
      if (englishRBtn == null) {
        break missingId;
      }

      // The given view itself must be a MaterialCardView, or the cast throws ClassCastException.
      return new LayoutChangeLanguageDialogBinding((MaterialCardView) rootView, arabicRBtn,
          changeLanguageRadioGrp, englishRBtn);
    }
    // id still holds the failed lookup's id because each break happens right after it is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
