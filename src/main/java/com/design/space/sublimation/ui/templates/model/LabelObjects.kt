/*
 * Wraps a single ObjectsView so kotlinx.serialization can encode and decode it as one named field.
 */
package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class LabelObjects(val view: ObjectsView)
