/*
 * Serializable gradient made of an angle and two colour strings.
 */
package com.design.space.sublimation.data

import kotlinx.serialization.Serializable

@Serializable
data class Gradient(val angle: Long,
                    val color2: String,
                    val color1: String)
