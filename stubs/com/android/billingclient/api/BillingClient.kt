package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.design.space.sublimation.stubs.PlayStore

/**
 * Stand-in for Google Play Billing's BillingClient. It talks to [PlayStore] instead of Google Play:
 * products come from a small catalogue file, there are no purchases, and every purchase flow ends
 * unpaid (user cancelled) unless test code has set [PlayStore.paid]. Listeners are called on the
 * main thread.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    private val main = Handler(Looper.getMainLooper())

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) {
        val records = PlayStore.purchases(productType).map { PurchaseHistoryRecord(it) }
        main.post { listener.onPurchaseHistoryResponse(BillingResult(BillingResponseCode.OK), records) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val result = PlayStore.acknowledge(params.purchaseToken)
        main.post { listener.onAcknowledgePurchaseResponse(result) }
    }

    /** Opens the (stand-in) purchase sheet; its outcome reaches the [PurchasesUpdatedListener]. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = params.productDetailsParamsList.first().productDetails
        val purchase = PlayStore.purchase(product, activity.packageName)
        main.post {
            if (purchase != null) {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build() = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

/** Stand-in for Google Play Billing's BillingResult. */
class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

/** Stand-in for Google Play Billing's BillingClientStateListener. */
interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

/** Stand-in for Google Play Billing's PurchasesUpdatedListener. */
fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

/** Stand-in for Google Play Billing's PurchaseHistoryResponseListener. */
fun interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?)
}

/** Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener. */
fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
