/*
 * Draws two translucent rings in the theme ring color, sized from the width of the draw area.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import androidx.compose.ui.graphics.drawscope.DrawScope

import com.fensalio.happinesscalculator.ui.theme.ringColor

/**
 * A width of 200px gives radii of 200 and 170, both centred on the area.
 */
internal val SubscribeScreenRingDrawA: DrawScope.() -> Unit = {
    drawCircle(
        color = ringColor.copy(alpha = 0.25f),
        radius = this.size.width
    )
    drawCircle(
        color = ringColor.copy(alpha = 0.25f),
        radius = this.size.width * 0.85f
    )
}
