/*
 * Binds the color picker widget layout, whose ConstraintLayout root holds a close icon and a
 * CustomColorPickerView. The inflate overloads create the view tree and hand it to bind. bind
 * checks the close icon first and then the picker, and throws with the ID of whichever is absent.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.ui.widgets.colorWidget.colorPicker.core.CustomColorPickerView;

public final class LayoutColorPickerWidgetBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final AppCompatImageView closeIcon;
    public final CustomColorPickerView colorPicker;

    private LayoutColorPickerWidgetBinding(ConstraintLayout rootView, AppCompatImageView closeIcon, CustomColorPickerView colorPicker) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.colorPicker = colorPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutColorPickerWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * viewGroup supplies layout params during inflation; with attachToRoot true it must also be
     * non-null, since the view is added to it by hand.
     */
    public static LayoutColorPickerWidgetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_color_picker_widget, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutColorPickerWidgetBinding bind(View rootView) {
        // Holds the ID under test so the error message can name it.
        int resourceId = R.id.closeIcon;
        AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
        if (closeIcon != null) {
            resourceId = R.id.colorPicker;
            CustomColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, R.id.colorPicker);
            if (colorPicker != null) {
                // The cast assumes the layout root is a ConstraintLayout; binding any other root
                // view fails with a ClassCastException.
                return new LayoutColorPickerWidgetBinding((ConstraintLayout) rootView, closeIcon, colorPicker);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
