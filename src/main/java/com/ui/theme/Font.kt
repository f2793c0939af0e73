package com.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.fensalio.happinesscalculator.R

/**
 * The app's typeface, res/font/regular.ttf.
 */
val appFont = FontFamily(Font(R.font.regular))
