package com.design.space.sublimation.ui.templates.model

import android.graphics.Color
import com.design.space.sublimation.helpers.Properties
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A template's JSON, as a template zip holds it, read into the editor's canvas model. */
@RunWith(RobolectricTestRunner::class)
class TemplateViewModelTest {

    private fun json(name: String) = javaClass.getResource("/templates/$name")!!.readText()

    @Before
    fun screen() {
        SizeUtils.screenWidth = 1000
        SizeUtils.screenHeight = 2000
        // the font catalogue that fonts.zip brings, with its one font on disk
        File(Properties.storagePath, "fonts/DejaVuSansMono").mkdirs()
        File(Properties.storagePath, "fonts/fonts.json").writeText(
            """[{"path":"fonts/DejaVuSansMono","regular":"DejaVuSansMono.ttf","sequenceId":1,"fontFamily":"DejaVu Sans Mono"}]"""
        )
    }

    @Test
    fun templateBecomesLayeredViews() {
        val category = CategoryTemplatedModel("Birthday", "7")
        val vm = TemplateViewModel.fromTemplate(TemplateModel.fromJson(json("sublimation.json")), category)

        assertEquals(CGSize(1000.0, 500.0), vm.size)
        // by layerIndex; the scrollable image (layer 1) is left out
        assertEquals(listOf("bg", "mask", "title"), vm.views.map { it.id })
        val (bg, mask) = vm.views.take(2).map { it as ImageModel }
        assertEquals(ImageType.BACKGROUND, bg.viewType)
        assertEquals("/Birthday/7/1.png", bg.imagePath)
        // a masked image covering the canvas is no background
        assertEquals(ImageType.MASKED_BACKGROUND, mask.viewType)
        assertEquals(30.5f, mask.angle)

        val label = vm.views[2] as LabelModel
        // a 1000×500 template on a 1000-wide screen keeps its scale
        assertEquals(CGRect(100.0, 50.0, 400.0, 100.0), label.rect)
        assertEquals("Hello", label.text)
        assertEquals(1, label.alignment)
        assertEquals(Color.RED, label.color)
        assertEquals(45f, label.angle)
        assertEquals("fonts/DejaVuSansMono/DejaVuSansMono.ttf", label.typeface)
        assertEquals(BorderDataModel(75, Color.WHITE), label.border)
        // shadow and gradient are carried over as the label gives them
        assertEquals(10 to 128, label.shadow.dx to label.shadow.opacity)
        assertEquals(true, label.gradient.enable)
    }

    @Test
    fun labelTemplateOffsetsItsContainer() {
        val vm = TemplateViewModel.fromTemplate(
            LabelTemplateModel.fromJson(json("label.json")), CategoryTemplatedModel("Floral", "2")
        )
        val label = vm.views.single() as LabelModel
        assertEquals(CGRect(110.0, 120.0, 100.0, 50.0), label.rect)
        // no custom font in the document: the label keeps the default typeface
        assertEquals("", label.typeface)
    }
}
