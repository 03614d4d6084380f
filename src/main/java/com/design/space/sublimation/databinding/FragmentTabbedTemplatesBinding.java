/*
 * Connects the fragment_tabbed_templates layout to a typed holder. inflate builds the views, then
 * bind finds the one RecyclerView by id and keeps it beside the ConstraintLayout root. If the id
 * is absent, bind throws a NullPointerException carrying its resource name instead of returning.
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

public final class FragmentTabbedTemplatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView templatesRecycler;

  private FragmentTabbedTemplatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView templatesRecycler) {
    this.rootView = rootView;
    this.templatesRecycler = templatesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root. parent only supplies layout
    // params and is joined below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabbed_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only one lookup exists, so a break always reports R.id.templatesRecycler.
    missingId: {
      id = R.id.templatesRecycler;
      RecyclerView templatesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (templatesRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new FragmentTabbedTemplatesBinding((ConstraintLayout) rootView, templatesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
