/*
 * Exposes the required views of the activity_editing layout as public fields of one object.
 * Callers create it through inflate, which inflates the layout unattached, optionally adds it to a
 * parent, and then calls bind. Alternatively they call bind on a root they already have. bind
 * checks twelve ids below the root one by one, stops at the first that resolves to null and
 * throws, and otherwise passes all views plus the root to the private constructor. The binding
 * only stores these references.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.stickerView.StickerView;
import com.design.space.sublimation.ui.widgets.clipOptions.ClipOptionsWidget;
import com.design.space.sublimation.ui.widgets.textAlignWidget.FlexItemWidget;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Found under R.id.background_flex. Several snake_case ids map to camelCase fields the same way:
   * neon_flex, options_widget, sticker_view, stickers_flex and text_flex.
   */
  @NonNull
  public final FlexItemWidget backgroundFlex;

  @NonNull
  public final FlexboxLayout bottomMenu;

  @NonNull
  public final CardView importBtn;

  @NonNull
  public final CardView layersBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FlexItemWidget neonFlex;

  @NonNull
  public final RelativeLayout nextBtn;

  @NonNull
  public final ClipOptionsWidget optionsWidget;

  @NonNull
  public final CardView resetBtn;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final FlexItemWidget stickersFlex;

  @NonNull
  public final FlexItemWidget textFlex;

  private ActivityEditingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull FlexItemWidget backgroundFlex, @NonNull FlexboxLayout bottomMenu,
      @NonNull CardView importBtn, @NonNull CardView layersBtn, @NonNull ConstraintLayout main,
      @NonNull FlexItemWidget neonFlex, @NonNull RelativeLayout nextBtn,
      @NonNull ClipOptionsWidget optionsWidget, @NonNull CardView resetBtn,
      @NonNull StickerView stickerView, @NonNull FlexItemWidget stickersFlex,
      @NonNull FlexItemWidget textFlex) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backgroundFlex = backgroundFlex;
    this.bottomMenu = bottomMenu;
    this.importBtn = importBtn;
    this.layersBtn = layersBtn;
    this.main = main;
    this.neonFlex = neonFlex;
    this.nextBtn = nextBtn;
    this.optionsWidget = optionsWidget;
    this.resetBtn = resetBtn;
    this.stickerView = stickerView;
    this.stickersFlex = stickersFlex;
    this.textFlex = textFlex;
  }

  /**
   * Returns the ConstraintLayout the binding was built from. It is the same object as main, so
   * either can be used as the activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. parent only supplies layout params, and a non-null
    // parent is required when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findChildViewById returns null when no view below rootView has this id, which triggers the
      // break. A view of a different class under the id fails with ClassCastException at this
      // assignment instead.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.background_flex;
      FlexItemWidget backgroundFlex = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlex == null) {
        break missingId;
      }

      id = R.id.bottomMenu;
      FlexboxLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.importBtn;
      CardView importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.layersBtn;
      CardView layersBtn = ViewBindings.findChildViewById(rootView, id);
      if (layersBtn == null) {
        break missingId;
      }

      // main is the root itself, not found by id. This cast runs after five lookups, so a
      // non-ConstraintLayout root surfaces as ClassCastException only if backBtn, background_flex,
      // bottomMenu, importBtn and layersBtn were all present.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.neon_flex;
      FlexItemWidget neonFlex = ViewBindings.findChildViewById(rootView, id);
      if (neonFlex == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      RelativeLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.options_widget;
      ClipOptionsWidget optionsWidget = ViewBindings.findChildViewById(rootView, id);
      if (optionsWidget == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      CardView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.stickers_flex;
      FlexItemWidget stickersFlex = ViewBindings.findChildViewById(rootView, id);
      if (stickersFlex == null) {
        break missingId;
      }

      id = R.id.text_flex;
      FlexItemWidget textFlex = ViewBindings.findChildViewById(rootView, id);
      if (textFlex == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActivityEditingBinding((ConstraintLayout) rootView, backBtn, backgroundFlex,
          bottomMenu, importBtn, layersBtn, main, neonFlex, nextBtn, optionsWidget, resetBtn,
          stickerView, stickersFlex, textFlex);
    }
    // id holds the last id tried, which is the one that was missing. For example, if sticker_view
    // is absent, nine lookups pass first and the message ends with the resource name of
    // R.id.sticker_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
