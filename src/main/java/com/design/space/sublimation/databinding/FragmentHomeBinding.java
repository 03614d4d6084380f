/*
 * Gives typed access to the views of R.layout.fragment_home. The two inflate overloads expand that
 * layout and pass its root to bind, which looks up all thirty-one required child views by ID and
 * stops at the first one that is absent. Otherwise bind hands the root and every found view to the
 * private constructor. The resulting object only stores final references into that view tree;
 * callers read the public fields and use getRoot as the content to show. A binding exists only
 * after a successful bind, so every field is non-null once construction returns.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.helpers.NativeAdTemplateView;
import com.design.space.sublimation.helpers.TagView.TagContainerLayout;

/**
 * Implements ViewBinding so code that handles bindings generically can fetch the root through
 * getRoot without knowing this layout's children.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree: bind casts the view it received to ConstraintLayout and stores it
   * here, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutHomeFragment;

  /**
   * Declared as plain View, so the layout may use any view class for this ID; callers must cast
   * before using type-specific methods.
   */
  @NonNull
  public final View animationIv;

  @NonNull
  public final ConstraintLayout backgroundEraserLayBtn;

  @NonNull
  public final AppCompatImageView bgTopIv;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final LinearLayout coverMakerLayBtn;

  @NonNull
  public final ImageView crossIcHomeAd;

  @NonNull
  public final AppCompatImageView crossIcSearch;

  @NonNull
  public final ImageView customIc;

  @NonNull
  public final ConstraintLayout customLayoutBtn;

  @NonNull
  public final ConstraintLayout draftsLayoutBtn;

  @NonNull
  public final ImageView favIc;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final AppCompatImageView icPremiumBtn;

  @NonNull
  public final NestedScrollView mainLayoutHome;

  @NonNull
  public final ConstraintLayout mainLayoutHomeFragment;

  @NonNull
  public final ConstraintLayout mainScreenBtns;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final NativeAdTemplateView nativeAdView;

  @NonNull
  public final ImageView pencilIc;

  @NonNull
  public final RecyclerView popularCategoryRecycler;

  @NonNull
  public final LinearLayout popularHeadingLayout;

  @NonNull
  public final LinearLayout readyMadeMainBtn;

  @NonNull
  public final RelativeLayout readyMadeThumbnailsBtn;

  @NonNull
  public final AppCompatAutoCompleteTextView searchEdit;

  @NonNull
  public final ImageView searchIconIc;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * TagContainerLayout comes from the helpers TagView package; its behaviour lives there, and this
   * class only holds the reference.
   */
  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final LinearLayout youtubePostLayBtn;

  @NonNull
  public final LinearLayout youtubeStoriesLayBtn;

  /**
   * Private so instances come only from bind, after each argument has been checked for null; it
   * copies the thirty-two references into final fields and does no other work.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adLayoutHomeFragment, @NonNull View animationIv,
      @NonNull ConstraintLayout backgroundEraserLayBtn, @NonNull AppCompatImageView bgTopIv,
      @NonNull TextView cancelTxt, @NonNull LinearLayout coverMakerLayBtn,
      @NonNull ImageView crossIcHomeAd, @NonNull AppCompatImageView crossIcSearch,
      @NonNull ImageView customIc, @NonNull ConstraintLayout customLayoutBtn,
      @NonNull ConstraintLayout draftsLayoutBtn, @NonNull ImageView favIc,
      @NonNull RelativeLayout headingLayout, @NonNull AppCompatImageView icPremiumBtn,
      @NonNull NestedScrollView mainLayoutHome,
      @NonNull ConstraintLayout mainLayoutHomeFragment, @NonNull ConstraintLayout mainScreenBtns,
      @NonNull AppCompatImageView menuIcon, @NonNull NativeAdTemplateView nativeAdView,
      @NonNull ImageView pencilIc, @NonNull RecyclerView popularCategoryRecycler,
      @NonNull LinearLayout popularHeadingLayout, @NonNull LinearLayout readyMadeMainBtn,
      @NonNull RelativeLayout readyMadeThumbnailsBtn,
      @NonNull AppCompatAutoCompleteTextView searchEdit, @NonNull ImageView searchIconIc,
      @NonNull RelativeLayout searchLayout, @NonNull RecyclerView searchRecycler,
      @NonNull TagContainerLayout tagContainer, @NonNull LinearLayout youtubePostLayBtn,
      @NonNull LinearLayout youtubeStoriesLayBtn) {
    this.rootView = rootView;
    this.adLayoutHomeFragment = adLayoutHomeFragment;
    this.animationIv = animationIv;
    this.backgroundEraserLayBtn = backgroundEraserLayBtn;
    this.bgTopIv = bgTopIv;
    this.cancelTxt = cancelTxt;
    this.coverMakerLayBtn = coverMakerLayBtn;
    this.crossIcHomeAd = crossIcHomeAd;
    this.crossIcSearch = crossIcSearch;
    this.customIc = customIc;
    this.customLayoutBtn = customLayoutBtn;
    this.draftsLayoutBtn = draftsLayoutBtn;
    this.favIc = favIc;
    this.headingLayout = headingLayout;
    this.icPremiumBtn = icPremiumBtn;
    this.mainLayoutHome = mainLayoutHome;
    this.mainLayoutHomeFragment = mainLayoutHomeFragment;
    this.mainScreenBtns = mainScreenBtns;
    this.menuIcon = menuIcon;
    this.nativeAdView = nativeAdView;
    this.pencilIc = pencilIc;
    this.popularCategoryRecycler = popularCategoryRecycler;
    this.popularHeadingLayout = popularHeadingLayout;
    this.readyMadeMainBtn = readyMadeMainBtn;
    this.readyMadeThumbnailsBtn = readyMadeThumbnailsBtn;
    this.searchEdit = searchEdit;
    this.searchIconIc = searchIconIc;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.tagContainer = tagContainer;
    this.youtubePostLayBtn = youtubePostLayBtn;
    this.youtubeStoriesLayBtn = youtubeStoriesLayBtn;
  }

  /**
   * Returns the same ConstraintLayout passed to bind on every call, typed narrower than
   * ViewBinding's View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent layout parameters and
   * left detached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // parameters for the root. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent, which inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent: with null, this call on parent throws
    // NullPointerException. With false, the parent is never modified.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root, for example one inflated elsewhere. The root
   * must be a ConstraintLayout and contain every required ID; otherwise this throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message below.
    int id;
    // Labeled block used as a forward jump: each missing view breaks out to the throw, and the
    // only normal exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      // Each step writes id before its lookup. For example, if adLayoutHomeFragment is found but
      // animationIv is not, id equals R.id.animationIv when the break happens, and the message
      // names that resource. Lookups run in field order, so only the first missing ID is reported
      // even if several are absent.
      id = R.id.adLayoutHomeFragment;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID but another class throws ClassCastException here rather than being
      // reported as missing.
      RelativeLayout adLayoutHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutHomeFragment == null) {
        break missingId;
      }

      id = R.id.animationIv;
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.backgroundEraserLayBtn;
      ConstraintLayout backgroundEraserLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEraserLayBtn == null) {
        break missingId;
      }

      id = R.id.bgTopIv;
      AppCompatImageView bgTopIv = ViewBindings.findChildViewById(rootView, id);
      if (bgTopIv == null) {
        break missingId;
      }

      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.coverMakerLayBtn;
      LinearLayout coverMakerLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (coverMakerLayBtn == null) {
        break missingId;
      }

      id = R.id.crossIcHomeAd;
      ImageView crossIcHomeAd = ViewBindings.findChildViewById(rootView, id);
      if (crossIcHomeAd == null) {
        break missingId;
      }

      id = R.id.crossIcSearch;
      AppCompatImageView crossIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (crossIcSearch == null) {
        break missingId;
      }

      id = R.id.customIc;
      ImageView customIc = ViewBindings.findChildViewById(rootView, id);
      if (customIc == null) {
        break missingId;
      }

      id = R.id.customLayoutBtn;
      ConstraintLayout customLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (customLayoutBtn == null) {
        break missingId;
      }

      id = R.id.draftsLayoutBtn;
      ConstraintLayout draftsLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftsLayoutBtn == null) {
        break missingId;
      }

      id = R.id.favIc;
      ImageView favIc = ViewBindings.findChildViewById(rootView, id);
      if (favIc == null) {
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

      id = R.id.mainLayoutHome;
      NestedScrollView mainLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutHome == null) {
        break missingId;
      }

      id = R.id.mainLayoutHomeFragment;
      ConstraintLayout mainLayoutHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutHomeFragment == null) {
        break missingId;
      }

      id = R.id.mainScreenBtns;
      ConstraintLayout mainScreenBtns = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenBtns == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdTemplateView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.pencilIc;
      ImageView pencilIc = ViewBindings.findChildViewById(rootView, id);
      if (pencilIc == null) {
        break missingId;
      }

      id = R.id.popularCategoryRecycler;
      RecyclerView popularCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.popularHeadingLayout;
      LinearLayout popularHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularHeadingLayout == null) {
        break missingId;
      }

      id = R.id.readyMadeMainBtn;
      LinearLayout readyMadeMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (readyMadeMainBtn == null) {
        break missingId;
      }

      id = R.id.readyMadeThumbnailsBtn;
      RelativeLayout readyMadeThumbnailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (readyMadeThumbnailsBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatAutoCompleteTextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchIconIc;
      ImageView searchIconIc = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIc == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.youtubePostLayBtn;
      LinearLayout youtubePostLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubePostLayBtn == null) {
        break missingId;
      }

      id = R.id.youtubeStoriesLayBtn;
      LinearLayout youtubeStoriesLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeStoriesLayBtn == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup succeeds; a root
      // of another type passes all the checks and then throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adLayoutHomeFragment, animationIv,
          backgroundEraserLayBtn, bgTopIv, cancelTxt, coverMakerLayBtn, crossIcHomeAd, crossIcSearch,
          customIc, customLayoutBtn, draftsLayoutBtn, favIc, headingLayout, icPremiumBtn,
          mainLayoutHome, mainLayoutHomeFragment, mainScreenBtns, menuIcon, nativeAdView, pencilIc,
          popularCategoryRecycler, popularHeadingLayout, readyMadeMainBtn, readyMadeThumbnailsBtn,
          searchEdit, searchIconIc, searchLayout, searchRecycler, tagContainer, youtubePostLayBtn,
          youtubeStoriesLayBtn);
    }
    // Turns the integer ID left by the break into its resource name, so the exception names the
    // view instead of a number. The local may share the label's name because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing required view; callers that catch it get the
    // resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
