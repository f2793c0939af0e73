/*
 * Draws a pill-shaped on/off switch whose white knob animates between the left and right halves of
 * a track twice its width. The switch keeps no state of its own, so `enabled` only moves the knob;
 * the caller has to flip it inside `onClick` for a tap to have any visible effect.
 */
package com.fensalio.happinesscalculator.ui.bottom_sheet.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SlidableSwitch(
    enabled: Boolean = false,
    backgroundColor: Color = Color.Gray,
    size: Dp = 28.dp,
    padding: Dp = 3.dp,
    parentShape: Shape = CircleShape,
    toggleShape: Shape = CircleShape,
    animationSpec: AnimationSpec<Dp> = tween(durationMillis = 300),
    onClick: () -> Unit,
) {
    // The knob slides one knob-width to the right when enabled.
    val offset: Dp by
    animateDpAsState(
        targetValue = if (enabled) {
            // With the default 28dp size, the knob moves to 28dp and fills the 28..56dp right half
            // of the 56dp track.
            size
        } else {
            0.dp
        },
        animationSpec = animationSpec,
    )
    // `clip` comes before `clickable` and `background`, so the ripple and the fill are both drawn
    // inside `parentShape`.
    Box(
        Modifier
            .width(size * 2f)
            .height(size)
            .clip(parentShape)
            .clickable(onClick = onClick)
            .background(backgroundColor),
        contentAlignment = Alignment.CenterStart,
    ) {
        // `offset` moves the whole size-wide slot and `padding` then insets the knob; 28dp with
        // 3dp padding gives a 22dp knob with a 3dp gap on each side.
        Box(

            Modifier
                .width(size)
                .height(size)
                .offset(x = offset)
                .padding(padding)
                .clip(toggleShape)
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {

        }
    }
}
