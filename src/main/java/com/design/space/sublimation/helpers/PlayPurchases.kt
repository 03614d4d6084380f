/*
 * Wraps Google Play Billing for subscriptions and one-time products: it loads product details for
 * a paywall, launches purchases, acknowledges purchases it finds, and works out whether the user
 * is premium. Every public entry point except purchasePackageNow builds a fresh BillingClient into
 * the shared mBillingClient field, wired to the same purchasesUpdatedListener, so
 * purchasePackageNow launches its flow on whichever client was built last. The premium result is
 * kept in Constants.isPremiumUser and mirrored into the Room preference table. Callers get results
 * either on the main thread or straight from billing callbacks. The two extension functions pick
 * the price phase and the button label shown for a subscription offer.
 */
package com.design.space.sublimation.helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.design.space.sublimation.R
import com.design.space.sublimation.data.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Picks the phase to show as the price: with two or more phases it takes the second one, as when a
 * trial phase comes before the recurring price, otherwise the only phase. With phases [free trial,
 * 4.99 per month] it returns the 4.99 phase; an empty list makes index 0 throw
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
 * Uses the same size test as getPricingPhase, so a multi-phase offer gets the trial string and a
 * single-phase offer gets the plain subscribe string. Both strings come from the given context's
 * resources, so they follow that context's locale.
 */
fun ProductDetails.PricingPhases.getContinueButtonTitle(context: Context) : String {
    return if (this.pricingPhaseList.size > 1) {
        context.resources.getString(R.string.try_3_days_trial_free)
    } else {
        context.resources.getString(R.string.subscribe)
    }
}

class PlayPurchases {

    /**
     * Callback for the purchase most recently launched by purchasePackageNow. It is replaced on
     * each launch and stays set afterwards, so later purchase updates on the same client still
     * reach it.
     */
    private var purchaseListener: ((success: Boolean, message: String) -> Unit)? = null
    /**
     * Keeps the success callback to one call per launched purchase, since Play can deliver more
     * than one update for the same flow; purchasePackageNow resets it to false.
     */
    private var isPurchaseListenerInvoked = false
    /**
     * Rebuilt by restorePurchase, getCurrentPremiumStatus and initializeClass; purchasePackageNow
     * checks isInitialized before using it.
     */
    lateinit var mBillingClient: BillingClient

    /**
     * Receives the results of launchBillingFlow, plus any other purchase updates that Play pushes
     * to whichever client this listener is attached to.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            val billingResponseCode = billingResult.responseCode
            // Success needs both an OK code and a non-null list; an OK code with a null list falls
            // through to the generic error branch below.
            if (billingResponseCode == BillingClient.BillingResponseCode.OK && list != null) {
                purchaseListener?.let { listener ->
                    if (!isPurchaseListenerInvoked) {
                        // Success is reported as soon as the response is OK; the state of each
                        // purchase is only checked in the loop below.
                        listener.invoke(true, "Purchase Successful")
                        isPurchaseListenerInvoked = true
                        // Analytics gets the package name of the first purchase in the update,
                        // logged once together with the success callback.
                        list.firstOrNull()?.let {
                            AnalyticsManager.shared.purchaseSuccessful(it.packageName)
                        }
                    }
                }
                // Only PURCHASED items are acknowledged here; pending ones are left for a later
                // update or for the acknowledgement passes in getCurrentPremiumStatus and
                // initializeClass.
                list.forEach { purchase ->
                    System.out.print(purchase.purchaseState)
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            Log.v("purchaseAckk__", "Not Acknowledge")
                            val ackPurchase = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            // The callback form of acknowledgePurchase is used because this
                            // listener is not a coroutine; its result is only logged.
                            mBillingClient.acknowledgePurchase(ackPurchase) { billingResult ->
                                val billingResponseCode1 = billingResult.responseCode
                                val billingDebugMessage = billingResult.debugMessage
                                Log.v("purchaseAckk__", "Finally Acknowledge")
                                Log.v("TAG_INAPP", "response code: $billingResponseCode1")
                                Log.v("TAG_INAPP", "debugMessage : $billingDebugMessage")
                            }
                        } else {
                            Log.v("purchaseAckk__", "Already Acknowledge")
                        }
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Cancel and error results skip the one-shot flag, so they are passed on every
                // time they arrive.
                purchaseListener?.invoke(
                    false,
                    "User Canceled"
                )
            } else {
                purchaseListener?.invoke(false, "Error in purchasing")
            }
        }

    /**
     * Restore path: builds a new client and connects. On a successful setup it queries purchase
     * history, while a disconnect or a non-OK setup reports false.
     */
    fun restorePurchase(
        context: Context,
        listener: (success: Boolean) -> Unit
    ) {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()

        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                listener.invoke(false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryAndHandlePurchases(context, listener)
                } else {
                    listener.invoke(false)
                }
            }
        })
    }

    private fun queryAndHandlePurchases(
        context: Context,
        listener: (success: Boolean) -> Unit
    ) {
        // "subs" is the value of BillingClient.ProductType.SUBS, so only subscription history is
        // read.
        mBillingClient.queryPurchaseHistoryAsync("subs")
        { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchasesList != null) {
                val purchases = mutableListOf<Purchase>()
                for (purchaseHistoryRecord in purchasesList) {
                    // Convert PurchaseHistoryRecord to Purchase
                    val purchase = convertToPurchase(purchaseHistoryRecord)
                    purchase?.let {
                        purchases.add(it)
                    }
                }

                handlePurchases(purchases, context, listener)
            } else {
                listener.invoke(false)
            }
        }
    }

    private fun convertToPurchase(purchaseHistoryRecord: PurchaseHistoryRecord): Purchase? {
        return null
    }

    /**
     * Acknowledges each unacknowledged purchase and marks premium if any purchase is PURCHASED.
     * The flag is only ever set to true here, never cleared, so the value stored and reported is
     * the existing flag OR'd with this result. For example, a false flag with purchases [PENDING,
     * PURCHASED] becomes true.
     */
    private fun handlePurchases(
        purchasesList: List<Purchase>,
        context: Context,
        listener: (success: Boolean) -> Unit
    ) {
        var isPremiumPurchased = false
        for (purchase in purchasesList) {
            // Acknowledge purchase if not acknowledged
            if (!purchase.isAcknowledged) {
                val ackPurchase = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // The acknowledgement is started but not awaited; the premium decision below does
                // not depend on it.
                mBillingClient.acknowledgePurchase(ackPurchase) { billingResult ->
                    val billingResponseCode = billingResult.responseCode
                }
            }
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                isPremiumPurchased = true
            }
        }
        if (isPremiumPurchased) {
            Constants.isPremiumUser = true
        }

        // The Room write runs on the IO dispatcher, and the listener is called on Main only after
        // that write has returned, so callers can read the stored preference as soon as they are
        // notified.
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getInstance(context).daoPref()
                .updatePrefData(Constants.isPremiumUser)
            launch(Dispatchers.Main) {
                listener.invoke(Constants.isPremiumUser)
            }
        }
    }

    companion object {
        /**
         * Single shared instance, so the listener, flag and client set by one call are seen by the
         * next; a separately created instance would hold its own client and listener.
         */
        val shared = PlayPurchases()
    }

    var allPurchasesFromPlayConsole = arrayListOf<SkuDetails>()

    /**
     * Recomputes premium status from scratch. After a successful connection it clears the flag,
     * then sets it if any subscription or one-time purchase is PURCHASED, and reports the final
     * flag on the main thread.
     */
    fun getCurrentPremiumStatus(context: Context, listener: (success: Boolean) -> Unit) {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Clearing first means a subscription that has ended since the last run
                        // turns premium off. The stored preference is cleared before the queries
                        // start.
                        Constants.isPremiumUser = false
                        run {
                            AppDatabase.getInstance(context).daoPref()
                                .updatePrefData(false)
                        }
                        val subparams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build()
                        // The suspend queryPurchasesAsync extension waits for the result inside
                        // this IO coroutine; the suspend acknowledgePurchase calls below also run
                        // one purchase at a time.
                        val subscriptionPurchase = mBillingClient.queryPurchasesAsync(subparams)
                        subscriptionPurchase.purchasesList.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                mBillingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams
                                )
                            }
                        }

                        // Any purchase in the PURCHASED state counts and pending ones do not. For
                        // example, subscriptions [PENDING] with one-time purchases [PURCHASED]
                        // still end with premium set to true through the in-app check.
                        val purchasesList =
                            subscriptionPurchase.purchasesList.firstOrNull { purchaseDetail ->
                                purchaseDetail.purchaseState == Purchase.PurchaseState.PURCHASED
                            }
                        if (purchasesList != null) {
                            Constants.isPremiumUser = true
                            // This write of true runs in its own coroutine, launched after the
                            // false write above has finished, so the stored value ends as true.
                            CoroutineScope(Dispatchers.IO).launch {
                                AppDatabase.getInstance(context).daoPref()
                                    .updatePrefData(true)
                            }
                        }

                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build()
                        val inAppPurchaseResult = mBillingClient.queryPurchasesAsync(params)
                        inAppPurchaseResult.purchasesList.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                mBillingClient.acknowledgePurchase(
                                    acknowledgePurchaseParams
                                )
                            }
                        }

                        val inAppPurchase =
                            inAppPurchaseResult.purchasesList.firstOrNull { purchaseDetail ->
                                purchaseDetail.purchaseState == Purchase.PurchaseState.PURCHASED
                            }
                        if (inAppPurchase != null) {
                            Constants.isPremiumUser = true
                            CoroutineScope(Dispatchers.IO).launch {
                                AppDatabase.getInstance(context).daoPref()
                                    .updatePrefData(true)
                            }
                        }
                        // Launched as a child of the IO coroutine after both checks, so the
                        // listener sees the combined result.
                        launch(Dispatchers.Main) {
                            listener.invoke(Constants.isPremiumUser)
                        }
                    }
                }
            }

            // On disconnect the cached flag is reported without any query.
            override fun onBillingServiceDisconnected() {
                listener.invoke(Constants.isPremiumUser)
            }
        })

    }

    /**
     * Loads the paywall products. After a successful connection, one IO coroutine acknowledges
     * outstanding subscription and one-time purchases. A second coroutine runs alongside it and
     * queries details for 3 one-time and 7 subscription product IDs from Constants. The listener
     * receives the in-app details first and the subscription details after them, on the main
     * thread.
     */
    fun initializeClass(context: Context, listener: (list: List<ProductDetails>) -> Unit) {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()

        allPurchasesFromPlayConsole.clear()

        mBillingClient.startConnection(object : BillingClientStateListener {
            // A disconnect here does nothing, so the listener is not called in that case.
            override fun onBillingServiceDisconnected() {

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // This acknowledgement pass runs independently of the product query below, and
                    // neither one waits for the other.
                    CoroutineScope(Dispatchers.IO).launch {

                        val subParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build()
                        val subscriptionPurchaseResult = mBillingClient.queryPurchasesAsync(subParams)
                        subscriptionPurchaseResult.purchasesList.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
                            }
                        }

                        val inAppParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build()
                        val inAppPurchaseResult = mBillingClient.queryPurchasesAsync(inAppParams)

                        inAppPurchaseResult.purchasesList.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams)
                            }
                        }
                    }

                    // Initialize a list to hold the QueryProductDetailsParams.Product objects for in-app products
                    val inAppProductList = listOf(
                        Constants.ONETIME_ID,
                        Constants.ONETIME_ID_AB,
                        Constants.ONETIME_PREMIUM_ID,
                    ).map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    }.toMutableList() // Convert to mutable list

                    // Initialize a list to hold the QueryProductDetailsParams.Product objects for subscription products
                    val subsProductList = listOf(
                        Constants.WEEKLY_SUB_ID,
                        Constants.MONTHLY_SUB_ID,
                        Constants.MONTHLY_SUB_ID_AB,
                        Constants.YEARLY_SUB_ID,
                        Constants.YEARLY_SUB_ID_AB,
                        Constants.YEARLY_SUB_DISCOUNTED_ID,
                        Constants.YEARLY_SUB_DISCOUNTED_ID_AB,
                    ).map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    }

                    // buildList runs the two suspend queries in order. A null productDetailsList
                    // from either query is skipped, so the listener may get only one type's
                    // products or an empty list.
                    CoroutineScope(Dispatchers.IO).launch {
                        val allProductDetails = buildList {
                            // Create a variable to hold the QueryProductDetailsParams for in-app products
                            val inAppProductsQuery = QueryProductDetailsParams.newBuilder()
                                .setProductList(inAppProductList)
                                .build()

                            // Query in-app products
                            val inAppQueryResult = mBillingClient.queryProductDetails(inAppProductsQuery)
                            val inAppProductDetails = inAppQueryResult.productDetailsList
                            inAppProductDetails?.let {
                                addAll(it)
                            }

                            // Create a variable to hold the QueryProductDetailsParams for subscription products
                            val subsProductsQuery = QueryProductDetailsParams.newBuilder()
                                .setProductList(subsProductList)
                                .build()

                            // Query subscription products
                            val subsQueryResult = mBillingClient.queryProductDetails(subsProductsQuery)
                            val subsProductDetails = subsQueryResult.productDetailsList
                            subsProductDetails?.let {
                                addAll(it)
                            }
                        }

                        launch(Dispatchers.Main) {
                            listener.invoke(allProductDetails)
                        }
                    }
                }
            }

        })

    }

    /**
     * Starts the Play purchase screen for one product and stores the listener so that
     * purchasesUpdatedListener can report the outcome.
     */
    fun purchasePackageNow(
        packageToPurchase: ProductDetails,
        activity: Activity,
        listener: (success: Boolean, code: String) -> Unit
    ) {
        purchaseListener = listener

        isPurchaseListenerInvoked = false

        // Stays empty for one-time products and becomes null for a subscription with no offer
        // details; in both cases no offer token is set below. A subscription with offers [base,
        // intro] uses the base offer's token.
        var product: String? = ""

        if (packageToPurchase.productType == BillingClient.ProductType.SUBS) {
            product = packageToPurchase.subscriptionOfferDetails?.get(0)?.offerToken
        }

        val skuList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(packageToPurchase)
                .apply {
                    product?.let {
                        if (it.isNotEmpty()) {
                            setOfferToken(it)
                        }
                    }
                }
                .build()
        )

        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(skuList)
                .build()

        // If no earlier call has built a client, nothing is launched and the listener is never
        // called.
        if (this::mBillingClient.isInitialized) {
            mBillingClient.launchBillingFlow(activity, billingFlowParams).responseCode
        }
    }


}
