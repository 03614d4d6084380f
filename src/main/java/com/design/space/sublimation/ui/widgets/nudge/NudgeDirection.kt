/*
 * Lists the four directions that a nudge tap can report.
 */
package com.design.space.sublimation.ui.widgets.nudge

enum class NudgeDirection {
    RIGHT, BOTTOM, LEFT, TOP
}
