package com.android.billingclient.api

/** Stand-in for Google Play Billing's AcknowledgePurchaseParams. */
class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Stand-in for Google Play Billing's QueryPurchasesParams. */
class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type = ""

        fun setProductType(productType: String): Builder = apply { type = productType }

        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Stand-in for Google Play Billing's QueryProductDetailsParams. */
class QueryProductDetailsParams private constructor(val productList: List<Product>) {

    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id = ""
            private var type = ""

            fun setProductId(productId: String): Builder = apply { id = productId }

            fun setProductType(productType: String): Builder = apply { type = productType }

            fun build() = Product(id, type)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = listOf<Product>()

        fun setProductList(productList: List<Product>): Builder = apply { list = productList }

        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** Stand-in for Google Play Billing's BillingFlowParams. */
class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var token: String? = null

            fun setProductDetails(productDetails: ProductDetails): Builder = apply { details = productDetails }

            fun setOfferToken(offerToken: String): Builder = apply { token = offerToken }

            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list = listOf<ProductDetailsParams>()

        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder =
            apply { list = productDetailsParamsList }

        fun build() = BillingFlowParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
