/*
 * Wraps the activity_main_container layout, a RelativeLayout root holding a heading row and a
 * FrameLayout, as typed view fields. inflate builds the tree and passes it to bind. bind finds the
 * five children by id and builds the binding only if all are present. Otherwise it throws with the
 * resource name of the first one missing. The root is reachable through both getRoot and main.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final AppCompatTextView headingTitle;

  @NonNull
  public final AppCompatImageView icPremiumBtn;

  /**
   * Not found by id: bind assigns the root itself, so main and getRoot() return one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Private, so the only way in is bind, after every view has been found.
   */
  private ActivityMainContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull FrameLayout fragmentContainerView,
      @NonNull RelativeLayout headingLayout, @NonNull AppCompatTextView headingTitle,
      @NonNull AppCompatImageView icPremiumBtn, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentContainerView = fragmentContainerView;
    this.headingLayout = headingLayout;
    this.headingTitle = headingTitle;
    this.icPremiumBtn = icPremiumBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only gives the root its layout params, and a
    // true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Setting id before each search lets a break leave the id of the missing child. For example,
    // if headingTitle is missing, its id is the one reported, and the later icPremiumBtn lookup is
    // never run.
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      AppCompatTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = R.id.icPremiumBtn;
      AppCompatImageView icPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumBtn == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityMainContainerBinding((RelativeLayout) rootView, backBtn,
          fragmentContainerView, headingLayout, headingTitle, icPremiumBtn, main);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
