/*
 * Binds the background picker dialog layout, a RelativeLayout root with eight required children: a
 * loading indicator, a button row, a camera card, a close image, two RecyclerViews for tabs and
 * items, a line card and a top bar. The inflate overloads produce a view and pass it to bind,
 * which resolves every child in sequence and constructs the binding only when all of them exist; a
 * missing child aborts with a NullPointerException naming it.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutBackgroundPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundLoadingIndicator;

  @NonNull
  public final LinearLayout btLayout;

  @NonNull
  public final CardView cameraIconBgPickerDialog;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final CardView lineCardView;

  @NonNull
  public final RecyclerView tabsRecycler;

  @NonNull
  public final RelativeLayout topLayout;

  private LayoutBackgroundPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundLoadingIndicator, @NonNull LinearLayout btLayout,
      @NonNull CardView cameraIconBgPickerDialog, @NonNull ImageView crossBtn,
      @NonNull RecyclerView itemsRecycler, @NonNull CardView lineCardView,
      @NonNull RecyclerView tabsRecycler, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backgroundLoadingIndicator = backgroundLoadingIndicator;
    this.btLayout = btLayout;
    this.cameraIconBgPickerDialog = cameraIconBgPickerDialog;
    this.crossBtn = crossBtn;
    this.itemsRecycler = itemsRecycler;
    this.lineCardView = lineCardView;
    this.tabsRecycler = tabsRecycler;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not generated, so its own width and
    // height attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the explicit addView below is the only attaching step;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_background_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in sequence and the first null breaks out; e.g. if crossBtn and
    // tabsRecycler are both absent, the first three succeed, crossBtn fails, and the error names
    // crossBtn.
    missingId: {
      id = R.id.backgroundLoadingIndicator;
      LinearLayout backgroundLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.btLayout;
      LinearLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.cameraIconBgPickerDialog;
      CardView cameraIconBgPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (cameraIconBgPickerDialog == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.lineCardView;
      CardView lineCardView = ViewBindings.findChildViewById(rootView, id);
      if (lineCardView == null) {
        break missingId;
      }

      id = R.id.tabsRecycler;
      RecyclerView tabsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecycler == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root itself is not looked up, only
      // cast, so a root that is not a RelativeLayout throws ClassCastException.
      return new LayoutBackgroundPickerDialogBinding((RelativeLayout) rootView,
          backgroundLoadingIndicator, btLayout, cameraIconBgPickerDialog, crossBtn, itemsRecycler,
          lineCardView, tabsRecycler, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
