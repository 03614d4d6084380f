/*
 * Holds the update flags and version string read from the database.
 */
package com.design.space.sublimation.helpers

data class UpdateAppModel(
    val status: Boolean,
    val softUpdate: Boolean,
    val version: String
)
