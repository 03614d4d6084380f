package com.android.billingclient.api

import com.design.space.sublimation.stubs.PlayStore

/*
 * Stand-in for Google Play Billing's Kotlin extensions (billing-ktx): the suspend forms of the
 * queries, answered by [PlayStore].
 */

/** Stand-in for billing-ktx's PurchasesResult. */
class PurchasesResult internal constructor(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** Stand-in for billing-ktx's ProductDetailsResult. */
class ProductDetailsResult internal constructor(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    PlayStore.acknowledge(params.purchaseToken)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStore.purchases(params.productType))

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStore.products(params.productList))
