package com.design.space.sublimation.ui.homeScreen.model

import com.design.space.sublimation.helpers.MyApplication
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The fonts of the fonts tab, from the bundled asset new_fonts.json. */
@Serializable
data class NewFontsModel(val fonts: List<FontInfo>) {
    companion object {
        fun load(): NewFontsModel = MyApplication.instance.assets.open("new_fonts.json")
            .bufferedReader().use { Json.decodeFromString(serializer(), it.readText()) }
    }
}
