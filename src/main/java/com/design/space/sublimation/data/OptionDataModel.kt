/*
 * Option entry with a name, an Int image, and a widget type that defaults to ANY.
 */
package com.design.space.sublimation.data

data class OptionDataModel(val name: String,
                           val image: Int,
                           val type: DataSource.WidgetType = DataSource.WidgetType.ANY)
