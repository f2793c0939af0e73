/*
 * Supplies the float animation spec for a transition segment of AnimController: a linear 2000 ms
 * tween that starts after a 700 ms delay.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object NegativeBarFloatAnimSpec {
    /**
     * The segment receiver is never read, so every state change gets the same timing; a change at
     * t=0 ends at 700 + 2000 = 2700 ms.
     */
    @Composable
    operator fun Transition.Segment<AnimController>.invoke(): FiniteAnimationSpec<Float> = tween(
        durationMillis = 2000,
        delayMillis = 700,
        easing = LinearEasing
    )

}
