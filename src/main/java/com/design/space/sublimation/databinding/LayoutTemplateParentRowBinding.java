/*
 * Wraps a template section row: a LinearLayout holding a category icon, a title, a view-all text,
 * an ivGifPlayer text view and a RecyclerView, exposed as final fields. Inflation feeds bind,
 * which checks each child by id before building the binding. A returned instance therefore always
 * has every field set, and a layout missing any of the five children fails at bind time rather
 * than later.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutTemplateParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCatIc;

  @NonNull
  public final AppCompatTextView ivGifPlayer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView viewAllBtn;

  private LayoutTemplateParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCatIc, @NonNull AppCompatTextView ivGifPlayer,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView viewAllBtn) {
    this.rootView = rootView;
    this.ivCatIc = ivCatIc;
    this.ivGifPlayer = ivGifPlayer;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row rather than the parent, while the parent still
    // supplies layout params. Attaching is then done by hand, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_template_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked as iv_cat_ic, iv_gifPlayer, recycler, tv_title, viewAllBtn, and the
   * search stops at the first gap. For example, if both recycler and tv_title are absent, only
   * recycler appears in the message.
   */
  @NonNull
  public static LayoutTemplateParentRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cat_ic;
      AppCompatImageView ivCatIc = ViewBindings.findChildViewById(rootView, id);
      if (ivCatIc == null) {
        break missingId;
      }

      id = R.id.iv_gifPlayer;
      AppCompatTextView ivGifPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifPlayer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatTextView viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passes the child checks and
      // then fails here with a ClassCastException.
      return new LayoutTemplateParentRowBinding((LinearLayout) rootView, ivCatIc, ivGifPlayer,
          recycler, tvTitle, viewAllBtn);
    }
    // getResourceName gives the readable package:type/name of the last id tried, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
