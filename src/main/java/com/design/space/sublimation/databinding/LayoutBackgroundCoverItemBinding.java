/*
 * Binds the background cover item layout: a ConstraintLayout root containing an AppCompatImageView
 * for the background and a CardView. inflate hands the new view to bind, which finds the image and
 * the card by id and throws a NullPointerException naming the first one it can't find.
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

public final class LayoutBackgroundCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImgView;

  @NonNull
  public final CardView bgCard;

  private LayoutBackgroundCoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImgView, @NonNull CardView bgCard) {
    this.rootView = rootView;
    this.backgroundImgView = backgroundImgView;
    this.bgCard = bgCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand gives the same returned root whether or not the caller
    // attaches, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_background_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundCoverItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a forward jump: a null lookup breaks to the error path with id still
    // set to the view just searched, here backgroundImgView before bgCard.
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

      // Only reached when both children exist; the cast assumes the layout root is a
      // ConstraintLayout.
      return new LayoutBackgroundCoverItemBinding((ConstraintLayout) rootView, backgroundImgView,
          bgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
