/*
 * Wraps the activity_main layout, whose root is an Advance3DDrawerLayout, as a set of typed view
 * fields. inflate builds the tree from the layout and hands it to bind, or a caller can bind a
 * tree it already holds. bind looks up twenty children by id, in field order, and passes them with
 * the root to the private constructor. If any child is absent, bind throws with that child's
 * resource name instead. The views include a NavigationView, a FrameLayout found under the id
 * fragment_container_view, and several LinearLayout, ImageView and TextView groups. The root is
 * exposed both by getRoot and by the drawerLayout field.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.helpers.advanceNavView.Advance3DDrawerLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; drawerLayout holds the same object.
   */
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final LinearLayout backgroundsBottomBtn;

  @NonNull
  public final ImageView backgroundsImg;

  @NonNull
  public final TextView backgroundsText;

  @NonNull
  public final RelativeLayout bottomMenu;

  @NonNull
  public final LinearLayout customBottomBtn;

  @NonNull
  public final LinearLayout draftsBottomBtn;

  @NonNull
  public final ImageView draftsImg;

  @NonNull
  public final TextView draftsText;

  /**
   * Not found by id: bind assigns the root view here, so drawerLayout and getRoot() are one
   * object.
   */
  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  /**
   * Filled from the id fragment_container_view, which is spelled with underscores unlike this
   * field.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final AppCompatImageView icPremiumBtn;

  @NonNull
  public final AppCompatImageView menuIcon;

  /**
   * Filled from the id nav_view.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout settingsBottomBtn;

  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final ImageView templateImg;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final LinearLayout templatesBottomBtn;

  /**
   * Private, so instances come only from bind. Many parameters share a type (LinearLayout,
   * ImageView, TextView), so swapping two in the call from bind would still compile but put the
   * wrong view in a field.
   */
  private ActivityMainBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull AppCompatTextView appName, @NonNull LinearLayout backgroundsBottomBtn,
      @NonNull ImageView backgroundsImg, @NonNull TextView backgroundsText,
      @NonNull RelativeLayout bottomMenu, @NonNull LinearLayout customBottomBtn,
      @NonNull LinearLayout draftsBottomBtn, @NonNull ImageView draftsImg,
      @NonNull TextView draftsText, @NonNull Advance3DDrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainerView, @NonNull RelativeLayout headingLayout,
      @NonNull AppCompatImageView icPremiumBtn, @NonNull AppCompatImageView menuIcon,
      @NonNull NavigationView navView, @NonNull LinearLayout settingsBottomBtn,
      @NonNull ImageView settingsImg, @NonNull TextView settingsText,
      @NonNull ImageView templateImg, @NonNull TextView templateText,
      @NonNull LinearLayout templatesBottomBtn) {
    this.rootView = rootView;
    this.appName = appName;
    this.backgroundsBottomBtn = backgroundsBottomBtn;
    this.backgroundsImg = backgroundsImg;
    this.backgroundsText = backgroundsText;
    this.bottomMenu = bottomMenu;
    this.customBottomBtn = customBottomBtn;
    this.draftsBottomBtn = draftsBottomBtn;
    this.draftsImg = draftsImg;
    this.draftsText = draftsText;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.headingLayout = headingLayout;
    this.icPremiumBtn = icPremiumBtn;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.settingsBottomBtn = settingsBottomBtn;
    this.settingsImg = settingsImg;
    this.settingsText = settingsText;
    this.templateImg = templateImg;
    this.templateText = templateText;
    this.templatesBottomBtn = templatesBottomBtn;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only supplies layout params for the
    // root, and attaching, if asked, is done just below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every lookup writes its id first, so on a break id names the child that was not found. Only
    // the first missing child in this order is reported: with both draftsImg and menuIcon absent,
    // the message names draftsImg.
    missingId: {
      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.backgroundsBottomBtn;
      LinearLayout backgroundsBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsBottomBtn == null) {
        break missingId;
      }

      id = R.id.backgroundsImg;
      ImageView backgroundsImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsImg == null) {
        break missingId;
      }

      id = R.id.backgroundsText;
      TextView backgroundsText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsText == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      RelativeLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.customBottomBtn;
      LinearLayout customBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (customBottomBtn == null) {
        break missingId;
      }

      id = R.id.draftsBottomBtn;
      LinearLayout draftsBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftsBottomBtn == null) {
        break missingId;
      }

      id = R.id.draftsImg;
      ImageView draftsImg = ViewBindings.findChildViewById(rootView, id);
      if (draftsImg == null) {
        break missingId;
      }

      id = R.id.draftsText;
      TextView draftsText = ViewBindings.findChildViewById(rootView, id);
      if (draftsText == null) {
        break missingId;
      }

      // The root is cast, not searched, so id is not updated. A root of another class raises
      // ClassCastException rather than the missing-view error.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      // The resource id uses the underscore spelling even though the local variable is camel case.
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

      id = R.id.icPremiumBtn;
      AppCompatImageView icPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumBtn == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.settingsBottomBtn;
      LinearLayout settingsBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomBtn == null) {
        break missingId;
      }

      id = R.id.settingsImg;
      ImageView settingsImg = ViewBindings.findChildViewById(rootView, id);
      if (settingsImg == null) {
        break missingId;
      }

      id = R.id.settingsText;
      TextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.templateImg;
      ImageView templateImg = ViewBindings.findChildViewById(rootView, id);
      if (templateImg == null) {
        break missingId;
      }

      id = R.id.templateText;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.templatesBottomBtn;
      LinearLayout templatesBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (templatesBottomBtn == null) {
        break missingId;
      }

      // The same root is cast again for the rootView parameter, so it and drawerLayout end up as
      // one object.
      return new ActivityMainBinding((Advance3DDrawerLayout) rootView, appName,
          backgroundsBottomBtn, backgroundsImg, backgroundsText, bottomMenu, customBottomBtn,
          draftsBottomBtn, draftsImg, draftsText, drawerLayout, fragmentContainerView, headingLayout,
          icPremiumBtn, menuIcon, navView, settingsBottomBtn, settingsImg, settingsText, templateImg,
          templateText, templatesBottomBtn);
    }
    // Only a break reaches this point. getResourceName turns the recorded numeric id into a
    // readable name, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
