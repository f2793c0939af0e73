package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object AppTheme {
    /**
     * Read only during composition; each getter returns the value supplied by the nearest provider
     * above the caller.
     */
    val dimens: Dimensions
        @Composable
        get() = LocalAppDimens.current

    val orientation : Orientation
        @Composable
        get() = localOrientationMode.current

}

/**
 * Spacing preset for the content below; smallDimensions where no theme provides one.
 */
val LocalAppDimens = compositionLocalOf { smallDimensions }

/**
 * Orientation of the window for the content below; Portrait where no theme provides one.
 */
val localOrientationMode = compositionLocalOf { Orientation.Portrait }

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200
)

/**
 * Size of the window in dp, read from the current configuration and kept until it changes.
 */
@Composable
fun rememberWindowSizeClass(): DpSize {
    val configuration = LocalConfiguration.current
    return remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
    }
}

/**
 * Material theme plus the app's Dimensions and Orientation. The window is Landscape when wider
 * than tall; the preset follows its shorter side: below 360 dp small, below 600 dp compact, below
 * 840 dp medium, else large.
 */
@Composable
fun HappinessCalculatorTheme(
    windowSize: DpSize,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val orientation = if (windowSize.width > windowSize.height) {
        Orientation.Landscape
    } else {
        Orientation.Portrait
    }
    val sizeThatMatters = when (orientation) {
        Orientation.Portrait -> windowSize.width
        Orientation.Landscape -> windowSize.height
    }
    val dimensions = when {
        sizeThatMatters < 360.dp -> smallDimensions
        sizeThatMatters < 600.dp -> compactDimensions
        sizeThatMatters < 840.dp -> mediumDimensions
        else -> largeDimensions
    }
    val colors = if (darkTheme) DarkColorPalette else LightColorPalette

    CompositionLocalProvider(
        LocalAppDimens provides dimensions,
        localOrientationMode provides orientation
    ) {
        MaterialTheme(
            colors = colors,
            content = content
        )
    }
}
