/*
 * Shows an icon loaded from iconUrl with Coil, inside an elevated white circle, and calls
 * changeIconCallback when the circle is tapped. The image is cropped to a 120 dp circle, padded by
 * the theme's large dimension times 1.6. While the image is loading or has failed, only the empty
 * white circle shows.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.fensalio.happinesscalculator.ui.theme.AppTheme

@Composable
fun IconSelector(
    iconUrl: String?,
    changeIconCallback: () -> Unit
) {
    Box(modifier = Modifier.clickable { changeIconCallback() }) {
        Surface(
            shape = CircleShape,
            color = Color.White,
            elevation = 5.dp,
        ) {
            SubcomposeAsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(AppTheme.dimens.large * 1.6f)
                    .clip(CircleShape)
                    .size(120.dp),
                contentScale = ContentScale.Crop
            ) {
                // Only draw the image once it has loaded successfully.
                val state = painter.state
                // States other than Loading and Error, such as Success, fall through to drawing.
                // The 120 dp size is set on the composable itself, so the circle keeps its size
                // even while nothing is drawn.
                if (state !is AsyncImagePainter.State.Loading && state !is AsyncImagePainter.State.Error) {
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}
