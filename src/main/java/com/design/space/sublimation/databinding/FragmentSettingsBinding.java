/*
 * Connects the fragment_settings layout to typed references for eleven child views and its
 * RelativeLayout root. inflate builds the view tree and hands its root to bind. bind looks up each
 * view by id in a fixed order and passes them all, with the root, to the private constructor. The
 * holder keeps these references unchanged, and callers read the public fields and getRoot. A
 * layout lacking any of the ids makes bind throw rather than return a partly filled holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * life of the holder.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. With attach false the
    // call returns the layout root, which is added to parent here only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first that returns null breaks out with id still holding
    // that view's id. Only one missing view is reported even if several are absent. For example,
    // without both favNavBtn and here, the message names favNavBtn.
    missingId: {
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

      // This is reached only when all eleven lookups found their views. The cast assumes the
      // layout's root is a RelativeLayout; otherwise a ClassCastException is thrown.
      return new FragmentSettingsBinding((RelativeLayout) rootView, changeLanguageNavBtn,
          changeThemeNavBtn, draftsNavBtn, favNavBtn, headingLayout, here, rateUsNavBtn,
          supportNavBtn, themeTxtNavBar, upgradeToProNavBtn, upgradeToProNavText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
