package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.runtime.Composable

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
