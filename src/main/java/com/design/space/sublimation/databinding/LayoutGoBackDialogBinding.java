/*
 * View binding for the go-back dialog layout: a RelativeLayout root with five text views, three of
 * them named as cancel, not-saving and saving buttons. inflate always routes through bind, and
 * bind resolves the five views in a fixed order and builds the binding only when all are present.
 * Otherwise it throws NullPointerException naming the first id it could not find.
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

public final class LayoutGoBackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final TextView notBtn;

  @NonNull
  public final TextView plzGiveUsMinuteTv;

  @NonNull
  public final TextView saveBtn;

  private LayoutGoBackDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView enhTx, @NonNull TextView notBtn, @NonNull TextView plzGiveUsMinuteTv,
      @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.enhTx = enhTx;
    this.notBtn = notBtn;
    this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent gives layout params but attaching happens only
    // below when asked.
    View root = inflater.inflate(R.layout.layout_go_back_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoBackDialogBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when a lookup failed
    int id;
    // Lookup order is cancelBtn, enhTx, notBtn, plzGiveUsMinuteTv, saveBtn; the first null breaks
    // out with id naming that view, so later missing views go unreported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.notBtn;
      TextView notBtn = ViewBindings.findChildViewById(rootView, id);
      if (notBtn == null) {
        break missingId;
      }

      id = R.id.plzGiveUsMinuteTv;
      TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (plzGiveUsMinuteTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type in the layout throws
      // ClassCastException.
      return new LayoutGoBackDialogBinding((RelativeLayout) rootView, cancelBtn, enhTx, notBtn,
          plzGiveUsMinuteTv, saveBtn);
    }
    // id still holds the failed lookup's id, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
