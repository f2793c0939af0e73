/*
 * Draws a floating, pill-shaped bottom navigation bar with one tab per destination.
 * BottomNavigationBar walks the destination list, marks a tab selected when its route equals the
 * currentScreen string, and passes clicks to onTabSelected with that destination. It keeps no
 * selection state of its own, so the caller must update currentScreen before the highlight moves.
 * BotNavItem draws one tab and animates a single tint that its icon and label share.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalio.happinesscalculator.ui.navigation.AppDestination
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor

@Composable
fun BottomNavigationBar(
    allScreens: List<AppDestination>,
    onTabSelected: (AppDestination) -> Unit,
    currentScreen: String
) {
    // The transparent Box with side and bottom padding keeps the white bar inset from the screen
    // edges, so it appears to float.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(horizontal = AppTheme.dimens.horizontalContainerPadding)
            .padding(bottom = AppTheme.dimens.medium),
        contentAlignment = Alignment.Center
    ) {
        // CircleShape on a full-width surface gives both ends fully rounded corners, and the 5dp
        // elevation adds a shadow under the bar.
        Surface(
            shape = CircleShape,
            color = Color.White,
            elevation = 5.dp
        ) {
            // selectableGroup lets accessibility services treat the selectable children as one tab
            // set, and SpaceEvenly gives equal gaps for any number of tabs.
            Row(
                modifier = Modifier
                    .selectableGroup()
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimens.large),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection compares the route, not screenName: with currentScreen "home", only a
                // destination whose route is "home" is highlighted. If no route matches, no tab is
                // highlighted, and if two share a route, both are.
                allScreens.forEach { destination ->
                    BotNavItem(
                        text = destination.screenName,
                        icon = destination.icon,
                        onSelected = { onTabSelected(destination) },
                        selected = (currentScreen == destination.route)
                    )
                }
            }
        }
    }
}

@Composable
fun BotNavItem(
    text: String,
    icon: Int,
    onSelected: () -> Unit,
    selected: Boolean
) {
    // When selected flips, the tint animates between the two theme colors instead of jumping.
    val iconTint by animateColorAsState(if (selected) homeProgressBarColor else aboutUsTextColor, label = "")
    // Remembering the interaction source keeps the same instance across recompositions.
    // ripple(false, ...) draws an unbounded ripple with the default radius and color, and Role.Tab
    // reports the item as a tab.
    val itemModifier = Modifier
        .selectable(
            selected = selected,
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(false, Dp.Unspecified, Color.Unspecified),
            role = Role.Tab,
            onClick = onSelected
        )

    Column(
            modifier = itemModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // icon is a drawable resource id loaded through painterResource, and the label text
            // doubles as the content description.
            Icon(
                painter = painterResource(icon),
                contentDescription = text,
                tint = iconTint
            )
            Text(
                text = text,
                color = iconTint,
                fontSize = 10.sp
            )
        }
}
