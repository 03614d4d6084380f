/*
 * Wraps the activity_onboarding layout as typed fields: a ViewPager and a TabLayout, three text
 * views, and a CardView button with an image. inflate builds the tree from the layout and hands it
 * to bind. bind resolves each child by id and returns a binding only when every one is found. If
 * any is absent, bind throws with that child's resource name. getRoot and main both give the top
 * ConstraintLayout.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.design.space.sublimation.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView headingText;

  /**
   * Assigned the root view in bind rather than found by id, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatImageView nextFinishArrow;

  @NonNull
  public final CardView nextFinishBtn;

  @NonNull
  public final AppCompatTextView nextFinishText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerOnBoarding;

  /**
   * Private, so instances come only from bind. Three parameters are AppCompatTextView, so the
   * order of detailText, headingText and nextFinishText in the call from bind decides which view
   * each field holds.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView headingText,
      @NonNull ConstraintLayout main, @NonNull AppCompatImageView nextFinishArrow,
      @NonNull CardView nextFinishBtn, @NonNull AppCompatTextView nextFinishText,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPagerOnBoarding) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.headingText = headingText;
    this.main = main;
    this.nextFinishArrow = nextFinishArrow;
    this.nextFinishBtn = nextFinishBtn;
    this.nextFinishText = nextFinishText;
    this.tabLayout = tabLayout;
    this.viewPagerOnBoarding = viewPagerOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater. A given parent still shapes the root's layout
    // params, and adding the root to it happens below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each search first records its id, so a break carries out the id of the missing child. The
    // search order follows the fields: if both headingText and tabLayout are absent, headingText
    // is the one named.
    missingId: {
      id = R.id.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.headingText;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps its last value. A root of another type raises
      // ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextFinishArrow;
      AppCompatImageView nextFinishArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextFinishArrow == null) {
        break missingId;
      }

      id = R.id.nextFinishBtn;
      CardView nextFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextFinishBtn == null) {
        break missingId;
      }

      id = R.id.nextFinishText;
      AppCompatTextView nextFinishText = ViewBindings.findChildViewById(rootView, id);
      if (nextFinishText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerOnBoarding;
      ViewPager viewPagerOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnBoarding == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, detailText, headingText,
          main, nextFinishArrow, nextFinishBtn, nextFinishText, tabLayout, viewPagerOnBoarding);
    }
    // Runs only after a break; getResourceName turns the recorded id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
