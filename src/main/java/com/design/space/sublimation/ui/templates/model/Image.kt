package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/** An image resource of the document; nothing of it is read. */
@Serializable
class Image

/** Reads document resources' image list, one image or many. */
object ImageDecoder : OneOrMany<Image>(Image.serializer())
