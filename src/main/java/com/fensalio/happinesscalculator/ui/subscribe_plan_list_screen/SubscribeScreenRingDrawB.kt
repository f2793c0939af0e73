/*
 * Draws the same two translucent ring circles as SubscribeScreenRingDrawA, sized from the draw
 * width.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import androidx.compose.ui.graphics.drawscope.DrawScope

import com.fensalio.happinesscalculator.ui.theme.ringColor

/**
 * Both filled circles use 25% alpha, so the inner disc, where they overlap, shows darker; a width
 * of 100 gives radii of 100 and 85.
 */
internal val SubscribeScreenRingDrawB: DrawScope.() -> Unit = {
    drawCircle(
        color = ringColor.copy(alpha = 0.25f),
        radius = this.size.width
    )
    drawCircle(
        color = ringColor.copy(alpha = 0.25f),
        radius = this.size.width * 0.85f
    )
}
