package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * A template's JSON is its XIB document turned into JSON: an element becomes an object under its
 * tag name, an attribute a string under "_" + its name, element text "swiftXMLParserTextKey"; a
 * tag that occurs once is a bare object, several times an array (both are read). The shape read:
 *
 *     {"document": {
 *       "customFonts": {"array": [{"_key": "<font file>", "string": "<font name>"}]},
 *       "objects": {"view": {
 *         "rect": {"_key": "frame", "_x": "0", "_y": "0", "_width": "1000", "_height": "1000"},
 *         "subviews": {
 *           "imageView": [{"_id", "_image" (file name without ".png"), "_contentMode", "rect",
 *                          "userDefinedRuntimeAttributes"}],
 *           "label": [{"_id", "_text" or "string": {"swiftXMLParserTextKey"}, "_contentMode",
 *                      "_textAlignment", "_lineBreakMode", "_baselineAdjustment",
 *                      "_adjustsFontSizeToFit", "_customClass", "_customModule", "rect",
 *                      "fontDescription": {"_name", "_family"}, "nil": {"_key"},
 *                      "color": {"_red", "_green", "_blue", "_alpha"} (0..1),
 *                      "userDefinedRuntimeAttributes"}]}}}}}
 *
 * "userDefinedRuntimeAttributes": {"userDefinedRuntimeAttribute": [{"_keyPath", "_value"} or with
 * "integer"/"real": {"_value"}, "color" or "size": {"_key", "_width", "_height"}]}; the key paths
 * read are layerIndex (integer), angle (real), isMasked and isScrollable ("YES"), borderWidth,
 * borderColor, layerShadowOffset/Opacity/Color, isGradientEnabled, first/secondGradientColor.
 * A label template (LabelTemplateModel) nests one container view: objects.view.subviews.view.
 * Keys not listed here are skipped.
 */
@Serializable
data class TemplateModel(val document: TemplateDocument) {
    companion object {
        fun fromJson(json: String): TemplateModel = templateJson.decodeFromString(serializer(), json)
    }
}

internal val templateJson = Json { ignoreUnknownKeys = true }

@Serializable
data class TemplateDocument(val objects: TemplateObjects, val customFonts: CustomFonts = CustomFonts())

@Serializable
data class TemplateObjects(val view: TemplateView)

@Serializable
data class TemplateView(val rect: Rect, val subviews: Subviews = Subviews())

@Serializable
data class Subviews(
    @Serializable(with = ImageViewDecoder::class) val imageView: List<ImageView> = emptyList(),
    @Serializable(with = LabelDecoder::class) val label: List<Label> = emptyList(),
) {
    /** Image views and labels together, ordered by layerIndex (a tie keeps image views first). */
    fun layeredSubviews(): List<Any> =
        (imageView + label).sortedBy { if (it is ImageView) it.layerIndex else (it as Label).layerIndex }
}

object ImageViewDecoder : OneOrMany<ImageView>(ImageView.serializer())

object LabelDecoder : OneOrMany<Label>(Label.serializer())

@Serializable
data class CustomFonts(@Serializable(with = CustomFontDecoder::class) val array: List<CustomFont> = emptyList())

/** One font file of the document: key is the file name, string the font's name. */
@Serializable
data class CustomFont(@SerialName("_key") val key: String, val string: String)

object CustomFontDecoder : OneOrMany<CustomFont>(CustomFont.serializer())
