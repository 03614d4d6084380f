/*
 * Binds the overlay widget layout: a ConstraintLayout root containing one RecyclerView for the
 * overlay list. inflate produces the view and passes it to bind, which confirms the recycler
 * exists before building the holder. Adapter and layout manager setup are left to the caller.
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

public final class LayoutOverlayWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView overlaysRecycler;

  private LayoutOverlayWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView overlaysRecycler) {
    this.rootView = rootView;
    this.overlaysRecycler = overlaysRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached with no parent layout params.
   */
  @NonNull
  public static LayoutOverlayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by addView after inflation, so bind always gets the inflated root. Pass a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_overlay_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's descendants for overlaysRecycler; absence sends control to the throw
      // below.
      RecyclerView overlaysRecycler = ViewBindings.findChildViewById(rootView, R.id.overlaysRecycler);
      if (overlaysRecycler == null) {
        id = R.id.overlaysRecycler;
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutOverlayWidgetBinding((ConstraintLayout) rootView, overlaysRecycler);
    }
    // The resource name of the missing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
