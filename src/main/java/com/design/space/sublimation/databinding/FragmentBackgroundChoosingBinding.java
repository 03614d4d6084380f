/*
 * Wraps the fragment_background_choosing layout so callers reach its root CoordinatorLayout and
 * its single RecyclerView through typed fields instead of lookups by id. Either inflate overload
 * builds the view tree and hands it to bind. bind resolves the recycler, casts the root and
 * constructs the holder. bind can also be called directly on a tree inflated elsewhere.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentBackgroundChoosingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  private FragmentBackgroundChoosingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView backgroundsRecycler) {
    this.rootView = rootView;
    this.backgroundsRecycler = backgroundsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // without adding the view. The optional add happens next, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_background_choosing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundChoosingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundsRecycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentBackgroundChoosingBinding((CoordinatorLayout) rootView,
          backgroundsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
