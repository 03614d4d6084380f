package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/**
 * A label template: the JSON of TemplateModel with the image views and labels one container view
 * deeper, at document.objects.view.subviews.view.subviews.
 */
@Serializable
data class LabelTemplateModel(val document: LabelDocument) {
    companion object {
        fun fromJson(json: String): LabelTemplateModel = templateJson.decodeFromString(serializer(), json)
    }
}

@Serializable
data class LabelDocument(val objects: LabelObjects, val customFonts: CustomFonts = CustomFonts())

@Serializable
data class ObjectsView(val rect: Rect, val subviews: ContainerSubviews)

@Serializable
data class ContainerSubviews(val view: TemplateView)
