/*
 * Gives typed access to the fragment_cover_size layout, whose ConstraintLayout root holds one
 * RecyclerView with the id coverRecycler. The inflate overloads build the tree and call bind,
 * which finds the recycler and wraps both views in a holder, or throws naming the missing id.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentCoverSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView coverRecycler;

  private FragmentCoverSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView coverRecycler) {
    this.rootView = rootView;
    this.coverRecycler = coverRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoverSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no parent layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoverSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cover_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoverSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coverRecycler;
      RecyclerView coverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coverRecycler == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentCoverSizeBinding((ConstraintLayout) rootView, coverRecycler);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
