/*
 * Provides a float animation spec for AnimController transitions: a 700 ms delay, then a 2000 ms
 * linear tween.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

object PositiveBarFloatAnimSpec {
    /**
     * Every segment gets identical timing, so the animated value reaches its target 2700 ms after
     * the transition starts.
     */
    @Composable
    operator fun Transition.Segment<AnimController>.invoke(): FiniteAnimationSpec<Float> = tween(
        durationMillis = 2000,
        delayMillis = 700,
        easing = LinearEasing
    )
}
