/*
 * Gives typed access to R.layout.fragment_main. inflate expands the layout, optionally adds it to
 * a parent, and passes the root to bind. bind looks up fourteen required child views in a fixed
 * order and breaks out at the first one absent to throw with its resource name. Otherwise it casts
 * the root to RelativeLayout and stores it with every found view in final fields, which callers
 * reach through the public fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.gms.ads.AdView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayoutMainFragment;

  /**
   * An AdView from the Google Mobile Ads library; this class only holds the reference, so loading
   * an ad and handling its lifecycle are left to the code that uses the binding.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView arrowUpDownIc;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final ImageView crossIcHomeAd;

  @NonNull
  public final AppCompatImageView crossIcSearch;

  @NonNull
  public final TextView personalizedRecentText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatAutoCompleteTextView searchEdit;

  @NonNull
  public final ImageView searchIconIc;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout sortByParentLayout;

  @NonNull
  public final RecyclerView tabsRecycler;

  /**
   * Reachable only through bind, so each argument has passed a null check; it assigns the fifteen
   * references and nothing else.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayoutMainFragment, @NonNull AdView adView,
      @NonNull ImageView arrowUpDownIc, @NonNull TextView cancelTxt,
      @NonNull RecyclerView categoriesRecycler, @NonNull ImageView crossIcHomeAd,
      @NonNull AppCompatImageView crossIcSearch, @NonNull TextView personalizedRecentText,
      @NonNull RecyclerView recycler, @NonNull AppCompatAutoCompleteTextView searchEdit,
      @NonNull ImageView searchIconIc, @NonNull RelativeLayout searchLayout,
      @NonNull LinearLayout sortByParentLayout, @NonNull RecyclerView tabsRecycler) {
    this.rootView = rootView;
    this.adLayoutMainFragment = adLayoutMainFragment;
    this.adView = adView;
    this.arrowUpDownIc = arrowUpDownIc;
    this.cancelTxt = cancelTxt;
    this.categoriesRecycler = categoriesRecycler;
    this.crossIcHomeAd = crossIcHomeAd;
    this.crossIcSearch = crossIcSearch;
    this.personalizedRecentText = personalizedRecentText;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.searchIconIc = searchIconIc;
    this.searchLayout = searchLayout;
    this.sortByParentLayout = sortByParentLayout;
    this.tabsRecycler = tabsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root gets no layout parameters from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a supplied parent only shapes the root's layout
    // parameters. The explicit addView below attaches the root, which means bind receives the
    // layout's root and not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Requires a non-null parent when true; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and reaches the error
    // message.
    int id;
    missingId: {
      // The order of checks decides what is reported: if both adView and tabsRecycler were absent,
      // id would be R.id.adView at the break, because adView is checked second and the block exits
      // at once.
      id = R.id.adLayoutMainFragment;
      RelativeLayout adLayoutMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutMainFragment == null) {
        break missingId;
      }

      id = R.id.adView;
      // The generic lookup casts to the declared type on assignment, so a view with this ID but
      // another class throws ClassCastException instead of reaching the missing-ID path.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.arrowUpDownIc;
      ImageView arrowUpDownIc = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpDownIc == null) {
        break missingId;
      }

      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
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

      id = R.id.personalizedRecentText;
      TextView personalizedRecentText = ViewBindings.findChildViewById(rootView, id);
      if (personalizedRecentText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.sortByParentLayout;
      LinearLayout sortByParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByParentLayout == null) {
        break missingId;
      }

      id = R.id.tabsRecycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      // The cast of rootView happens only after all fourteen lookups pass; a root of another type
      // throws ClassCastException here.
      return new FragmentMainBinding((RelativeLayout) rootView, adLayoutMainFragment, adView,
          arrowUpDownIc, cancelTxt, categoriesRecycler, crossIcHomeAd, crossIcSearch,
          personalizedRecentText, recycler, searchEdit, searchIconIc, searchLayout,
          sortByParentLayout, tabsRecycler);
    }
    // Reached only through a break; getResourceName converts the stored id into a name, so the
    // exception message identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
