/*
 * Binds the dialog_add_custom_ratio layout, a LinearLayout with two EditText fields for a custom
 * height and width. inflate creates the tree and bind finds both fields by id, so a dialog can
 * read the typed numbers straight from editTextHeight and editTextWidth.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class DialogAddCustomRatioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextHeight;

    @NonNull
    public final EditText editTextWidth;

    private DialogAddCustomRatioBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextHeight, @NonNull EditText editTextWidth) {
        this.rootView = rootView;
        this.editTextHeight = editTextHeight;
        this.editTextWidth = editTextWidth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddCustomRatioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, which suits a dialog's content view, because the dialog supplies its
        // own window container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddCustomRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_custom_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddCustomRatioBinding bind(@NonNull View rootView) {
        int id;
        // Height is checked before width, so if both ids are missing the message names
        // editTextHeight.
        missingId: {
            id = R.id.editTextHeight;
            EditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
            if (editTextHeight == null) {
                break missingId;
            }

            id = R.id.editTextWidth;
            EditText editTextWidth = ViewBindings.findChildViewById(rootView, id);
            if (editTextWidth == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so changing the layout's root type requires
            // changing this class as well.
            return new DialogAddCustomRatioBinding((LinearLayout) rootView, editTextHeight,
                    editTextWidth);
        }
        // id holds the lookup that failed; getResourceName turns it into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
