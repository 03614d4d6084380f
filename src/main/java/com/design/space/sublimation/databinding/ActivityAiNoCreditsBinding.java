/*
 * Binds the activity_ai_no_credits layout, whose only required child is crossBtnNoCreditScreen,
 * together with the root RelativeLayout exposed both through getRoot and as main. inflate creates
 * the view tree and passes it to bind, which checks that child and builds the binding.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityAiNoCreditsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossBtnNoCreditScreen;

  @NonNull
  public final RelativeLayout main;

  private ActivityAiNoCreditsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossBtnNoCreditScreen, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.crossBtnNoCreditScreen = crossBtnNoCreditScreen;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiNoCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiNoCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_no_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiNoCreditsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With a single lookup, the labelled block ends either by returning the binding or by breaking
    // with that one id.
    missingId: {
      id = R.id.crossBtnNoCreditScreen;
      ImageView crossBtnNoCreditScreen = ViewBindings.findChildViewById(rootView, id);
      if (crossBtnNoCreditScreen == null) {
        break missingId;
      }

      // The root is reused as main, so the cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityAiNoCreditsBinding((RelativeLayout) rootView, crossBtnNoCreditScreen, main
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
