package com.design.space.sublimation.ui.templates.model

import android.graphics.Color
import com.design.space.sublimation.ui.widgets.shadowWidget.ShadowDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The JSON of a template zip read, with the rules that Label and ImageView take from it. */
@RunWith(RobolectricTestRunner::class)
class TemplateModelTest {

    @Test
    fun templateJsonGivesLayersAndLabelRules() {
        val json = javaClass.getResource("/templates/sublimation.json")!!.readText()
        val document = TemplateModel.fromJson(json).document
        val subviews = document.objects.view.subviews

        // one label (a bare object) and three image views, stacked by layerIndex
        assertEquals(listOf("bg", "scroll", "mask", "title"),
            subviews.layeredSubviews().map { (it as? ImageView)?.id ?: (it as Label).id })
        val mask = subviews.imageView.first { it.id == "mask" }
        assertEquals(true to false, mask.isMasked to mask.isScrollable)
        assertEquals(30.5f, mask.angle)
        assertEquals("DejaVuSansMono.ttf", document.customFonts.array.single().key)

        val label = subviews.label.single()
        assertEquals(45, label.angle)
        assertEquals(3, label.borderWidth)
        assertEquals(Color.WHITE, label.borderColor)
        assertEquals(ShadowDataModel(2, 10, 3, Color.argb(128, 0, 0, 255), 128), label.shadow)
        assertEquals(true, label.gradient.enable)
        assertEquals(Color.GREEN to Color.BLUE, label.gradient.startColor to label.gradient.endColor)
    }

    @Test
    fun labelWithoutAttributesTakesDefaults() {
        val json = javaClass.getResource("/templates/label.json")!!.readText()
        val label = LabelTemplateModel.fromJson(json).document.objects.view.subviews.view.subviews.label.single()
        assertEquals(0, label.angle)
        assertEquals(ShadowDataModel(), label.shadow)
        assertEquals(false, label.gradient.enable)
        assertEquals(Color.RED to Color.BLUE, label.gradient.startColor to label.gradient.endColor)
    }
}
