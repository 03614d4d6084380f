/*
 * Binds the activity_tabbed_category layout: a back button card, a category name label, a
 * name-and-image row, a ViewPager and a ScrollingPagerIndicator, all found under a
 * ConstraintLayout root. The inflate overloads share one body and then call bind, which resolves
 * each child by id before building the immutable holder. Screens get views through these public
 * final fields instead of calling findViewById again, and getRoot supplies the view to pass to
 * setContentView.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.design.space.sublimation.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityTabbedCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView backBtn;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout nameAndImgLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTabbedCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView backBtn, @NonNull TextView categoryName,
            @NonNull ScrollingPagerIndicator indicator, @NonNull ConstraintLayout main,
            @NonNull LinearLayout nameAndImgLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.categoryName = categoryName;
        this.indicator = indicator;
        this.main = main;
        this.nameAndImgLayout = nameAndImgLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView, means bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_tabbed_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabbedCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order: backBtn, categoryName, indicator, nameAndImgLayout,
        // viewPager. If both indicator and viewPager were absent, the exception names indicator,
        // because the first failure breaks out of the block.
        missingId: {
            id = R.id.backBtn;
            CardView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.indicator;
            // findChildViewById returns whatever type the assignment expects, so a view with this
            // id that is not a ScrollingPagerIndicator fails with ClassCastException, not with the
            // missing-view message.
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // No lookup is needed because main is the root view, so both rootView and main refer
            // to the same ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.nameAndImgLayout;
            LinearLayout nameAndImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameAndImgLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityTabbedCategoryBinding((ConstraintLayout) rootView, backBtn,
                    categoryName, indicator, main, nameAndImgLayout, viewPager);
        }
        // Only reached by a break, so id holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
