/*
 * Binds the close-app dialog layout: a RelativeLayout root with a NativeAdTemplateView, TextViews
 * enhTx and plzGiveUsMinuteTv, and TextViews named cancelBtn, rateBtn and yesBtn. bind checks all
 * six children in a fixed order (adView, cancelBtn, enhTx, plzGiveUsMinuteTv, rateBtn, yesBtn) and
 * builds the binding only when every one is found. The first missing view stops the chain, and the
 * exception names its ID, which is kept in resourceId.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;
import com.design.space.sublimation.helpers.NativeAdTemplateView;

public final class LayoutDialogCloseAppBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final NativeAdTemplateView adView;
    public final TextView cancelBtn;
    public final TextView enhTx;
    public final TextView plzGiveUsMinuteTv;
    public final TextView rateBtn;
    public final TextView yesBtn;


    private LayoutDialogCloseAppBinding(RelativeLayout rootView, NativeAdTemplateView adView, TextView cancelBtn, TextView enhTx, TextView plzGiveUsMinuteTv, TextView rateBtn, TextView yesBtn) {
        this.rootView = rootView;
        this.adView = adView;
        this.cancelBtn = cancelBtn;
        this.enhTx = enhTx;
        this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
        this.rateBtn = rateBtn;
        this.yesBtn = yesBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutDialogCloseAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent supplies layout params during inflation; the view joins viewGroup through addView
     * when attachToRoot is true, which requires viewGroup to be non-null.
     */
    public static LayoutDialogCloseAppBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.layout_dialog_close_app, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static LayoutDialogCloseAppBinding bind(View rootView) {
        // Each nested check moves resourceId to the next ID before its lookup; if adView through
        // plzGiveUsMinuteTv are found but rateBtn is not, the chain ends with resourceId at
        // R.id.rateBtn and the message names it.
        int resourceId = R.id.adView;
        NativeAdTemplateView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            resourceId = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
            if (cancelBtn != null) {
                resourceId = R.id.enhTx;
                TextView enhTx = ViewBindings.findChildViewById(rootView, R.id.enhTx);
                if (enhTx != null) {
                    resourceId = R.id.plzGiveUsMinuteTv;
                    TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, R.id.plzGiveUsMinuteTv);
                    if (plzGiveUsMinuteTv != null) {
                        resourceId = R.id.rateBtn;
                        TextView rateBtn = ViewBindings.findChildViewById(rootView, R.id.rateBtn);
                        if (rateBtn != null) {
                            resourceId = R.id.yesBtn;
                            TextView yesBtn = ViewBindings.findChildViewById(rootView, R.id.yesBtn);
                            if (yesBtn != null) {
                                // Reached only when all six lookups returned non-null, so every
                                // public field of the binding is non-null.
                                return new LayoutDialogCloseAppBinding((RelativeLayout) rootView, adView, cancelBtn, enhTx, plzGiveUsMinuteTv, rateBtn, yesBtn);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(resourceId)));
    }
}
