/*
 * Turns the activity_premium layout into typed view references rooted at a NestedScrollView.
 * inflate builds the tree from the layout resource and hands the root to bind. bind looks up every
 * required child by ID in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that ID's resource name. A successful bind returns a holder whose
 * final public fields and getRoot give callers direct access to the views without further lookups.
 */
package com.design.space.sublimation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.design.space.sublimation.R;

public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Same object as main, since both come from the one rootView passed to bind; getRoot returns
     * it so callers can place the whole tree as a single view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Declared as plain View, so bind accepts any view class under the animationIv ID, and callers
     * must cast if they need something more specific.
     */
    @NonNull
    public final View animationIv;

    /**
     * buyPremiumBtn and buyPremiumBtnReal are separate views with separate IDs, a RelativeLayout
     * and an AppCompatButton, and bind fails unless both are present.
     */
    @NonNull
    public final RelativeLayout buyPremiumBtn;

    @NonNull
    public final AppCompatButton buyPremiumBtnReal;

    @NonNull
    public final AppCompatImageView check1;

    @NonNull
    public final AppCompatImageView check2;

    @NonNull
    public final AppCompatImageView check3;

    @NonNull
    public final AppCompatImageView check4;

    @NonNull
    public final AppCompatImageView check5;

    @NonNull
    public final AppCompatTextView continueLimitedTxt;

    @NonNull
    public final AppCompatImageView ic1;

    @NonNull
    public final AppCompatImageView ic2;

    @NonNull
    public final AppCompatImageView ic3;

    @NonNull
    public final AppCompatImageView ic4;

    @NonNull
    public final AppCompatImageView ic5;

    @NonNull
    public final AppCompatImageView icCloseBtn;

    @NonNull
    public final AppCompatTextView lifeTimePackageDetailText;

    @NonNull
    public final AppCompatTextView lifeTimePackageText;

    @NonNull
    public final NestedScrollView main;

    @NonNull
    public final AppCompatTextView orText;

    @NonNull
    public final LinearLayout premiumContentLayout;

    @NonNull
    public final LinearLayout premiumDataLayout;

    @NonNull
    public final AppCompatTextView privacyPolicyTxt;

    @NonNull
    public final ImageView sliderView;

    @NonNull
    public final AppCompatTextView termsConditionsTxt;

    /**
     * Receives views that bind has already checked; keeping the constructor private means no
     * binding can be built with a null looked-up child.
     */
    private ActivityPremiumBinding(@NonNull NestedScrollView rootView, @NonNull View animationIv,
            @NonNull RelativeLayout buyPremiumBtn, @NonNull AppCompatButton buyPremiumBtnReal,
            @NonNull AppCompatImageView check1, @NonNull AppCompatImageView check2,
            @NonNull AppCompatImageView check3, @NonNull AppCompatImageView check4,
            @NonNull AppCompatImageView check5, @NonNull AppCompatTextView continueLimitedTxt,
            @NonNull AppCompatImageView ic1, @NonNull AppCompatImageView ic2,
            @NonNull AppCompatImageView ic3, @NonNull AppCompatImageView ic4,
            @NonNull AppCompatImageView ic5, @NonNull AppCompatImageView icCloseBtn,
            @NonNull AppCompatTextView lifeTimePackageDetailText,
            @NonNull AppCompatTextView lifeTimePackageText, @NonNull NestedScrollView main,
            @NonNull AppCompatTextView orText, @NonNull LinearLayout premiumContentLayout,
            @NonNull LinearLayout premiumDataLayout, @NonNull AppCompatTextView privacyPolicyTxt,
            @NonNull ImageView sliderView, @NonNull AppCompatTextView termsConditionsTxt) {
        this.rootView = rootView;
        this.animationIv = animationIv;
        this.buyPremiumBtn = buyPremiumBtn;
        this.buyPremiumBtnReal = buyPremiumBtnReal;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.check4 = check4;
        this.check5 = check5;
        this.continueLimitedTxt = continueLimitedTxt;
        this.ic1 = ic1;
        this.ic2 = ic2;
        this.ic3 = ic3;
        this.ic4 = ic4;
        this.ic5 = ic5;
        this.icCloseBtn = icCloseBtn;
        this.lifeTimePackageDetailText = lifeTimePackageDetailText;
        this.lifeTimePackageText = lifeTimePackageText;
        this.main = main;
        this.orText = orText;
        this.premiumContentLayout = premiumContentLayout;
        this.premiumDataLayout = premiumDataLayout;
        this.privacyPolicyTxt = privacyPolicyTxt;
        this.sliderView = sliderView;
        this.termsConditionsTxt = termsConditionsTxt;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers without a container: the root gets no parent layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself rather than parent.
        // The explicit addView afterwards does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the field names, and that order decides which
            // ID is reported when several are absent. If both check2 and orText are missing,
            // check2 is tried first and is the one named in the exception.
            id = R.id.animationIv;
            View animationIv = ViewBindings.findChildViewById(rootView, id);
            if (animationIv == null) {
                break missingId;
            }

            id = R.id.buyPremiumBtn;
            // findChildViewById's result type is inferred from the assignment. A view of an
            // unexpected class under an expected ID therefore fails here with ClassCastException
            // rather than with the missing-view message.
            RelativeLayout buyPremiumBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyPremiumBtn == null) {
                break missingId;
            }

            id = R.id.buyPremiumBtnReal;
            AppCompatButton buyPremiumBtnReal = ViewBindings.findChildViewById(rootView, id);
            if (buyPremiumBtnReal == null) {
                break missingId;
            }

            id = R.id.check1;
            AppCompatImageView check1 = ViewBindings.findChildViewById(rootView, id);
            if (check1 == null) {
                break missingId;
            }

            id = R.id.check2;
            AppCompatImageView check2 = ViewBindings.findChildViewById(rootView, id);
            if (check2 == null) {
                break missingId;
            }

            id = R.id.check3;
            AppCompatImageView check3 = ViewBindings.findChildViewById(rootView, id);
            if (check3 == null) {
                break missingId;
            }

            id = R.id.check4;
            AppCompatImageView check4 = ViewBindings.findChildViewById(rootView, id);
            if (check4 == null) {
                break missingId;
            }

            id = R.id.check5;
            AppCompatImageView check5 = ViewBindings.findChildViewById(rootView, id);
            if (check5 == null) {
                break missingId;
            }

            id = R.id.continueLimitedTxt;
            AppCompatTextView continueLimitedTxt = ViewBindings.findChildViewById(rootView, id);
            if (continueLimitedTxt == null) {
                break missingId;
            }

            id = R.id.ic1;
            AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
            if (ic1 == null) {
                break missingId;
            }

            id = R.id.ic2;
            AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
            if (ic2 == null) {
                break missingId;
            }

            id = R.id.ic3;
            AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
            if (ic3 == null) {
                break missingId;
            }

            id = R.id.ic4;
            AppCompatImageView ic4 = ViewBindings.findChildViewById(rootView, id);
            if (ic4 == null) {
                break missingId;
            }

            id = R.id.ic5;
            AppCompatImageView ic5 = ViewBindings.findChildViewById(rootView, id);
            if (ic5 == null) {
                break missingId;
            }

            // The resource ID is ic_close_btn while the field is icCloseBtn, so a missing close
            // view is reported under the snake_case resource name, not the field name.
            id = R.id.ic_close_btn;
            AppCompatImageView icCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (icCloseBtn == null) {
                break missingId;
            }

            id = R.id.lifeTimePackageDetailText;
            AppCompatTextView lifeTimePackageDetailText = ViewBindings.findChildViewById(rootView, id);
            if (lifeTimePackageDetailText == null) {
                break missingId;
            }

            id = R.id.lifeTimePackageText;
            AppCompatTextView lifeTimePackageText = ViewBindings.findChildViewById(rootView, id);
            if (lifeTimePackageText == null) {
                break missingId;
            }

            // main needs no lookup because it is the root; the cast also serves as the only check
            // that the inflated root is a NestedScrollView.
            NestedScrollView main = (NestedScrollView) rootView;

            id = R.id.orText;
            AppCompatTextView orText = ViewBindings.findChildViewById(rootView, id);
            if (orText == null) {
                break missingId;
            }

            id = R.id.premiumContentLayout;
            LinearLayout premiumContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumContentLayout == null) {
                break missingId;
            }

            id = R.id.premiumDataLayout;
            LinearLayout premiumDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (premiumDataLayout == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTxt;
            AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTxt == null) {
                break missingId;
            }

            id = R.id.sliderView;
            ImageView sliderView = ViewBindings.findChildViewById(rootView, id);
            if (sliderView == null) {
                break missingId;
            }

            id = R.id.termsConditionsTxt;
            AppCompatTextView termsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionsTxt == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so rootView and main end up as the
            // same NestedScrollView instance.
            return new ActivityPremiumBinding((NestedScrollView) rootView, animationIv,
                    buyPremiumBtn, buyPremiumBtnReal, check1, check2, check3, check4, check5,
                    continueLimitedTxt, ic1, ic2, ic3, ic4, ic5, icCloseBtn,
                    lifeTimePackageDetailText, lifeTimePackageText, main, orText,
                    premiumContentLayout, premiumDataLayout, privacyPolicyTxt, sliderView,
                    termsConditionsTxt);
        }
        // Reached only through a break, with id still holding the failed lookup. For example, with
        // sliderView absent but every earlier view found, the message ends in a name of the form
        // package:id/sliderView, and no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
