/*
 * Serializable sealed base that gives each subclass shared placement state: frame, offset, scale,
 * rotation, id and layer order.
 */
package com.design.space.sublimation.ui.templates.model

import com.design.space.sublimation.ui.stickerView.CGRect
import kotlinx.serialization.Serializable

@Serializable
sealed class ImageLabelModel {
    var rect: CGRect = CGRect.zero
    var tx: Float = 0f
    var ty: Float = 0f
    var scale: Float = 1f
    var angle: Float = 0f
    var id: String = ""
    var layerIndex: Int = 0
}
