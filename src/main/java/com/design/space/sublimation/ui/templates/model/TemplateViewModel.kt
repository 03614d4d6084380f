/*
 * Turns a parsed template document into an editable canvas model. Each fromTemplate fits the
 * document's root rect to the screen to get outSize. It then walks the subviews in the order
 * layeredSubviews returns them. Each child rect is mapped through EditingUtils.resizeRect from the
 * root rect to outSize, and each ImageView or Label becomes an ImageModel or LabelModel in views.
 * The label-template variant reads one level deeper and shifts every child by the mapped origin of
 * the nested container.
 */
package com.design.space.sublimation.ui.templates.model

import com.design.space.sublimation.data.Font
import com.design.space.sublimation.data.FontModel
import com.design.space.sublimation.extensions.append
import com.design.space.sublimation.extensions.toPx
import com.design.space.sublimation.extensions.toLayoutAlignment
import com.design.space.sublimation.extensions.toSystemColor
import com.design.space.sublimation.ui.editing.util.EditingUtils
import com.design.space.sublimation.ui.stickerView.CGRect
import com.design.space.sublimation.ui.stickerView.CGSize
import com.design.space.sublimation.ui.utils.SizeUtils
import com.design.space.sublimation.ui.widgets.borderWidget.BorderDataModel
import kotlinx.serialization.Serializable

@Serializable
class TemplateViewModel() {
    /**
     * Both factories assign this. A TemplateViewModel built any other way throws
     * UninitializedPropertyAccessException when category is read.
     */
    lateinit var category: CategoryTemplatedModel

    var draftId: Int? = null
    /**
     * The factories store the document's unscaled root size here, while child rects in views are
     * in the screen-fitted outSize space.
     */
    var size: CGSize = CGSize.zero
    var views: MutableList<ImageLabelModel> = mutableListOf()

    companion object {

        // Builds the model from a plain template, whose drawable children sit directly under the
        // root view.
        fun fromTemplate(model: TemplateModel, category: CategoryTemplatedModel): TemplateViewModel {
            val rect = CGRect(model.document.objects.view.rect)
            val outSize: CGRect
            // Portrait documents take the screen height minus a 160 margin, then shrink both sides
            // if the width overflows. For example, with a 1080x2340 screen, a margin of 480 px and
            // a 600x1000 document: h=1860 and w=1116, which is over 1080, so h=1800 and w=1080,
            // keeping the 0.6 ratio.
            if (rect.height > rect.width) {
                var h = SizeUtils.screenHeight.toDouble() - 160.toPx()
                var w = rect.width / rect.height * h
                if (w > SizeUtils.screenWidth) {
                    h = h / w * SizeUtils.screenWidth
                    w = SizeUtils.screenWidth.toDouble()
                }
                outSize = CGRect(0.0, 0.0, w, h)
            } else {
                // Landscape and square documents fill the screen width, and the height follows the
                // ratio without any cap. For example, a 1000x500 document on a 1080-wide screen
                // gives h=540.
                val h = SizeUtils.screenWidth / (rect.width / rect.height)
                outSize = CGRect(0.0, 0.0, SizeUtils.screenWidth.toDouble(), h)
            }

            val vm = TemplateViewModel()
            vm.category = category
            vm.size = CGSize(model.document.objects.view.rect)

            // 需要先按照 layerIndex 排个序
            val views = mutableListOf<ImageLabelModel>()
            model.document.objects.view.subviews.layeredSubviews().forEach{
                if (it is ImageView) {
                    // The child rect is mapped from the root rect into outSize. tx and ty then
                    // start at the mapped origin.
                    val newRect = EditingUtils.resizeRect(rect, outSize, CGRect(it.rect))
                    val imageView = ImageModel()
                    imageView.rect = newRect
                    imageView.tx = newRect.x.toFloat()
                    imageView.ty = newRect.y.toFloat()
                    imageView.angle = it.angle
                    imageView.id = it.id
                    imageView.layerIndex = it.layerIndex
                    imageView.contentMode = it.contentMode
                    // An empty image name leaves imagePath at its default. Otherwise the path is
                    // rooted at the category name and file name.
                    if (it.image.isNotEmpty()) {
                        imageView.imagePath = "/${category.categoryName}/${category.fileName}/${it.image.append(".png")}"
                    }
                    // The full-canvas test compares the child's unscaled rect with the root rect.
                    // Scrollable is checked before masked, so a view that is both becomes
                    // SCROLLABLE. A view that matches none of the cases keeps its default
                    // viewType. Every ImageView is added exactly once.
                    if (!it.isMasked && !it.isScrollable && rect.isRectSame(CGRect(it.rect))) {
                        imageView.viewType = ImageType.BACKGROUND
                        views.add(imageView)
                    } else if (it.isScrollable) {
                        // Scrollable images keep their mapped rect, but their translation is reset
                        // to zero.
                        imageView.tx = 0f
                        imageView.ty = 0f
                        imageView.viewType = ImageType.SCROLLABLE
                        views.add(imageView)
                    } else {
                        if (it.isMasked) {
                            imageView.viewType = ImageType.MASKED_BACKGROUND
                            views.add(imageView)
                        } else {
                            views.add(imageView)
                        }
                    }
                }
                if (it is Label) {
                    val newRect = EditingUtils.resizeRect(rect, outSize, CGRect(it.rect))
                    val labelView = LabelModel()
                    labelView.rect = newRect
                    labelView.tx = newRect.x.toFloat()
                    labelView.ty = newRect.y.toFloat()
                    labelView.angle = it.angle.toFloat()
                    labelView.id = it.id
                    labelView.layerIndex = it.layerIndex
                    labelView.alignment = it.textAlignment.toLayoutAlignment()
                    labelView.text = it.text
                    labelView.color = it.color.toSystemColor()
                    // FontModel.load() runs once per label. The first entry whose family equals
                    // the trimmed description family wins.
                    val font = FontModel.load().firstOrNull { font ->
                        font.fontFamily == it.fontDescription.family.trim()
                    }
                    // The label's font name is looked up in the document's own customFonts list,
                    // and the first match's key later supplies the file name.
                    val customFont = model.document.customFonts.array.firstOrNull { font ->
                        font.string == it.fontDescription.name
                    }
                    // Both lookups must succeed. If either misses, typeface and font keep their
                    // defaults while the rest of the label is still filled in.
                    if (font != null && customFont != null) {
                        val fontPath =
                            if (customFont.key.contains("Aileron-Heavy"))
                                "Aileron-Black.otf"
                            else customFont.key
                        labelView.typeface = "${font.path}/$fontPath"
                        labelView.font = font
                    }
                    labelView.border = BorderDataModel(it.borderWidth * 25, it.borderColor)
                    labelView.shadow = it.shadow
                    labelView.gradient = it.gradient
                    views.add(labelView)
                }

            }
            // Children are appended only after the loop, in iteration order, so views keeps the
            // order from layeredSubviews.
            vm.views.addAll(views)
            return vm
        }

        // Builds the model from a label template, whose drawables are the children of one
        // container view nested under the root.
        fun fromTemplate(model: LabelTemplateModel, category: CategoryTemplatedModel): TemplateViewModel {
            val rect = CGRect(model.document.objects.view.rect)
            val outSize: CGRect
            if (rect.height > rect.width) {
                var h = SizeUtils.screenHeight.toDouble() - 160.toPx()
                var w = rect.width / rect.height * h
                if (w > SizeUtils.screenWidth) {
                    h = h / w * SizeUtils.screenWidth
                    w = SizeUtils.screenWidth.toDouble()
                }
                outSize = CGRect(0.0, 0.0, w, h)
            } else {
                val h = SizeUtils.screenWidth / (rect.width / rect.height)
                outSize = CGRect(0.0, 0.0, SizeUtils.screenWidth.toDouble(), h)
            }
            // The container's rect is mapped into outSize, and only its x and y are used later, as
            // an offset for every child.
            val subviewSize = EditingUtils.resizeRect(
                CGRect(model.document.objects.view.rect),
                outSize,
                CGRect(model.document.objects.view.subviews.view.rect)
            )

            val vm = TemplateViewModel()
            vm.category = category
            vm.size = CGSize(model.document.objects.view.rect)

            // 需要先按照 layerIndex 排个序
            val views = mutableListOf<ImageLabelModel>()
            model.document.objects.view.subviews.view.subviews.layeredSubviews().forEach {
                if (it is ImageView) {
                    // Children are mapped with the root rect as the source rather than the
                    // container rect, and then shifted by the container's mapped origin. For
                    // example, a child mapped to (10,20) inside a container mapped to (40,100)
                    // ends up at (50,120).
                    val resize = EditingUtils.resizeRect(rect, outSize, CGRect(it.rect))
                    val newRect = CGRect(
                        resize.x + subviewSize.x,
                        resize.y + subviewSize.y,
                        resize.width, resize.height
                    )
                    val imageView = ImageModel()
                    imageView.rect = newRect
                    imageView.tx = newRect.x.toFloat()
                    imageView.ty = newRect.y.toFloat()
                    imageView.angle = it.angle
                    imageView.id = it.id
                    imageView.layerIndex = it.layerIndex
                    imageView.contentMode = it.contentMode
                    if (it.image.isNotEmpty()) {
                        imageView.imagePath = "/${category.categoryName}/${category.fileName}/${it.image.append(".png")}"
                    }
                    // The full-canvas test still compares against the root rect, using the child's
                    // raw rect without the container offset.
                    if (!it.isMasked && !it.isScrollable && rect.isRectSame(CGRect(it.rect))) {
                        imageView.viewType = ImageType.BACKGROUND
                        views.add(imageView)
                    } else if (it.isScrollable) {
                        // Zeroing tx and ty here drops the container offset as well, though rect
                        // still carries it.
                        imageView.tx = 0f
                        imageView.ty = 0f
                        imageView.viewType = ImageType.SCROLLABLE
                        views.add(imageView)
                    } else {
                        if (it.isMasked) {
                            imageView.viewType = ImageType.MASKED_BACKGROUND
                            views.add(imageView)
                        } else {
                            views.add(imageView)
                        }
                    }
                }
                if (it is Label) {
                    // Labels get the same root-to-outSize mapping plus the container offset as
                    // images, so both kinds share one coordinate space.
                    val resize = EditingUtils.resizeRect(rect, outSize, CGRect(it.rect))
                    val newRect = CGRect(
                        resize.x + subviewSize.x,
                        resize.y + subviewSize.y,
                        resize.width, resize.height
                    )
                    val labelView = LabelModel()
                    labelView.rect = newRect
                    labelView.tx = newRect.x.toFloat()
                    labelView.ty = newRect.y.toFloat()
                    labelView.angle = it.angle.toFloat()
                    labelView.id = it.id
                    labelView.layerIndex = it.layerIndex
                    labelView.alignment = it.textAlignment.toLayoutAlignment()
                    labelView.text = it.text
                    labelView.color = it.color.toSystemColor()
                    // The font resolution matches the plain-template path, and it also needs hits
                    // in both the bundled fonts and the document's customFonts.
                    val font = FontModel.load().firstOrNull { font ->
                        font.fontFamily == it.fontDescription.family.trim()
                    }
                    val customFont = model.document.customFonts.array.firstOrNull { font ->
                        font.string == it.fontDescription.name
                    }
                    if (font != null && customFont != null) {
                        val fontPath =
                            if (customFont.key.contains("Aileron-Heavy"))
                                "Aileron-Black.otf"
                            else customFont.key
                        labelView.typeface = "${font.path}/$fontPath"
                        labelView.font = font
                    }
                    labelView.border = BorderDataModel(it.borderWidth * 25, it.borderColor)
                    labelView.shadow = it.shadow
                    labelView.gradient = it.gradient
                    views.add(labelView)
                }

            }
            // The result holds only views built from the container's children, and the container
            // itself is never added.
            vm.views.addAll(views)
            return vm
        }
    }
}
