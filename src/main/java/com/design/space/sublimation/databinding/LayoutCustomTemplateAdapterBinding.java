/*
 * Binds the custom template adapter layout: a ConstraintLayout root holding a MaterialCardView, a
 * name TextView and an image. bind resolves the card, the name and the image in that order,
 * stopping at the first absent one and throwing with its resource name. coverSizeBgLayout is not
 * searched for; it is the root view itself, so it always equals getRoot().
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCustomTemplateAdapterBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final MaterialCardView coverSizeBgCard;
    /**
     * Alias of rootView rather than a separate child.
     */
    public final ConstraintLayout coverSizeBgLayout;
    public final TextView coverSizeName;
    public final AppCompatImageView image;


    private LayoutCustomTemplateAdapterBinding(ConstraintLayout rootView, MaterialCardView coverSizeBgCard, ConstraintLayout coverSizeBgLayout, TextView coverSizeName, AppCompatImageView image) {
        this.rootView = rootView;
        this.coverSizeBgCard = coverSizeBgCard;
        this.coverSizeBgLayout = coverSizeBgLayout;
        this.coverSizeName = coverSizeName;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params are not generated from any container.
     */
    public static LayoutCustomTemplateAdapterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutCustomTemplateAdapterBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_custom_template_adapter, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutCustomTemplateAdapterBinding bind(View rootView) {
        // Tracks the ID being looked up; for example, if the card and name are found but the image
        // is not, the message names R.id.image.
        int resourceId = R.id.coverSizeBgCard;
        MaterialCardView coverSizeBgCard = ViewBindings.findChildViewById(rootView, R.id.coverSizeBgCard);
        if (coverSizeBgCard != null) {
            // Taken from the root cast, so this field cannot trigger the missing-view error and
            // needs no resourceId update.
            ConstraintLayout coverSizeBgLayout = (ConstraintLayout) rootView;
            resourceId = R.id.coverSizeName;
            TextView coverSizeName = ViewBindings.findChildViewById(rootView, R.id.coverSizeName);
            if (coverSizeName != null) {
                resourceId = R.id.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    return new LayoutCustomTemplateAdapterBinding((ConstraintLayout) rootView, coverSizeBgCard, coverSizeBgLayout, coverSizeName, image);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
