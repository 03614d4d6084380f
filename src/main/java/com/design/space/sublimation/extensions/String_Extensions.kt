/*
 * Provides string concatenation and a case-insensitive lookup from asset category names to
 * AnalyticsManager.AssetType, which returns null for unknown names.
 */
package com.design.space.sublimation.extensions

import com.design.space.sublimation.helpers.AnalyticsManager
import java.util.Locale

fun String.append(string: String): String {
    return this + string;
}
fun String.toAssetTypeOrNull(): AnalyticsManager.AssetType? {

    // Locale.ROOT keeps the lowercasing the same on every device locale, for example with Turkish
    // dotless i.
    val that = this.lowercase(Locale.ROOT)
    return when {
        that == "sublimations" -> AnalyticsManager.AssetType.SUBLIMATIONS
        that == "labels" -> AnalyticsManager.AssetType.LABELS
        that == "monograms" -> AnalyticsManager.AssetType.MONOGRAMS
        that == "svg" -> AnalyticsManager.AssetType.SVG
        that == "stickers" -> AnalyticsManager.AssetType.STICKERS
        that == "fonts" -> AnalyticsManager.AssetType.FONTS
        that == "backgrounds" -> AnalyticsManager.AssetType.BACKGROUNDS
        // The camel-case name is lowercased too, so "textArt", "TEXTART" and "textart" all match.
        that == "textArt".lowercase(Locale.ROOT) -> AnalyticsManager.AssetType.TEXT_ART
        that == "shapes" -> AnalyticsManager.AssetType.SHAPES
        that == "sublimationArt".lowercase(Locale.ROOT) -> AnalyticsManager.AssetType.SUBLIMATION_ART
        that == "paperCut".lowercase(Locale.ROOT) -> AnalyticsManager.AssetType.PAPER_CUT
        that == "laserCut".lowercase(Locale.ROOT) -> AnalyticsManager.AssetType.LASER_CUT
        that == "pngSublimations".lowercase(Locale.ROOT) -> AnalyticsManager.AssetType.PNG_SUBLIMATION
        that == "extra"                                         -> AnalyticsManager.AssetType.EXTRA
        that == "overlay"                                         -> AnalyticsManager.AssetType.OVERLAY
        else -> null
    }

}
