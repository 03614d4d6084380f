/*
 * Binds the activity_font_details layout, whose root is a RelativeLayout, to typed fields for its
 * required views. The inflate overloads inflate the layout unattached, add it to a parent only on
 * request, and delegate to bind. bind looks up twelve ids below the root in a fixed order, uses
 * the root itself as main, and throws on the first missing view. Otherwise it builds the binding
 * through the private constructor. The object holds only the view references it was given.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.design.space.sublimation.R;
import com.design.space.sublimation.helpers.StrokedTextView;
import com.design.space.sublimation.ui.widgets.colorWidget.ColorWidget;

public final class ActivityFontDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView backBtn;

  @NonNull
  public final ColorWidget colorPickerWidget;

  @NonNull
  public final SegmentedButtonGroup cutOrDrawOptionParentGroup;

  @NonNull
  public final TextView fontNameDetail;

  @NonNull
  public final SegmentedButtonGroup fontStyleParentGroup;

  @NonNull
  public final RelativeLayout fontsMonogramsFontsHeadingParentLayout;

  @NonNull
  public final RelativeLayout headingLayout;

  /**
   * Same object as rootView and as the value of getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView saveFontCardBtn;

  @NonNull
  public final StrokedTextView selectedFont;

  @NonNull
  public final RelativeLayout selectedFontParent;

  @NonNull
  public final CardView shareFontCardBtn;

  @NonNull
  public final AppCompatSeekBar sizeSeekbar;

  /**
   * Called only from bind after every lookup has succeeded, so each assigned field is non-null.
   */
  private ActivityFontDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CardView backBtn,
      @NonNull ColorWidget colorPickerWidget,
      @NonNull SegmentedButtonGroup cutOrDrawOptionParentGroup, @NonNull TextView fontNameDetail,
      @NonNull SegmentedButtonGroup fontStyleParentGroup,
      @NonNull RelativeLayout fontsMonogramsFontsHeadingParentLayout,
      @NonNull RelativeLayout headingLayout, @NonNull RelativeLayout main,
      @NonNull CardView saveFontCardBtn, @NonNull StrokedTextView selectedFont,
      @NonNull RelativeLayout selectedFontParent, @NonNull CardView shareFontCardBtn,
      @NonNull AppCompatSeekBar sizeSeekbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.colorPickerWidget = colorPickerWidget;
    this.cutOrDrawOptionParentGroup = cutOrDrawOptionParentGroup;
    this.fontNameDetail = fontNameDetail;
    this.fontStyleParentGroup = fontStyleParentGroup;
    this.fontsMonogramsFontsHeadingParentLayout = fontsMonogramsFontsHeadingParentLayout;
    this.headingLayout = headingLayout;
    this.main = main;
    this.saveFontCardBtn = saveFontCardBtn;
    this.selectedFont = selectedFont;
    this.selectedFontParent = selectedFontParent;
    this.shareFontCardBtn = shareFontCardBtn;
    this.sizeSeekbar = sizeSeekbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. Attachment is done
    // separately under the flag, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_font_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing required view throws after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFontDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backBtn;
      CardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.colorPickerWidget;
      ColorWidget colorPickerWidget = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerWidget == null) {
        break missingId;
      }

      id = R.id.cutOrDrawOptionParentGroup;
      // The view under this id must be a SegmentedButtonGroup from the segmented button library. A
      // view of another class fails with ClassCastException at this assignment, while an absent id
      // yields null and breaks out.
      SegmentedButtonGroup cutOrDrawOptionParentGroup = ViewBindings.findChildViewById(rootView, id);
      if (cutOrDrawOptionParentGroup == null) {
        break missingId;
      }

      id = R.id.fontNameDetail;
      TextView fontNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (fontNameDetail == null) {
        break missingId;
      }

      id = R.id.fontStyleParentGroup;
      SegmentedButtonGroup fontStyleParentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleParentGroup == null) {
        break missingId;
      }

      id = R.id.fontsMonogramsFontsHeadingParentLayout;
      RelativeLayout fontsMonogramsFontsHeadingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontsMonogramsFontsHeadingParentLayout == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      // The root is taken as main after seven lookups. A root that is not a RelativeLayout fails
      // here with ClassCastException only if those seven views were found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.saveFontCardBtn;
      CardView saveFontCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveFontCardBtn == null) {
        break missingId;
      }

      id = R.id.selectedFont;
      StrokedTextView selectedFont = ViewBindings.findChildViewById(rootView, id);
      if (selectedFont == null) {
        break missingId;
      }

      id = R.id.selectedFontParent;
      RelativeLayout selectedFontParent = ViewBindings.findChildViewById(rootView, id);
      if (selectedFontParent == null) {
        break missingId;
      }

      id = R.id.shareFontCardBtn;
      CardView shareFontCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFontCardBtn == null) {
        break missingId;
      }

      id = R.id.sizeSeekbar;
      AppCompatSeekBar sizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekbar == null) {
        break missingId;
      }

      // Reached only after all twelve ids resolved to views.
      return new ActivityFontDetailsBinding((RelativeLayout) rootView, backBtn, colorPickerWidget,
          cutOrDrawOptionParentGroup, fontNameDetail, fontStyleParentGroup,
          fontsMonogramsFontsHeadingParentLayout, headingLayout, main, saveFontCardBtn,
          selectedFont, selectedFontParent, shareFontCardBtn, sizeSeekbar);
    }
    // id was set just before the lookup that failed, so it names the first missing view. If only
    // sizeSeekbar is absent, eleven lookups pass and the message ends with the resource name of
    // R.id.sizeSeekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
