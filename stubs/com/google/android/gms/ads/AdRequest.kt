package com.google.android.gms.ads

/** Stand-in for Google Mobile Ads' AdRequest. */
class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
