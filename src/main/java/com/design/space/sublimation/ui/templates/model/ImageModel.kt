/*
 * Image subclass that adds content mode, image path, tint, alpha and image kind to the shared
 * placement.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

@Serializable
class ImageModel : ImageLabelModel() {
    var contentMode: String = "scaleAspectFill"
    var imagePath: String = ""
    var tintColor: Int = 0
    var alpha: Int = 255
    var viewType: ImageType = ImageType.STICKER
}
