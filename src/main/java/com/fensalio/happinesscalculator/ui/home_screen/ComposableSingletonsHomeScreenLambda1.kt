/*
 * Chooses what an asynchronously loaded profile picture shows from the painter's current state: a
 * spinner while loading, the fetched image on success, and a 60 dp circular default account icon
 * on error.
 */
package com.fensalio.happinesscalculator.ui.home_screen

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

internal val ComposableSingletonsHomeScreenLambda1: @Composable SubcomposeAsyncImageScope.() -> Unit = {
  val state: AsyncImagePainter.State = painter.state
  if (state is AsyncImagePainter.State.Loading) {
    CircularProgressIndicator()
  }
  else {
    // Loading was already handled above, so only the finished and idle states reach this branch.
    when (state) {
      is AsyncImagePainter.State.Success -> {
        // Draws the loaded image with the options set on the enclosing SubcomposeAsyncImage.
        SubcomposeAsyncImageContent()
      }
      is AsyncImagePainter.State.Error -> {
        Log.d("Image", "HomeScreen: $state")
        // Loading failed: show the default account picture instead
        Image(painter = painterResource(id = R.drawable.ic_account_circle), contentDescription = null, modifier = Modifier.clip(CircleShape).size(60.dp), contentScale = ContentScale.Crop)
      }
      is AsyncImagePainter.State.Empty -> {
        // Empty means no request has produced a result yet; it is only logged, leaving the slot
        // blank.
        Log.d("Image", "HomeScreen: $state")
      }
      else -> {}
    }
  }
}
