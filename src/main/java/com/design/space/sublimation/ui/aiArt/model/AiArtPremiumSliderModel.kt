/*
 * Serializable pair of a name and an image id; both can default.
 */
package com.design.space.sublimation.ui.aiArt.model

import java.io.Serializable

class AiArtPremiumSliderModel (
    val name:String="",
    val image:Int=0
    ):Serializable
