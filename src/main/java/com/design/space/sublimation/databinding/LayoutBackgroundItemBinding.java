/*
 * Binds the background item layout, which adds a third AppCompatImageView, ic_premium_temp, to an
 * image-and-card pair. bind resolves all three children in order and only then constructs the
 * binding, so a returned instance always has every public field set.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImgView;

  @NonNull
  public final CardView bgCard;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  private LayoutBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImgView, @NonNull CardView bgCard,
      @NonNull AppCompatImageView icPremiumTemp) {
    this.rootView = rootView;
    this.backgroundImgView = backgroundImgView;
    this.bgCard = bgCard;
    this.icPremiumTemp = icPremiumTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the view is added to parent separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is backgroundImgView, bgCard, ic_premium_temp; the first null breaks out, so a
    // layout lacking both bgCard and ic_premium_temp reports bgCard.
    missingId: {
      id = R.id.backgroundImgView;
      AppCompatImageView backgroundImgView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImgView == null) {
        break missingId;
      }

      id = R.id.bgCard;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.ic_premium_temp;
      AppCompatImageView icPremiumTemp = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumTemp == null) {
        break missingId;
      }

      return new LayoutBackgroundItemBinding((ConstraintLayout) rootView, backgroundImgView, bgCard,
          icPremiumTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; the NullPointerException signals a layout that no longer matches this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
