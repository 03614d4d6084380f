/*
 * Binds the AI art style item layout, a ConstraintLayout root with a shaped image, a text label
 * and a MaterialCardView background. Both inflate overloads delegate to bind, which resolves the
 * three children in a fixed order and hands them to the private constructor; callers then read the
 * public fields directly.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAiArtStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView aiArtStyleIv;

  @NonNull
  public final TextView aiArtStyleTv;

  @NonNull
  public final MaterialCardView bgCard;

  private LayoutAiArtStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView aiArtStyleIv, @NonNull TextView aiArtStyleTv,
      @NonNull MaterialCardView bgCard) {
    this.rootView = rootView;
    this.aiArtStyleIv = aiArtStyleIv;
    this.aiArtStyleTv = aiArtStyleTv;
    this.bgCard = bgCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiArtStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiArtStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; the explicit addView that follows
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_art_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiArtStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so breaking out leaves id at the first view not
    // found; e.g. if ai_art_style_tv is missing, the image has already been found and the error
    // names ai_art_style_tv.
    missingId: {
      id = R.id.ai_art_style_iv;
      ShapeableImageView aiArtStyleIv = ViewBindings.findChildViewById(rootView, id);
      if (aiArtStyleIv == null) {
        break missingId;
      }

      id = R.id.ai_art_style_tv;
      TextView aiArtStyleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiArtStyleTv == null) {
        break missingId;
      }

      id = R.id.bgCard;
      MaterialCardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new LayoutAiArtStyleItemBinding((ConstraintLayout) rootView, aiArtStyleIv, aiArtStyleTv,
          bgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
