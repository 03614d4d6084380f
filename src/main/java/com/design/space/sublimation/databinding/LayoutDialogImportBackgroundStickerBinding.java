/*
 * Binds the import dialog layout, a LinearLayout root with two AppCompatTextView children,
 * importBackground and importImage. bind finds importBackground first and importImage second. It
 * builds the binding only when both exist and otherwise throws a NullPointerException that names
 * the first absent ID.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class LayoutDialogImportBackgroundStickerBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppCompatTextView importBackground;
    public final AppCompatTextView importImage;


    private LayoutDialogImportBackgroundStickerBinding(LinearLayout rootView, AppCompatTextView importBackground, AppCompatTextView importImage) {
        this.rootView = rootView;
        this.importBackground = importBackground;
        this.importImage = importImage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDialogImportBackgroundStickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates detached, then adds the view to viewGroup by hand when attachToRoot is true;
     * viewGroup must be non-null in that case.
     */
    public static LayoutDialogImportBackgroundStickerBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_dialog_import_background_sticker, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutDialogImportBackgroundStickerBinding bind(View rootView) {
        // Set before each lookup so the error names the view that failed; if only importImage is
        // missing, the message names R.id.importImage.
        int resourceId = R.id.importBackground;
        AppCompatTextView importBackground = ViewBindings.findChildViewById(rootView, R.id.importBackground);
        if (importBackground != null) {
            resourceId = R.id.importImage;
            AppCompatTextView importImage = ViewBindings.findChildViewById(rootView, R.id.importImage);
            if (importImage != null) {
                return new LayoutDialogImportBackgroundStickerBinding((LinearLayout) rootView, importBackground, importImage);
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
