/*
 * Holds the ConstraintLayout root of the layout_change_text_dialog layout, its cancel, done and
 * top-line cards, and the text field. The inflate overloads create the view tree unattached,
 * optionally add it to a parent, and then delegate to bind. bind resolves the four children by id
 * in the order they are declared and fails fast with a NullPointerException naming the first id
 * not found.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutChangeTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView doneBtn;

  @NonNull
  public final CardView lineOnTop;

  @NonNull
  public final EditText textEdit;

  private LayoutChangeTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancelBtn, @NonNull CardView doneBtn, @NonNull CardView lineOnTop,
      @NonNull EditText textEdit) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.lineOnTop = lineOnTop;
    this.textEdit = textEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, not the parent,
    // before bind casts it.
    View root = inflater.inflate(R.layout.layout_change_text_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeTextDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the missing view, so one error
    // path serves all four checks.
    missingId: {
      id = R.id.cancelBtn;
      CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      CardView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.lineOnTop;
      CardView lineOnTop = ViewBindings.findChildViewById(rootView, id);
      if (lineOnTop == null) {
        break missingId;
      }

      id = R.id.textEdit;
      EditText textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      // Reached only when all four children were found; the given view must be a ConstraintLayout
      // for the cast to succeed.
      return new LayoutChangeTextDialogBinding((ConstraintLayout) rootView, cancelBtn, doneBtn,
          lineOnTop, textEdit);
    }
    // getResourceName gives the package-qualified name of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
