package com.fensalio.happinesscalculator.ui.introduction_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.ui.theme.appFont

// Content of the "Skip" text button
internal val skipButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Skip",
        fontFamily = appFont,
        style = TextStyle(
            color = textColorGrey,
            fontSize = MaterialTheme.typography.button.fontSize
        )
    )
}

// Carousel page showing the introduction image at the given index
internal val introImagePage: @Composable (Int) -> Unit = {
    Image(
        painter = painterResource(id = images[it]),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(330.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.FillHeight
    )
}
