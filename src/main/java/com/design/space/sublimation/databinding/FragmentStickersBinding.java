/*
 * Connects the fragment_stickers layout to a typed holder. inflate builds the views, and bind
 * finds the single RecyclerView by id and keeps it with the CoordinatorLayout root. A layout
 * without that id makes bind throw a NullPointerException naming it.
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

public final class FragmentStickersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView stickersRecycler;

  private FragmentStickersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView stickersRecycler) {
    this.rootView = rootView;
    this.stickersRecycler = stickersRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, while parent still
    // shapes its layout params. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, the break can only leave id at R.id.stickersRecycler.
    missingId: {
      id = R.id.stickersRecycler;
      RecyclerView stickersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecycler == null) {
        break missingId;
      }

      // The cast assumes the root element is a CoordinatorLayout.
      return new FragmentStickersBinding((CoordinatorLayout) rootView, stickersRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
