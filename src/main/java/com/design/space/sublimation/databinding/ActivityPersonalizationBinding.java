/*
 * Turns the activity_personalization layout into typed view references. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * finds each required child by ID, then either returns a binding holding all of them or throws
 * NullPointerException naming the first ID it could not find. The root appears both as getRoot and
 * as main.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.helpers.TagView.TagContainerLayout;

public final class ActivityPersonalizationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton continueBtn;

    @NonNull
    public final LinearLayout headingLayout;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final TagContainerLayout tagView;

    /**
     * Private so that instances come only from bind, which null-checks every looked-up child
     * first; those public fields therefore hold views whenever a binding exists.
     */
    private ActivityPersonalizationBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton continueBtn, @NonNull LinearLayout headingLayout,
            @NonNull RelativeLayout main, @NonNull TextView skipText,
            @NonNull TagContainerLayout tagView) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.headingLayout = headingLayout;
        this.main = main;
        this.skipText = skipText;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than
        // parent, while parent can still supply layout params. When attachToParent is true, parent
        // must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_personalization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalizationBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.continueBtn;
            AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.headingLayout;
            LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            // main is the root itself, so it needs no lookup and cannot be missing; the cast fails
            // with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.skipText;
            TextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            id = R.id.tagView;
            TagContainerLayout tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            return new ActivityPersonalizationBinding((RelativeLayout) rootView, continueBtn,
                    headingLayout, main, skipText, tagView);
        }
        // Reached only by a break, with id still holding the lookup that returned null. For
        // example, if headingLayout is missing, the message ends with a name of the form
        // package:id/headingLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
