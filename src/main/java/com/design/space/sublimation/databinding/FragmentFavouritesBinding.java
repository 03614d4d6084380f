/*
 * Wraps the fragment_favourites layout so code can reach its ConstraintLayout root, the
 * favouritesRecycler RecyclerView and the noFavFoundText TextView through final fields. Inflation
 * runs through the three-argument inflate, which builds the tree, optionally adds it to the parent
 * and then binds. bind checks favouritesRecycler before noFavFoundText and throws on the first
 * absent one, so a constructed binding always holds both views.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView favouritesRecycler;

  @NonNull
  public final TextView noFavFoundText;

  private FragmentFavouritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView favouritesRecycler, @NonNull TextView noFavFoundText) {
    this.rootView = rootView;
    this.favouritesRecycler = favouritesRecycler;
    this.noFavFoundText = noFavFoundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favouritesRecycler;
      // findChildViewById searches the root's children and their subtrees, not rootView itself, so
      // the root cannot stand in for a child with this id.
      RecyclerView favouritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecycler == null) {
        break missingId;
      }

      id = R.id.noFavFoundText;
      TextView noFavFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFavFoundText == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout at the top of the layout.
      return new FragmentFavouritesBinding((ConstraintLayout) rootView, favouritesRecycler,
          noFavFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
