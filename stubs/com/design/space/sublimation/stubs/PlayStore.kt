package com.design.space.sublimation.stubs

import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.UUID

/**
 * Stands in for Google Play's side of Play Billing: the products on sale, read from a small
 * catalogue (stubs/sample/billing.json, or the file that the system property
 * "stubs.billing.catalogue" names), and the purchases made. It starts with no purchases, and every
 * purchase ends unpaid (user cancelled); only test code may set [paid].
 */
object PlayStore {

    /**
     * When true, a purchase flow ends paid. Test code only; setting it back to false also drops the
     * purchases made, so no later test finds a paid user.
     */
    @VisibleForTesting
    var paid = false
        set(value) {
            field = value
            if (!value) held.clear()
        }

    private val held = mutableListOf<Purchase>()

    private val catalogue: List<ProductDetails> by lazy {
        val products = JSONObject(Samples.text("stubs.billing.catalogue", "billing.json")).getJSONArray("products")
        (0 until products.length()).map { i ->
            val p = products.getJSONObject(i)
            val offers = p.optJSONArray("offers")
            ProductDetails(
                p.getString("id"),
                p.getString("type"),
                if (offers == null) price(p) { f, m, c -> ProductDetails.OneTimePurchaseOfferDetails(f, m, c) } else null,
                offers?.let {
                    (0 until it.length()).map { j ->
                        val offer = it.getJSONObject(j)
                        val phases = offer.getJSONArray("phases")
                        ProductDetails.SubscriptionOfferDetails(
                            offer.getString("token"),
                            ProductDetails.PricingPhases((0 until phases.length()).map { k ->
                                price(phases.getJSONObject(k)) { f, m, c -> ProductDetails.PricingPhase(f, m, c) }
                            })
                        )
                    }
                }
            )
        }
    }

    private fun <T> price(o: JSONObject, make: (String, Long, String) -> T): T {
        val code = o.getString("currency")
        val format = NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance(code) }
        return make(format.format(o.getDouble("price")), (o.getDouble("price") * 1_000_000).toLong(), code)
    }

    fun products(wanted: List<QueryProductDetailsParams.Product>): List<ProductDetails> =
        catalogue.filter { p -> wanted.any { it.productId == p.productId && it.productType == p.productType } }

    fun purchases(productType: String): List<Purchase> = held.filter { it.productType == productType }

    /** The purchase that a flow for [product] ends with: null (cancelled) unless [paid]. */
    fun purchase(product: ProductDetails, packageName: String): Purchase? =
        if (paid) Purchase(product.productType, packageName, UUID.randomUUID().toString()).also { held += it } else null

    fun acknowledge(token: String): BillingResult {
        held.filter { it.purchaseToken == token }.forEach { it.isAcknowledged = true }
        return BillingResult(BillingClient.BillingResponseCode.OK)
    }
}
