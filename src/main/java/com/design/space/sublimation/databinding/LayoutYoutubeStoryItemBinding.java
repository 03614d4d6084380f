/*
 * Wraps the layout_youtube_story_item layout, a MaterialCardView root with a single required
 * ShapeableImageView with the id image, and mirrors the post-item binding. inflate inflates
 * without attaching, adds the root to the parent on request and then binds it. bind either returns
 * a binding holding the image view or throws a NullPointerException naming the id it could not
 * find.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutYoutubeStoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView image;

  private LayoutYoutubeStoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYoutubeStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYoutubeStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_youtube_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYoutubeStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If the image view is absent, the break leaves id as R.id.image for the error message after
    // the block.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView, and any other type throws
      // ClassCastException.
      return new LayoutYoutubeStoryItemBinding((MaterialCardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
