/*
 * Binds the custom template row layout, a ConstraintLayout root containing a single
 * ShapeableImageView thumbnail. bind needs one lookup, so the error path reports R.id.thumbImage
 * directly instead of tracking a changing resourceId.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCustomTemplateRowBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    /**
     * Found by ID below the root; never null once the binding exists.
     */
    public final ShapeableImageView thumbImage;

    private LayoutCustomTemplateRowBinding(ConstraintLayout rootView, ShapeableImageView thumbImage) {
        this.rootView = rootView;
        this.thumbImage = thumbImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomTemplateRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater never attaches the view; attaching is done with addView afterwards, so
     * viewGroup must be non-null when attachToRoot is true.
     */
    public static LayoutCustomTemplateRowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_custom_template_row, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutCustomTemplateRowBinding bind(View rootView) {
        ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
        if (thumbImage != null) {
            // The cast assumes the layout's root is a ConstraintLayout; another root type throws
            // ClassCastException before the binding is built.
            return new LayoutCustomTemplateRowBinding((ConstraintLayout) rootView, thumbImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thumbImage)));
    }
}
