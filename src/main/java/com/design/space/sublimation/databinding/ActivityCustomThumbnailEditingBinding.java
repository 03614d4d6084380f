/*
 * Holds typed references to the required views of the activity_custom_thumbnail_editing layout.
 * Inflating goes through inflate, which builds the layout detached, adds it to a parent only when
 * asked, and calls bind. bind resolves seven ids below the root in a fixed order, takes the root
 * itself as main, and either builds the binding or throws naming the first missing view. The
 * instance keeps its references and nothing else.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.customThumb.view.PathClipView;
import com.design.space.sublimation.ui.utils.LinePageIndicator;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCustomThumbnailEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final PathClipView container;

  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final LinePageIndicator indicator;

  /**
   * Same object as rootView and as the value getRoot returns. bind takes it from the root rather
   * than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final RecyclerView recycler;

  private ActivityCustomThumbnailEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull PathClipView container,
      @NonNull ConstraintLayout containerParent, @NonNull ConstraintLayout headingLayout,
      @NonNull LinePageIndicator indicator, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView nextBtn, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.containerParent = containerParent;
    this.headingLayout = headingLayout;
    this.indicator = indicator;
    this.main = main;
    this.nextBtn = nextBtn;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomThumbnailEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached
    // until the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomThumbnailEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_thumbnail_editing, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, since addView is called on it directly.
      // Attaching happens before bind, so a missing view throws after the root was already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomThumbnailEditingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      // The layout must declare a PathClipView under this id. findChildViewById returns null if
      // the id is absent, and a view of another class under the id throws ClassCastException at
      // this assignment.
      PathClipView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerParent;
      ConstraintLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Cast after the first five lookups succeed. A root that is not a ConstraintLayout therefore
      // fails here only if backBtn through indicator were all found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nextBtn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views, so no field of the binding is null.
      return new ActivityCustomThumbnailEditingBinding((ConstraintLayout) rootView, backBtn,
          container, containerParent, headingLayout, indicator, main, nextBtn, recycler);
    }
    // id names the lookup that broke out. If indicator alone is absent, the first four lookups
    // pass and the message carries the resource name of R.id.indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
