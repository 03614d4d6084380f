/*
 * Holds typed references to a navigation layout: its root ConstraintLayout, seven LinearLayout
 * rows, two TextViews, a RelativeLayout and a NestedScrollView. Both inflate overloads inflate the
 * layout resource and pass the tree to bind. bind finds each child by id in a fixed sequence and
 * returns a binding only if all eleven are present. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class NavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeLanguageNavBtn;

  @NonNull
  public final LinearLayout changeThemeNavBtn;

  @NonNull
  public final LinearLayout draftsNavBtn;

  @NonNull
  public final LinearLayout favNavBtn;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final NestedScrollView here;

  @NonNull
  public final LinearLayout rateUsNavBtn;

  @NonNull
  public final LinearLayout supportNavBtn;

  @NonNull
  public final TextView themeTxtNavBar;

  @NonNull
  public final LinearLayout upgradeToProNavBtn;

  @NonNull
  public final TextView upgradeToProNavText;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; callers
   * can therefore use the public fields without null checks.
   */
  private NavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeLanguageNavBtn, @NonNull LinearLayout changeThemeNavBtn,
      @NonNull LinearLayout draftsNavBtn, @NonNull LinearLayout favNavBtn,
      @NonNull RelativeLayout headingLayout, @NonNull NestedScrollView here,
      @NonNull LinearLayout rateUsNavBtn, @NonNull LinearLayout supportNavBtn,
      @NonNull TextView themeTxtNavBar, @NonNull LinearLayout upgradeToProNavBtn,
      @NonNull TextView upgradeToProNavText) {
    this.rootView = rootView;
    this.changeLanguageNavBtn = changeLanguageNavBtn;
    this.changeThemeNavBtn = changeThemeNavBtn;
    this.draftsNavBtn = draftsNavBtn;
    this.favNavBtn = favNavBtn;
    this.headingLayout = headingLayout;
    this.here = here;
    this.rateUsNavBtn = rateUsNavBtn;
    this.supportNavBtn = supportNavBtn;
    this.themeTxtNavBar = themeTxtNavBar;
    this.upgradeToProNavBtn = upgradeToProNavBtn;
    this.upgradeToProNavText = upgradeToProNavText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the root gets no layout params from a parent, so the caller must
    // supply them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when a parent is given, because attaching through the inflater
    // would return the parent rather than the root that bind expects. The parent is still used to
    // generate the root's layout params.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The lookups run in the order below, so when several ids are absent the earliest in this
    // sequence is the one reported. For example, if both here and supportNavBtn are missing, the
    // loop stops at here and the message names it.
    missingId: {
      // Each step sets id before searching, so that the code after the block knows which lookup
      // broke out.
      id = R.id.changeLanguageNavBtn;
      LinearLayout changeLanguageNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageNavBtn == null) {
        break missingId;
      }

      id = R.id.changeThemeNavBtn;
      LinearLayout changeThemeNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeNavBtn == null) {
        break missingId;
      }

      id = R.id.draftsNavBtn;
      LinearLayout draftsNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftsNavBtn == null) {
        break missingId;
      }

      id = R.id.favNavBtn;
      LinearLayout favNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (favNavBtn == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.here;
      NestedScrollView here = ViewBindings.findChildViewById(rootView, id);
      if (here == null) {
        break missingId;
      }

      id = R.id.rateUsNavBtn;
      LinearLayout rateUsNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsNavBtn == null) {
        break missingId;
      }

      id = R.id.supportNavBtn;
      LinearLayout supportNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportNavBtn == null) {
        break missingId;
      }

      id = R.id.themeTxtNavBar;
      TextView themeTxtNavBar = ViewBindings.findChildViewById(rootView, id);
      if (themeTxtNavBar == null) {
        break missingId;
      }

      id = R.id.upgradeToProNavBtn;
      LinearLayout upgradeToProNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProNavBtn == null) {
        break missingId;
      }

      id = R.id.upgradeToProNavText;
      TextView upgradeToProNavText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProNavText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new NavigationLayoutBinding((ConstraintLayout) rootView, changeLanguageNavBtn,
          changeThemeNavBtn, draftsNavBtn, favNavBtn, headingLayout, here, rateUsNavBtn,
          supportNavBtn, themeTxtNavBar, upgradeToProNavBtn, upgradeToProNavText);
    }
    // Turns the numeric id that failed into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; code that
    // catches failures from bind should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
