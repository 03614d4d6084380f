/*
 * Binds the fragment_backgrounds layout: a ConstraintLayout root holding a LinearLayout loading
 * indicator, a categories RecyclerView, a backgrounds RecyclerView and the noBackgroundFoundText
 * TextView. The inflate overloads create the view tree and delegate to bind. bind looks up all
 * four children by id in a fixed order and builds the holder only when every one exists. All
 * references are final, so one binding reflects one inflated tree, and a new inflation needs a new
 * binding.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentBackgroundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final RecyclerView backgroundsCategoriesRecycler;

  @NonNull
  public final RecyclerView backgroundsRecycler;

  @NonNull
  public final TextView noBackgroundFoundText;

  private FragmentBackgroundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator,
      @NonNull RecyclerView backgroundsCategoriesRecycler,
      @NonNull RecyclerView backgroundsRecycler, @NonNull TextView noBackgroundFoundText) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.backgroundsCategoriesRecycler = backgroundsCategoriesRecycler;
    this.backgroundsRecycler = backgroundsRecycler;
    this.noBackgroundFoundText = noBackgroundFoundText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to the explicit addView.
    // This way the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_backgrounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in this order, so if both the loading indicator and the text view are absent, the
    // error names the loading indicator.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.backgroundsCategoriesRecycler;
      RecyclerView backgroundsCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.backgroundsRecycler;
      RecyclerView backgroundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsRecycler == null) {
        break missingId;
      }

      id = R.id.noBackgroundFoundText;
      TextView noBackgroundFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noBackgroundFoundText == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new FragmentBackgroundsBinding((ConstraintLayout) rootView,
          backgroundLoadingIndicator, backgroundsCategoriesRecycler, backgroundsRecycler,
          noBackgroundFoundText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
