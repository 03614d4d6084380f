/*
 * Wraps the inflated prompt item layout, a RelativeLayout root with one required TextView, so
 * callers reach promptText without their own lookups. Both inflate overloads end in bind, which
 * finds the child by id and fails fast if the layout lacks it.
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

public final class LayoutAiArtPremiumPromptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView promptText;

  private LayoutAiArtPremiumPromptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView promptText) {
    this.rootView = rootView;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiArtPremiumPromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiArtPremiumPromptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; attaching is done by
    // hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_art_premium_prompt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiArtPremiumPromptItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return; id still holds the id being
    // searched, so the message names exactly the missing view.
    missingId: {
      id = R.id.promptText;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      return new LayoutAiArtPremiumPromptItemBinding((RelativeLayout) rootView, promptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
