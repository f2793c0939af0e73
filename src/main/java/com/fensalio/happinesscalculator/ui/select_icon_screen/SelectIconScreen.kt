/*
 * Shows a full-screen icon picker in which the user filters a list of icons by name, taps one to
 * preview it inside a drawn ring, and then confirms or closes. Three remembered state values drive
 * the screen: the selected path, the selected id and the filter text. A grid tap writes both the
 * path and the id. The preview reads the path, and the Done button is enabled only while both are
 * non-null, then hands them to onDoneCallback. Closing calls onCloseCallback and passes no
 * selection back.
 */
package com.fensalio.happinesscalculator.ui.select_icon_screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.fensalio.happinesscalculator.data.models.new_responses.icons.IconsResponseItem
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.strokeIconScreen
import com.fensalio.happinesscalculator.ui.theme.textColorIconScreen

/**
 * Supplying both savedIconPath and savedIconId preselects an icon, so its preview shows and Done
 * is enabled from the first frame; if either is null, Done stays disabled until the user taps a
 * grid icon.
 */
@Composable
fun SelectIconScreen(
    iconList: List<IconsResponseItem>,
    savedIconPath: String? = null,
    savedIconId: Int? = null,
    onDoneCallback: (imagePath: String, imageId: Int) -> Unit,
    onCloseCallback: () -> Unit
) {

    // remember has no keys, so savedIconPath is read only on first composition, and a later change
    // to that argument does not reset what the user has picked.
    var selectedIconPath: String? by remember {
        mutableStateOf(savedIconPath)
    }
    // Kept beside the path rather than derived from it; the grid tap handler assigns both
    // together, which keeps them paired.
    var selectedIconId: Int? by remember {
        mutableStateOf(savedIconId)
    }
    // An empty or whitespace-only value counts as no filter, because the grid checks isBlank and
    // then shows the whole list.
    var filterKey: String by remember {
        mutableStateOf("")
    }

    // A Box is used so the Done button can be aligned to the bottom on top of the Column, instead
    // of being placed after the grid in the Column's flow.
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimens.horizontalContainerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title
                Text(
                    text = "Select an icon for your task",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = textColorIconScreen,
                    textAlign = TextAlign.Center
                )

                // Close button
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Cancel",
                    modifier = Modifier
                        .clickable {
                            // Only the callback runs here; the local selection is not cleared or
                            // reported to the caller.
                            onCloseCallback()
                        },
                    tint = textColorIconScreen
                )
            }

            // Twice the theme's large dimension separates the header from the preview; the same
            // gap is repeated before the filter field and before the grid.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))

            // Selected Icon
            Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center

            ) {
                // Draws a complete ring: it starts at -90 degrees (the top) and sweeps 360
                // degrees, and with useCenter false only the round-capped 4dp outline is stroked.
                // The Box centers the 80dp image inside this 150dp ring.
                Canvas(
                    modifier = Modifier.size(150.dp),
                    onDraw = {
                        drawArc(
                            color = strokeIconScreen,
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round)
                        )
                    }
                )
                // The request is rebuilt with the current selectedIconPath on every recomposition,
                // so a grid tap updates the preview. SvgDecoder lets the preview decode SVG
                // sources.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(selectedIconPath)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(80.dp),
                    contentScale = ContentScale.Fit
                ) {
                    // Renders the loaded image directly, with no separate loading or error content
                    // supplied.
                    SubcomposeAsyncImageContent()
                }
            }

            // Same double-large gap, here between the preview and the search field.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))

            // Filter field
            OutlinedTextField(
                value = filterKey,
                onValueChange = {
                    filterKey = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.medium),
                placeholder = {
                    Text(text = "Search")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(28.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = strokeIconScreen,
                    focusedBorderColor = textColorIconScreen
                )
            )

            // Same double-large gap, here between the search field and the grid.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))

            // Icon grid, filtered by name
            if (iconList.isNotEmpty()) {
                // The grid is composed only when iconList has entries. It uses five fixed columns,
                // so for example 12 matching icons lay out as rows of 5, 5 and 2.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(5),
                    content = {
                        val filteredIcons =
                            if (filterKey.isBlank()) iconList else iconList.filter {
                                // The second argument is ignoreCase, so the match is
                                // case-insensitive; for example, a filter of "sun" keeps an icon
                                // named "Sunrise". The list is recomputed from the full iconList
                                // on each keystroke, so narrowing the filter and then widening it
                                // again restores earlier matches.
                                it.name.contains(
                                    filterKey,
                                    true
                                )
                            }
                        items(filteredIcons) { icon ->
                            AsyncImage(
                                model = icon.path,
                                contentDescription = null,
                                modifier = Modifier
                                    .height(50.dp)
                                    .width(50.dp)
                                    .clickable {
                                        // Both fields are set in the same click, so the preview
                                        // and the Done button's enabled state update together on
                                        // the next recomposition.
                                        selectedIconPath = icon.path
                                        selectedIconId = icon.id
                                    },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                )
            }
        }

        // These colours are used for the Done button. When disabled, its background is onSurface
        // at 12% alpha composited over surface, giving an opaque grey, and its text uses the
        // standard disabled alpha. Because the button is enabled only while both the path and the
        // id are non-null, its click handler runs only when the non-null assertions it makes on
        // them succeed.
        val btnColors = ButtonDefaults.buttonColors(
            backgroundColor = strokeIconScreen,
            contentColor = Color.White,
            disabledBackgroundColor = MaterialTheme.colors.onSurface
                .copy(alpha = 0.12f)
                .compositeOver(MaterialTheme.colors.surface),
            disabledContentColor = MaterialTheme.colors.onSurface
                .copy(alpha = ContentAlpha.disabled)
        )

        // Done button
        Button(
            onClick = {
              onDoneCallback.invoke(selectedIconPath!!, selectedIconId!!)
            },
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(AppTheme.dimens.horizontalContainerPadding)
                .clip(RoundedCornerShape(100)),
            enabled = selectedIconPath!=null && selectedIconId!=null,

            colors = btnColors,
            content = {
                Text(text = "Done")
            }
        )
    }
}
