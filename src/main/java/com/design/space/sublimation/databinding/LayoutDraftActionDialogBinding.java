/*
 * Gives typed access to the cancel, delete and edit TextViews of layout_draft_action_dialog, which
 * sit under a RelativeLayout root. Inflation always goes through bind. bind checks the three ids
 * in turn and throws on the first one that is missing, so a returned instance has all three views.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutDraftActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView editBtn;

  /**
   * Private, so instances are only created by bind after every required view has been found.
   */
  private LayoutDraftActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView deleteBtn, @NonNull TextView editBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraftActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDraftActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the RelativeLayout root that
    // bind expects, even when a parent is supplied for layout params.
    View root = inflater.inflate(R.layout.layout_draft_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDraftActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The break target skips straight to the exception with the failing id still in id, so there
    // is no need for a separate flag for each view.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout depends on that being the root type of
      // layout_draft_action_dialog.
      return new LayoutDraftActionDialogBinding((RelativeLayout) rootView, cancelBtn, deleteBtn,
          editBtn);
    }
    // The id is resolved to its resource name so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
