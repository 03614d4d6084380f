package com.design.space.sublimation.ui.templates.model

import kotlinx.serialization.Serializable

/** The empty element that a label carries under "nil"; nothing of it is read. */
@Serializable
class FreeformSimulatedSizeMetrics
