/*
 * Binds the color widget layout, a RelativeLayout root with one RecyclerView child. bind needs
 * only a single lookup and reports R.id.recycler directly when it is missing.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutColorWidgetBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final RecyclerView recycler;

    private LayoutColorWidgetBinding(RelativeLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutColorWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutColorWidgetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_color_widget, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutColorWidgetBinding bind(View rootView) {
        // findChildViewById searches beneath rootView, so the root's own ID is never matched here.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler != null) {
            return new LayoutColorWidgetBinding((RelativeLayout) rootView, recycler);
        }
        // getResourceName gives the package:type/entry form of the ID, so the message shows the
        // layout's ID name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler)));
    }
}
