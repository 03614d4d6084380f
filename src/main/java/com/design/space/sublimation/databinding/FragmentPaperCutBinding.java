/*
 * Connects the fragment_paper_cut layout to typed references. inflate builds the view tree, and
 * bind finds the two RecyclerViews by id and stores them with the RelativeLayout root in an
 * immutable holder. If either view is absent, bind throws a NullPointerException that names it
 * instead of returning.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class FragmentPaperCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView tabsRecycler;

  private FragmentPaperCutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull RecyclerView tabsRecycler) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tabsRecycler = tabsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaperCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaperCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call returns the
    // layout's own root. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_paper_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaperCutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the first absent view and skips the later lookups. For example, if
    // only tabsRecycler is missing, the message names R.id.tabsRecycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tabsRecycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new FragmentPaperCutBinding((RelativeLayout) rootView, recycler, tabsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
