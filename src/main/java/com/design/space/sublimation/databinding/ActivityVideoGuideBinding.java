/*
 * Binds the activity_video_guide layout, which has a header holding a back button and a title, a
 * CircularProgressIndicator, and a WebView, all under a ConstraintLayout root. inflate builds the
 * tree and bind checks each required child by id, storing them in final fields for the screen to
 * drive. The WebView and progress indicator are exposed separately so the screen can show and hide
 * loading state around page loads. bind throws if any child is missing, so a built binding has
 * every field set.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityVideoGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView backBtn;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final AppCompatTextView headingTitle;

    /**
     * The id name indicator is also used in the tabbed category layout but holds a different view
     * type there, so each binding class is tied to its own layout.
     */
    @NonNull
    public final CircularProgressIndicator indicator;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final WebView web;

    private ActivityVideoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backBtn,
            @NonNull RelativeLayout header, @NonNull AppCompatTextView headingTitle,
            @NonNull CircularProgressIndicator indicator, @NonNull ConstraintLayout main,
            @NonNull WebView web) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.header = header;
        this.headingTitle = headingTitle;
        this.indicator = indicator;
        this.main = main;
        this.web = web;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent's LayoutParams type be used for
        // the root's layout attributes without adding it yet.
        View root = inflater.inflate(R.layout.activity_video_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each check writes id first and then breaks on null, so the code after the block learns
        // which view was missing from id alone.
        missingId: {
            id = R.id.backBtn;
            CardView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headingTitle;
            AppCompatTextView headingTitle = ViewBindings.findChildViewById(rootView, id);
            if (headingTitle == null) {
                break missingId;
            }

            id = R.id.indicator;
            // If a view with this id exists but is not a CircularProgressIndicator, the generic
            // lookup fails with ClassCastException rather than being reported as missing.
            CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // main is the cast root, so the root tag in activity_video_guide must be a
            // ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Constructed only after all five lookups succeed, so none of the fields is null.
            return new ActivityVideoGuideBinding((ConstraintLayout) rootView, backBtn, header,
                    headingTitle, indicator, main, web);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
