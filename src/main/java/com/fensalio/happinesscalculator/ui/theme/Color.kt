package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.ui.graphics.Color

// App Theme Colors
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

// Home
val homeProgressBarColor = Color(0xFF7CC8FF)
val HomeProgressBarTimeColor = Color(0xFF4CE45B)

val HomeTimeColor = Color(0xFF74AB18)

val HomeUnfilledProgressBarTimeColor = Color(0xFFEDECEC)

/**
 * Colours are 0xAARRGGBB. Alpha 0x33 is 51 of 255, about 20% opacity, so this grey is mostly
 * see-through.
 */
val progressBarUnfilledColor = Color(0x33A6A0A0)

val textColorGrey = Color(0xFF2E2E2E)

val backIconColorGrey = Color(0xFFA6A0A0)

// Horizontal bars
val LHorizontalBarForegroundColor = Color(0xB3FF6782)

/**
 * Alpha 0x40 is 64 of 255, about 25%, so this background stays paler than its foreground.
 */
val LHorizontalBarBackgroundColor = Color(0x40F04463)

val RHorizontalBarBackgroundColor = Color(0x40FFC700)

val RHorizontalBarForegroundColor = Color(0xFFFFAD4D)

// --- Profile Screen Colors ---
val profileScreenButtonColor = Color(0xFF334155)
val profileScreenGreetingHelloColor = Color(0xFF4A4A4A)
val profileScreenNameColor = Color(0xFF898989)

val emailNameColor = Color(0xFF555555)
val aboutUsTextColor = Color(0xFFA6A0A0)

// --- Unselected Chip Colors ---
val unselectedChipColor = Color(0x66A6A0A0)
/**
 * Set from textColorGrey, so it follows changes there. Top-level vals initialise in file order, so
 * textColorGrey must stay above this line.
 */
val unselectedChipTextColor = textColorGrey

val editTaskRedChipColor = Color(0xFFFC0437)

val NotificationsScreenClearAllTextColor = Color(0xFFFF9228)

val improvementIndicatorColor = Color(0xFF14B8A6)

val PreviousProgressIndicatorColor = Color(0xFF93C5FD)
val backgroundIndicatorColor = Color(0xFFE7E5E7)
val bigTextColor = Color(0xFF32936F)
val SmallTextColor = Color(0xC254767A)

/**
 * Holds the same value as unselectedChipColor (alpha 0x66, 40%) but is a separate constant, so
 * editing one does not change the other.
 */
val chipUnselectedColorGrey = Color(0x66A6A0A0)

val RatingColorGrey = Color(0xFF0F172A)
val RatingTextColor = Color(0xFF475569)

// Weekly card
val weeklyCardStartColor = Color(0xFFC6CF25)
val weeklyCardEndColor = Color(0xFF66CD6E)
val weeklyCardTextColor = Color(0xFF121212)
val weeklyCardStartProgressColor = Color(0xFFF3D30C)
val weeklyCardEndProgressColor = Color(0xFF53CC7C)
val weeklyCardBackgroundProgressColor = Color(0xFFEDECEC)

// Smiley colours
val smileyColourOne = Color(0xFFFFE11D)
val smileyColourTwo = Color(0xFFFFBC00)
val smileyColourThree = Color(0xFFFFBA00)

val buttonForegroundYellow = Color(0xFFFFB800)
val buttonBackgroundBlack = Color(0xFF343434)

// Auth
val loginColour = Color(0xFFFFB800)
val DialogTextColourRed = Color(0xFFF32529)
val loginTextBlack = Color(0xFF4F4F4F)
val signUpColor = Color(0xFF7CC8FF)
val otpColor = Color(0xFF65C466)
val otpButtonColor = Color(0xFFF32529)
val ringColor = Color(0xFF7CC8FF)

//Subscription
val unlockAllTextColor = Color(0xFF7CACF0)
val startTrialButtonColor = Color(0xFF0495FA)

//Intro
val textColorIntro = Color(0xFFFFAA05)
val textColorBlack = Color(0xFF343434)

//Icon Screen
val textColorIconScreen =  Color(0xFFABAFB1)
val strokeIconScreen =  Color(0xFFFFB800)

val greenColorProg =  Color(0xFF34D399)
val redColorProg =  Color(0xFFE63D43)
