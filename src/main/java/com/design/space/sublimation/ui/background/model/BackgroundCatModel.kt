/*
 * Row mapped from each database child; defaults on all fields give getValue a no-argument
 * constructor.
 */
package com.design.space.sublimation.ui.background.model

import java.io.Serializable

data class BackgroundCatModel(
    val count: Int = 0,
    val displayName: String = "",
    val name: String = ""
) : Serializable
