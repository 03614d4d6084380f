/*
 * Gives typed access to the views of the activity_svg layout: inflate builds the view tree, bind
 * finds the container and image children by id, and getRoot returns the root ConstraintLayout.
 * Both inflate forms end in bind, so a layout missing a required id fails right away with a
 * NullPointerException that names the id.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivitySvgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout main;

    private ActivitySvgBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout container, @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySvgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySvgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is passed, so the parent only supplies layout
        // params for the root; the view is added to the parent below only if the caller asked for
        // it.
        View root = inflater.inflate(R.layout.activity_svg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySvgBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first id that was not
        // found, and later ids are not checked.
        missingId: {
            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // main is the root itself, cast rather than looked up, so the layout's root must be a
            // ConstraintLayout or this throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            return new ActivitySvgBinding((ConstraintLayout) rootView, container, image, main);
        }
        // getResourceName turns the int id back into its package-qualified name, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
