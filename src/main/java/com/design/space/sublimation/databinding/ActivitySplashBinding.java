/*
 * Inflates or binds activity_splash and exposes its root and retry button as typed fields; both
 * inflate paths end in bind, which looks up the retry button by id and throws, naming the missing
 * id, when it isn't found.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

/**
 * Binding for activity_splash: the root (main) and the retry button shown when loading fails.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView retryBtnSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView retryBtnSplash) {
    this.rootView = rootView;
    this.main = main;
    this.retryBtnSplash = retryBtnSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the layout's own root rather than the parent, while a
    // given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view it was seeking, so
    // the code after it can name that view.
    missingId: {
      // The root is main itself, cast rather than searched for.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.retryBtnSplash;
      AppCompatTextView retryBtnSplash = ViewBindings.findChildViewById(rootView, id);
      if (retryBtnSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, main, retryBtnSplash);
    }
    // getResourceName gives the full name, such as package:id/retryBtnSplash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
