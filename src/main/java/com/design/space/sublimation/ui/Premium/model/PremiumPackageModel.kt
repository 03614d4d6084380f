package com.design.space.sublimation.ui.Premium.model

/**
 * One package row of a paywall. The price is a placeholder until billing returns the product; the
 * screens then write the formatted price, its whole units and its currency code here.
 */
class PremiumPackageModel(
    var price: String,
    var selected: Boolean,
    var packageSpan: String,
    val packageName: String,
    val packageValidity: String
) {
    var packagePriceInDigits = 0L
    var priceCurrencyCode = ""
}
