/*
 * Binds one child row of the paper cut list: a favourite icon, a premium icon and a
 * ShapeableImageView thumbnail under a ConstraintLayout root. inflate builds the row view and
 * calls bind. bind fetches ic_fav_temp, ic_premium_temp and thumbImage in that order and
 * constructs the holder only when none is missing. When one is missing it reports the first
 * missing id in a NullPointerException.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutPaperCutChildRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icFavTemp;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutPaperCutChildRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icFavTemp, @NonNull AppCompatImageView icPremiumTemp,
      @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.icFavTemp = icFavTemp;
    this.icPremiumTemp = icPremiumTemp;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces the row with no parent, suitable when the caller attaches it later.
   */
  @NonNull
  public static LayoutPaperCutChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaperCutChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does when attachToParent is true, so parent must be
    // non-null in that case, while bind still receives the row root.
    View root = inflater.inflate(R.layout.layout_paper_cut_child_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaperCutChildRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if ic_fav_temp is absent the later ids are not checked at all.
      AppCompatImageView icFavTemp = ViewBindings.findChildViewById(rootView, R.id.ic_fav_temp);
      if (icFavTemp == null) {
        id = R.id.ic_fav_temp;
        break missingId;
      }

      AppCompatImageView icPremiumTemp = ViewBindings.findChildViewById(rootView, R.id.ic_premium_temp);
      if (icPremiumTemp == null) {
        id = R.id.ic_premium_temp;
        break missingId;
      }

      // thumbImage is typed as ShapeableImageView, so the view with this id in the layout must be
      // one for the assignment to hold.
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
      if (thumbImage == null) {
        id = R.id.thumbImage;
        break missingId;
      }

      // All three children were found; the root is cast to ConstraintLayout, which the layout must
      // use as its top element.
      return new LayoutPaperCutChildRowBinding((ConstraintLayout) rootView, icFavTemp,
          icPremiumTemp, thumbImage);
    }
    // The numeric id is converted to its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
