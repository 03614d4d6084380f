/*
 * Binds the cover category item layout: a ConstraintLayout root with a category name TextView and
 * a nested RecyclerView of cover models. Both inflate overloads go through bind. bind verifies the
 * name text first and the recycler second, and throws naming whichever is missing first.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutCoverCategoryItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView coverCategoryNameText;
    public final RecyclerView coverModelsRecycler;

    private LayoutCoverCategoryItemBinding(ConstraintLayout rootView, TextView coverCategoryNameText, RecyclerView coverModelsRecycler) {
        this.rootView = rootView;
        this.coverCategoryNameText = coverCategoryNameText;
        this.coverModelsRecycler = coverModelsRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCoverCategoryItemBinding inflate(LayoutInflater inflater) {
        // Passes a null parent without a cast; only one inflate overload takes three arguments, so
        // the call resolves the same as the cast form used in the other bindings.
        return inflate(inflater, null, false);
    }

    public static LayoutCoverCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_cover_category_item, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutCoverCategoryItemBinding bind(View rootView) {
        // Starts at the name text's ID and moves to the recycler's ID once the first lookup
        // succeeds; a missing recycler therefore reports coverModelsRecycler, not the name text.
        int resourceId = R.id.coverCategoryNameText;
        TextView coverCategoryNameText = ViewBindings.findChildViewById(rootView, R.id.coverCategoryNameText);
        if (coverCategoryNameText != null) {
            resourceId = R.id.coverModelsRecycler;
            RecyclerView coverModelsRecycler = ViewBindings.findChildViewById(rootView, R.id.coverModelsRecycler);
            if (coverModelsRecycler != null) {
                return new LayoutCoverCategoryItemBinding((ConstraintLayout) rootView, coverCategoryNameText, coverModelsRecycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
