/*
 * Chooses what an image loaded through Coil's SubcomposeAsyncImage shows for each painter state.
 * It shows a spinner while loading, a cropped circular fallback icon after an error, and the
 * loaded image on success. In the empty state it only logs and draws nothing.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.fensalio.happinesscalculator.R

@Composable
fun ProfileImageContent(scope: SubcomposeAsyncImageScope) {
    // Reading painter.state during composition makes this recompose each time the load moves to a
    // new state.
    when (val state = scope.painter.state) {
        is AsyncImagePainter.State.Loading -> {
            CircularProgressIndicator()
        }

        is AsyncImagePainter.State.Empty -> {
            Log.d(
                "Image",
                "HomeScreen: $state"
            )
        }

        is AsyncImagePainter.State.Error -> {
            Log.d(
                "Image",
                "ProfileScreen: $state"
            )
            // On error, the local account icon takes the image's place, clipped to a circle and
            // fixed at 128 dp.
            Image(
                painter = painterResource(id = R.drawable.ic_account_circle),
                contentDescription = null,
                modifier = Modifier
                    .clip(shape = CircleShape)
                    .size(128.dp),
                contentScale = ContentScale.Crop
            )
        }

        is AsyncImagePainter.State.Success -> {
            // On success, drawing goes back to the scope, so the loaded image uses the scope's own
            // content scale and alignment.
            scope.SubcomposeAsyncImageContent()
        }

        else -> {}
    }
}
