/*
 * Draws the background revealed behind a swipe-to-dismiss list row, showing an edit or delete
 * label and icon based on the swipe direction. It reads the caller's DismissState on each
 * recomposition and draws nothing while no swipe direction exists. The fill color follows the
 * state's target value. The icon grows once that target leaves Default. Both changes are animated,
 * so they fade and bounce instead of jumping.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LazyListDismissBackground(dismissState: DismissState, cornerRadius: Dp){

    // While the row is at rest, dismissDirection is null, so the composable returns before drawing
    // anything.
    val direction = dismissState.dismissDirection ?: return

    // The color follows targetValue, not direction. A short left swipe keeps LightGray, and the
    // color animates to Red only once the target becomes DismissedToStart.
    val color by animateColorAsState(
        targetValue = when(dismissState.targetValue){
            DismissValue.Default -> Color.LightGray
            DismissValue.DismissedToEnd -> Color.Green
            DismissValue.DismissedToStart -> Color.Red
        }
    )

    // The content is pinned to the edge being uncovered: a StartToEnd swipe exposes the start
    // edge, so the content aligns to CenterStart.
    val alignment = when(direction){
        DismissDirection.StartToEnd -> Alignment.CenterStart
        DismissDirection.EndToStart -> Alignment.CenterEnd
    }

    val icon = when(direction){
        DismissDirection.StartToEnd -> R.drawable.ic_edit
        DismissDirection.EndToStart -> R.drawable.ic_delete
    }

    val text = when(direction){
        DismissDirection.StartToEnd -> "Edit"
        DismissDirection.EndToStart -> "Delete"
    }

    // At Default the icon is drawn at 0.75 of its size with a low-bounce spring. Once the target
    // changes, it springs to 1 with a high-bounce spring, so it overshoots.
    val scale by animateFloatAsState(
        targetValue = if (dismissState.targetValue == DismissValue.Default) 0.75f else 1f,
        animationSpec = if (dismissState.targetValue == DismissValue.Default) spring(dampingRatio = Spring.DampingRatioLowBouncy) else spring(dampingRatio = Spring.DampingRatioHighBouncy)
    )

    // Clipping comes before background so the color keeps the rounded cornerRadius. The padding
    // keeps the content 20dp from the edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius))
            .background(color)
            .padding(horizontal = 20.dp),
        contentAlignment = alignment,
    ) {
        // The text comes before the icon in both directions; only the arrangement changes which
        // side they sit on.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = when(direction){
                DismissDirection.StartToEnd -> Arrangement.Start
                DismissDirection.EndToStart -> Arrangement.End
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )

            Spacer(Modifier.width(AppTheme.dimens.medium))

            // The scale modifier comes after size, so the icon shrinks when drawn while keeping
            // its full layout box. The Row does not shift as the icon animates.
            Icon(
                painter = painterResource(icon),
                contentDescription = "Localized description",
                modifier = Modifier
                    .size(AppTheme.dimens.large * 1.3f)
                    .scale(scale),
                tint = Color.White
            )

        }
    }
}
