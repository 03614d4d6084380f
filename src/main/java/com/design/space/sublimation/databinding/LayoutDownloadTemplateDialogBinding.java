/*
 * Wraps layout_download_template_dialog, whose root is a CardView holding a cancel Button, a
 * circular progress indicator and two text views. The inflate overloads produce the root and pass
 * it to bind. bind treats the root itself as bgCard and looks up the other four views by id. A
 * missing view aborts binding with an exception that names its id. Both bgCard and getRoot()
 * return the same CardView object.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutDownloadTemplateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bgCard is not a child lookup; bind sets it to the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final Button cancelBtnDownloadDialog;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  private LayoutDownloadTemplateDialogBinding(@NonNull CardView rootView, @NonNull CardView bgCard,
      @NonNull Button cancelBtnDownloadDialog, @NonNull CircularProgressIndicator progress,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.cancelBtnDownloadDialog = cancelBtnDownloadDialog;
    this.progress = progress;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the CardView root, which bind
    // casts; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_download_template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadTemplateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast immediately and outside any null check, so a root that is not a CardView
      // throws ClassCastException before any id lookup runs.
      CardView bgCard = (CardView) rootView;

      // id is updated before each lookup, so if the break is taken it holds the id of the view
      // that was not found.
      id = R.id.cancelBtnDownloadDialog;
      Button cancelBtnDownloadDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnDownloadDialog == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as bgCard.
      return new LayoutDownloadTemplateDialogBinding((CardView) rootView, bgCard,
          cancelBtnDownloadDialog, progress, text, text2);
    }
    // Example: a layout that has the progress view but lacks text would reach here with id equal
    // to R.id.text, and the exception message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
