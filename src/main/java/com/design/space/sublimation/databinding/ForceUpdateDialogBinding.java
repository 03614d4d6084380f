/*
 * Binds force_update_dialog, a RelativeLayout with three TextViews: enhTx, and two action labels
 * for updating now or later. inflate builds the tree and bind finds the three labels by id, so the
 * dialog code can set their text and click handlers through the final fields. bind stops at the
 * first missing id and throws, so a returned binding never holds a null view.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ForceUpdateDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView enhTx;

    @NonNull
    public final TextView notNowUpdateDialog;

    @NonNull
    public final TextView updateUpdateDialog;

    private ForceUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView enhTx,
            @NonNull TextView notNowUpdateDialog, @NonNull TextView updateUpdateDialog) {
        this.rootView = rootView;
        this.enhTx = enhTx;
        this.notNowUpdateDialog = notNowUpdateDialog;
        this.updateUpdateDialog = updateUpdateDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container; a
        // dialog usually sets its own window size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so bind gets the RelativeLayout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.force_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForceUpdateDialogBinding bind(@NonNull View rootView) {
        int id;
        // The checks run enhTx, then notNowUpdateDialog, then updateUpdateDialog; the first null
        // ends the block with id set to that view's id.
        missingId: {
            id = R.id.enhTx;
            TextView enhTx = ViewBindings.findChildViewById(rootView, id);
            if (enhTx == null) {
                break missingId;
            }

            id = R.id.notNowUpdateDialog;
            TextView notNowUpdateDialog = ViewBindings.findChildViewById(rootView, id);
            if (notNowUpdateDialog == null) {
                break missingId;
            }

            id = R.id.updateUpdateDialog;
            TextView updateUpdateDialog = ViewBindings.findChildViewById(rootView, id);
            if (updateUpdateDialog == null) {
                break missingId;
            }

            // The root cast requires force_update_dialog's top element to be a RelativeLayout.
            return new ForceUpdateDialogBinding((RelativeLayout) rootView, enhTx,
                    notNowUpdateDialog, updateUpdateDialog);
        }
        // The resource name makes the message show which id in the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
