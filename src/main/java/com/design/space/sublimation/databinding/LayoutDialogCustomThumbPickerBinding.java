/*
 * Binds the custom thumbnail picker dialog layout: a RelativeLayout root with cancelBtn and
 * continueBtn TextViews and a RecyclerView. The inflate overloads produce the view tree and pass
 * it to bind. bind requires cancelBtn, continueBtn and recycler in that order and throws naming
 * the first one it cannot find.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutDialogCustomThumbPickerBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final TextView cancelBtn;
    public final TextView continueBtn;
    public final RecyclerView recycler;

    private LayoutDialogCustomThumbPickerBinding(RelativeLayout rootView, TextView cancelBtn, TextView continueBtn, RecyclerView recycler) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.continueBtn = continueBtn;
        this.recycler = recycler;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflating with no parent and no attachment; the root is returned unattached.
     */
    public static LayoutDialogCustomThumbPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static LayoutDialogCustomThumbPickerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_dialog_custom_thumb_picker, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutDialogCustomThumbPickerBinding bind(View rootView) {
        // resourceId holds the ID of the lookup in progress; with cancelBtn and continueBtn
        // present but no recycler, the exception names R.id.recycler.
        int resourceId = R.id.cancelBtn;
        TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
        if (cancelBtn != null) {
            resourceId = R.id.continueBtn;
            TextView continueBtn = ViewBindings.findChildViewById(rootView, R.id.continueBtn);
            if (continueBtn != null) {
                resourceId = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
                if (recycler != null) {
                    // The root cast requires a RelativeLayout at the top of the layout; otherwise
                    // ClassCastException is thrown.
                    return new LayoutDialogCustomThumbPickerBinding((RelativeLayout) rootView, cancelBtn, continueBtn, recycler);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
