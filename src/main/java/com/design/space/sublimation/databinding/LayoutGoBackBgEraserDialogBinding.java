/*
 * View binding for the dialog layout that asks whether to leave the background eraser: a
 * RelativeLayout root with four text views, two of them buttons named for cancelling and for
 * discarding changes. inflate always routes through bind, and bind resolves each view in turn,
 * building the binding only when all four are found. A missing view ends in NullPointerException
 * that names the first missing id.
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

public final class LayoutGoBackBgEraserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView discardChanges;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final TextView plzGiveUsMinuteTv;

  private LayoutGoBackBgEraserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView discardChanges, @NonNull TextView enhTx,
      @NonNull TextView plzGiveUsMinuteTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.discardChanges = discardChanges;
    this.enhTx = enhTx;
    this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoBackBgEraserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoBackBgEraserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching below is explicit and parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_go_back_bg_eraser_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoBackBgEraserDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when a lookup failed
    int id;
    // Views are checked in the order cancelBtn, discardChanges, enhTx, plzGiveUsMinuteTv; if both
    // enhTx and plzGiveUsMinuteTv are missing, only enhTx is reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.discardChanges;
      TextView discardChanges = ViewBindings.findChildViewById(rootView, id);
      if (discardChanges == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.plzGiveUsMinuteTv;
      TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (plzGiveUsMinuteTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutGoBackBgEraserDialogBinding((RelativeLayout) rootView, cancelBtn,
          discardChanges, enhTx, plzGiveUsMinuteTv);
    }
    // Reached only by a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
