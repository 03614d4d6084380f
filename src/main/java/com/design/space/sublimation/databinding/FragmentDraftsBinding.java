/*
 * Binds the fragment_drafts layout, exposing a ConstraintLayout root, a RecyclerView with id
 * recycler and a TextView with id noDraftsFoundText. The inflate overloads produce the tree and
 * pass it to bind. bind resolves the text view first and the recycler second, and returns a holder
 * only when both exist.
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

public final class FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDraftsFoundText;

  @NonNull
  public final RecyclerView recycler;

  private FragmentDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDraftsFoundText, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.noDraftsFoundText = noDraftsFoundText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The text view is checked before the recycler, so if both are missing the exception names
      // noDraftsFoundText.
      id = R.id.noDraftsFoundText;
      TextView noDraftsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noDraftsFoundText == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so sharing the R.id.recycler constant with the custom
      // template layout causes no clash.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentDraftsBinding((ConstraintLayout) rootView, noDraftsFoundText, recycler);
    }
    // The exception is a NullPointerException carrying the full resource name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
