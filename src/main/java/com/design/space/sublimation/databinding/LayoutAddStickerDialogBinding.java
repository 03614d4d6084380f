/*
 * Connects the layout_add_sticker_dialog layout to typed references for five child views (a
 * LinearLayout, an AppCompatTextView, a CardView, a Material TabLayout and a ViewPager), kept with
 * the ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind looks
 * each view up by id and calls the private constructor only once all five are found. Any absent id
 * makes bind throw a NullPointerException naming it.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.design.space.sublimation.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutAddStickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final AppCompatTextView importBtnStickers;

  @NonNull
  public final CardView lineOnTop;

  @NonNull
  public final TabLayout stickersTabLayout;

  @NonNull
  public final ViewPager stickersViewPager;

  /**
   * Called only from bind with views already checked for null, so every field stays non-null.
   */
  private LayoutAddStickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull AppCompatTextView importBtnStickers, @NonNull CardView lineOnTop,
      @NonNull TabLayout stickersTabLayout, @NonNull ViewPager stickersViewPager) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.importBtnStickers = importBtnStickers;
    this.lineOnTop = lineOnTop;
    this.stickersTabLayout = stickersTabLayout;
    this.stickersViewPager = stickersViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddStickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddStickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the layout root. parent only supplies layout params and
    // is joined below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_sticker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddStickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order and stop at the first null, leaving id on that view. If both the
    // TabLayout and the ViewPager were absent, only R.id.stickersTabLayout would be reported.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.importBtnStickers;
      AppCompatTextView importBtnStickers = ViewBindings.findChildViewById(rootView, id);
      if (importBtnStickers == null) {
        break missingId;
      }

      id = R.id.lineOnTop;
      CardView lineOnTop = ViewBindings.findChildViewById(rootView, id);
      if (lineOnTop == null) {
        break missingId;
      }

      id = R.id.stickersTabLayout;
      TabLayout stickersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersTabLayout == null) {
        break missingId;
      }

      id = R.id.stickersViewPager;
      ViewPager stickersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stickersViewPager == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout.
      return new LayoutAddStickerDialogBinding((ConstraintLayout) rootView,
          backgroundLoadingIndicator, importBtnStickers, lineOnTop, stickersTabLayout,
          stickersViewPager);
    }
    // The numeric id is converted to its resource name so the message shows the layout's id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
