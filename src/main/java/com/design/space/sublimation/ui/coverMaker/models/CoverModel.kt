/*
 * Holds a cover's name, image string, width and height, and is Serializable.
 */
package com.design.space.sublimation.ui.coverMaker.models

import java.io.Serializable

data class CoverModel(
    val name: String, val image: String,
    val width:Int, val height:Int
) : Serializable
