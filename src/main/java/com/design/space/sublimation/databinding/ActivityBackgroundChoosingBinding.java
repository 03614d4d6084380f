/*
 * Exposes the views of the activity_background_choosing layout as typed fields on top of a
 * ConstraintLayout root. inflate builds the tree from the resource and hands it to bind. bind
 * resolves each required child by id in a fixed order and throws on the first absent one, naming
 * it. The private constructor only stores the references, so a binding exists only once all views
 * were found. main and rootView are the same ConstraintLayout.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBackgroundChoosingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final ViewPager backgroundsViewPager;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final AppCompatTextView headingTitle;

  @NonNull
  public final AppCompatTextView importBtnStickers;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout stickersTabLayout;

  /**
   * Receives the root twice, as rootView and as main; bind passes the same object for both.
   */
  private ActivityBackgroundChoosingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull ViewPager backgroundsViewPager, @NonNull ConstraintLayout headingLayout,
      @NonNull AppCompatTextView headingTitle, @NonNull AppCompatTextView importBtnStickers,
      @NonNull ConstraintLayout main, @NonNull TabLayout stickersTabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.backgroundsViewPager = backgroundsViewPager;
    this.headingLayout = headingLayout;
    this.headingTitle = headingTitle;
    this.importBtnStickers = importBtnStickers;
    this.main = main;
    this.stickersTabLayout = stickersTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true the inflater would return parent instead of the
    // new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_background_choosing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundChoosingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides the reported id: if backBtn and stickersTabLayout are both
    // absent, the exception names backBtn.
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.backgroundsViewPager;
      ViewPager backgroundsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsViewPager == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      AppCompatTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = R.id.importBtnStickers;
      AppCompatTextView importBtnStickers = ViewBindings.findChildViewById(rootView, id);
      if (importBtnStickers == null) {
        break missingId;
      }

      // main needs no lookup because it is the root; the cast requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.stickersTabLayout;
      TabLayout stickersTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickersTabLayout == null) {
        break missingId;
      }

      return new ActivityBackgroundChoosingBinding((ConstraintLayout) rootView, backBtn,
          backgroundLoadingIndicator, backgroundsViewPager, headingLayout, headingTitle,
          importBtnStickers, main, stickersTabLayout);
    }
    // Converts the id left behind by the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
