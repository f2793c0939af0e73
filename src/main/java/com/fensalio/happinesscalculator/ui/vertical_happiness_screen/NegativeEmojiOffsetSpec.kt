/*
 * Gives transitions over AnimController a float spec that waits 700 ms, then runs linearly for
 * 2000 ms.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object NegativeEmojiOffsetSpec {
    /**
     * The timing does not depend on which states the segment joins, so the value settles 2700 ms
     * after the transition begins.
     */
    @Composable
    operator fun Transition.Segment<AnimController>.invoke(): FiniteAnimationSpec<Float> = tween(
        durationMillis = 2000,
        delayMillis = 700,
        easing = LinearEasing
    )
}
