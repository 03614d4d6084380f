/*
 * Binds the cover size item layout, a ConstraintLayout root with a card, an image and a name
 * label. bind looks up the three children in order and fills coverSizeBgLayout with the root
 * itself rather than searching for it. coverSizeBgLayout and getRoot() therefore return the same
 * view. Any missing child aborts the bind with its ID in the error.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutCoverSizeItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final CardView coverSizeBgCard;
    /**
     * Same object as rootView; set from the root cast in bind.
     */
    public final ConstraintLayout coverSizeBgLayout;
    public final AppCompatImageView coverSizeImg;
    public final TextView coverSizeName;


    private LayoutCoverSizeItemBinding(ConstraintLayout rootView, CardView coverSizeBgCard, ConstraintLayout coverSizeBgLayout, AppCompatImageView coverSizeImg, TextView coverSizeName) {
        this.rootView = rootView;
        this.coverSizeBgCard = coverSizeBgCard;
        this.coverSizeBgLayout = coverSizeBgLayout;
        this.coverSizeImg = coverSizeImg;
        this.coverSizeName = coverSizeName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCoverSizeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated detached and then attached by hand when attachToRoot is true, which
     * needs a non-null viewGroup.
     */
    public static LayoutCoverSizeItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_cover_size_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutCoverSizeItemBinding bind(View rootView) {
        int resourceId = R.id.coverSizeBgCard;
        CardView coverSizeBgCard = ViewBindings.findChildViewById(rootView, R.id.coverSizeBgCard);
        if (coverSizeBgCard != null) {
            // No lookup here: the background layout is the root view, which a child search would
            // not find, so it is taken from rootView directly and cannot be missing.
            ConstraintLayout coverSizeBgLayout = (ConstraintLayout) rootView;
            resourceId = R.id.coverSizeImg;
            AppCompatImageView coverSizeImg = ViewBindings.findChildViewById(rootView, R.id.coverSizeImg);
            if (coverSizeImg != null) {
                // Reached only after the card and image are found; a missing name text reports
                // R.id.coverSizeName.
                resourceId = R.id.coverSizeName;
                TextView coverSizeName = ViewBindings.findChildViewById(rootView, R.id.coverSizeName);
                if (coverSizeName != null) {
                    return new LayoutCoverSizeItemBinding((ConstraintLayout) rootView, coverSizeBgCard, coverSizeBgLayout, coverSizeImg, coverSizeName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
