/*
 * Binds the views of the clip options widget layout: a ConstraintLayout root holding a
 * RelativeLayout container, an AppCompatTextView named done and a RecyclerView. Both inflate
 * overloads end in bind. bind looks up each required child in a fixed order and builds the binding
 * only when all three are present. Otherwise it throws a NullPointerException that names the first
 * missing ID. The fields are final, so a binding keeps the views found at bind time.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutClipOptionsWidgetBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RelativeLayout container;
    public final AppCompatTextView done;
    public final RecyclerView recycler;

    private LayoutClipOptionsWidgetBinding(ConstraintLayout rootView, RelativeLayout container, AppCompatTextView done, RecyclerView recycler) {
        this.rootView = rootView;
        this.container = container;
        this.done = done;
        this.recycler = recycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is returned
     * unattached.
     */
    public static LayoutClipOptionsWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Always inflates detached and adds the view afterwards, so viewGroup must be non-null when
     * attachToRoot is true or addView throws.
     */
    public static LayoutClipOptionsWidgetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_clip_options_widget, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutClipOptionsWidgetBinding bind(View rootView) {
        // resourceId is moved to the next ID before each lookup, so the error names the view that
        // failed; a missing done view leaves it at R.id.done.
        int resourceId = R.id.container;
        RelativeLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            resourceId = R.id.done;
            AppCompatTextView done = ViewBindings.findChildViewById(rootView, R.id.done);
            if (done != null) {
                resourceId = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
                if (recycler != null) {
                    return new LayoutClipOptionsWidgetBinding((ConstraintLayout) rootView, container, done, recycler);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
