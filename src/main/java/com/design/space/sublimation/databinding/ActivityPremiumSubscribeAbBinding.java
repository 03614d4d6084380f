/*
 * Turns the activity_premium_subscribe_ab layout into typed view references rooted at a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind searches for
 * each required child by ID, in alphabetical order of field names, and either builds the binding
 * or throws NullPointerException naming the first absent ID. The resulting final fields let
 * callers reach each bound view directly.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityPremiumSubscribeAbBinding implements ViewBinding {
    /**
     * The root ConstraintLayout, also exposed as main. bottomLayout is a different
     * ConstraintLayout, found by its own ID inside this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView acBackPremium;

    @NonNull
    public final RelativeLayout acPremiumContinueBtn;

    /**
     * Typed as plain View, so any view class carrying the animationIv ID satisfies bind, and
     * callers cast it themselves when they need more.
     */
    @NonNull
    public final View animationIv;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout freeTrialPriceParentLayout;

    @NonNull
    public final TextView freeTrialText;

    @NonNull
    public final RelativeLayout heading;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView premiumBtnText;

    /**
     * bind only locates this RecyclerView and sets no adapter or layout manager on it, so it shows
     * no items until a caller configures it.
     */
    @NonNull
    public final RecyclerView premiumFeaturesRecycler;

    @NonNull
    public final AppCompatTextView privacyPolicyTxt;

    @NonNull
    public final RelativeLayout privacyTermsLayout;

    @NonNull
    public final TextView proText;

    @NonNull
    public final RelativeLayout proTextLayout;

    @NonNull
    public final CardView restorePurchase;

    /**
     * Required like every other field: a layout without a view carrying the sdfsdf ID makes bind
     * throw.
     */
    @NonNull
    public final LinearLayout sdfsdf;

    @NonNull
    public final AppCompatTextView termsConditionsTxt;

    @NonNull
    public final CardView viewMorePackages;

    /**
     * Private so that only bind constructs instances, after every looked-up child has been found;
     * the looked-up fields are therefore never null.
     */
    private ActivityPremiumSubscribeAbBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView acBackPremium, @NonNull RelativeLayout acPremiumContinueBtn,
            @NonNull View animationIv, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout freeTrialPriceParentLayout, @NonNull TextView freeTrialText,
            @NonNull RelativeLayout heading, @NonNull ConstraintLayout main,
            @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumFeaturesRecycler,
            @NonNull AppCompatTextView privacyPolicyTxt,
            @NonNull RelativeLayout privacyTermsLayout, @NonNull TextView proText,
            @NonNull RelativeLayout proTextLayout, @NonNull CardView restorePurchase,
            @NonNull LinearLayout sdfsdf, @NonNull AppCompatTextView termsConditionsTxt,
            @NonNull CardView viewMorePackages) {
        this.rootView = rootView;
        this.acBackPremium = acBackPremium;
        this.acPremiumContinueBtn = acPremiumContinueBtn;
        this.animationIv = animationIv;
        this.bottomLayout = bottomLayout;
        this.freeTrialPriceParentLayout = freeTrialPriceParentLayout;
        this.freeTrialText = freeTrialText;
        this.heading = heading;
        this.main = main;
        this.premiumBtnText = premiumBtnText;
        this.premiumFeaturesRecycler = premiumFeaturesRecycler;
        this.privacyPolicyTxt = privacyPolicyTxt;
        this.privacyTermsLayout = privacyTermsLayout;
        this.proText = proText;
        this.proTextLayout = proTextLayout;
        this.restorePurchase = restorePurchase;
        this.sdfsdf = sdfsdf;
        this.termsConditionsTxt = termsConditionsTxt;
        this.viewMorePackages = viewMorePackages;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumSubscribeAbBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers without a container: no parent layout params, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumSubscribeAbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root rather than parent, with
        // addView doing any attaching afterwards. That step calls into parent, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_premium_subscribe_ab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumSubscribeAbBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Three IDs use snake_case resource names that differ from their camelCase fields:
            // ac_back_premium, ac_premium_continue_btn and view_more_packages. The exception
            // reports the resource name, not the field.
            id = R.id.ac_back_premium;
            ImageView acBackPremium = ViewBindings.findChildViewById(rootView, id);
            if (acBackPremium == null) {
                break missingId;
            }

            id = R.id.ac_premium_continue_btn;
            RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (acPremiumContinueBtn == null) {
                break missingId;
            }

            id = R.id.animationIv;
            View animationIv = ViewBindings.findChildViewById(rootView, id);
            if (animationIv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.freeTrialPriceParentLayout;
            LinearLayout freeTrialPriceParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialPriceParentLayout == null) {
                break missingId;
            }

            id = R.id.freeTrialText;
            TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialText == null) {
                break missingId;
            }

            id = R.id.heading;
            RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            // main is the root itself, so it cannot be missing; the cast is the only check that
            // the inflated root is a ConstraintLayout, and it throws ClassCastException otherwise.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.premiumBtnText;
            TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
            if (premiumBtnText == null) {
                break missingId;
            }

            id = R.id.premiumFeaturesRecycler;
            // The element type is inferred from the assignment. If the premiumFeaturesRecycler ID
            // belongs to a view that is not a RecyclerView, this line throws ClassCastException
            // instead of reaching the missing-view path.
            RecyclerView premiumFeaturesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (premiumFeaturesRecycler == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTxt;
            AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTxt == null) {
                break missingId;
            }

            id = R.id.privacyTermsLayout;
            RelativeLayout privacyTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyTermsLayout == null) {
                break missingId;
            }

            id = R.id.proText;
            TextView proText = ViewBindings.findChildViewById(rootView, id);
            if (proText == null) {
                break missingId;
            }

            id = R.id.proTextLayout;
            RelativeLayout proTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (proTextLayout == null) {
                break missingId;
            }

            id = R.id.restorePurchase;
            CardView restorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchase == null) {
                break missingId;
            }

            id = R.id.sdfsdf;
            LinearLayout sdfsdf = ViewBindings.findChildViewById(rootView, id);
            if (sdfsdf == null) {
                break missingId;
            }

            id = R.id.termsConditionsTxt;
            AppCompatTextView termsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionsTxt == null) {
                break missingId;
            }

            id = R.id.view_more_packages;
            CardView viewMorePackages = ViewBindings.findChildViewById(rootView, id);
            if (viewMorePackages == null) {
                break missingId;
            }

            // rootView is cast once more for the rootView field, so getRoot and main return the
            // same ConstraintLayout.
            return new ActivityPremiumSubscribeAbBinding((ConstraintLayout) rootView,
                    acBackPremium, acPremiumContinueBtn, animationIv, bottomLayout,
                    freeTrialPriceParentLayout, freeTrialText, heading, main, premiumBtnText,
                    premiumFeaturesRecycler, privacyPolicyTxt, privacyTermsLayout, proText,
                    proTextLayout, restorePurchase, sdfsdf, termsConditionsTxt, viewMorePackages);
        }
        // Reached only through a break, with id still naming the failed lookup. For example, with
        // restorePurchase absent but all earlier views present, id is R.id.restorePurchase and the
        // message ends in a name of the form package:id/restorePurchase.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
