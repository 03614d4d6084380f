/*
 * Decodes the bundled gradients.json asset with the default Json settings, so a key the models
 * don't declare makes it throw; each call reopens and reparses the asset, and use closes the
 * reader even when decoding fails.
 */
package com.design.space.sublimation.data

import com.design.space.sublimation.helpers.MyApplication
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** The background gradients offered, from the bundled asset gradients.json. */
@Serializable
data class GradientsModel(val gradients: List<Gradient>) {
    companion object {
        fun fromJson(): GradientsModel = MyApplication.instance.assets.open("gradients.json")
            .bufferedReader().use { Json.decodeFromString(serializer(), it.readText()) }
    }
}
