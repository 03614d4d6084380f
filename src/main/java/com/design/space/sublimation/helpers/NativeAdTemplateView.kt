package com.design.space.sublimation.helpers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a loaded native ad (its headline) in place of its children.
 */
class NativeAdTemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun setNativeAd(nativeAd: NativeAd) {
        removeAllViews()
        addView(AppCompatTextView(context).apply { text = nativeAd.headline })
    }
}
