package com.design.space.sublimation.helpers

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.design.space.sublimation.R

/**
 * With two or more phases this returns the second one, otherwise the first; an empty list throws
 * IndexOutOfBoundsException.
 */
fun ProductDetails.PricingPhases.getPricingPhase() : ProductDetails.PricingPhase {
    return if (this.pricingPhaseList.size > 1) {
        this.pricingPhaseList[1]
    } else {
        this.pricingPhaseList[0]
    }
}

/**
 * Uses the same size test as getPricingPhase.
 */
fun ProductDetails.PricingPhases.getContinueButtonTitle(context: Context) : String {
    return if (this.pricingPhaseList.size > 1) {
        context.resources.getString(R.string.try_3_days_trial_free)
    } else {
        context.resources.getString(R.string.subscribe)
    }
}
