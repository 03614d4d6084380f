package com.design.space.sublimation.ui.editing.model

import java.io.Serializable

/** A sticker category: count stickers under its name; defaults for the database's getValue. */
data class StickersModel(
    val name: String = "",
    val displayName: String = "",
    val count: Int = 0,
) : Serializable
