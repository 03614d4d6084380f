package com.android.billingclient.api

/** Stand-in for Google Play Billing's Purchase: one purchase held by [com.design.space.sublimation.stubs.PlayStore]. */
class Purchase internal constructor(
    internal val productType: String,
    val packageName: String,
    val purchaseToken: String
) {
    val purchaseState: Int get() = PurchaseState.PURCHASED

    var isAcknowledged: Boolean = false
        internal set

    object PurchaseState {
        const val PURCHASED = 1
    }
}

/** Stand-in for Google Play Billing's PurchaseHistoryRecord: the record of a purchase made. */
class PurchaseHistoryRecord internal constructor(internal val purchase: Purchase)

/** Stand-in for Google Play Billing's SkuDetails (the older product type); none is made here. */
class SkuDetails private constructor()
