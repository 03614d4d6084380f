/*
 * Serializable record of one template's name, image reference, width and height, all kept as
 * strings.
 */
package com.design.space.sublimation.ui.customDesign.models

import java.io.Serializable

data class CustomTemplateDataModel (
   val name: String,
   val image: String,
   val width: String,
   val height: String
) : Serializable
