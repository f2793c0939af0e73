package com.fensalio.happinesscalculator.ui.theme

import androidx.compose.ui.graphics.Color

// App Theme Colors
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

// Home
val HomeProgressBarColor = Color(0xFF7CC8FF)
val HomeProgressBarTimeColor = Color(0xFF4CE45B)

val HomeTimeColor = Color(0xFF74AB18)

val HomeUnfilledProgressBarTimeColor = Color(0xFFEDECEC)

/**
 * Colours are 0xAARRGGBB. Alpha 0x33 is 51 of 255, about 20% opacity, so this grey is mostly
 * see-through.
 */
val ProgressBarUnfilledColor = Color(0x33A6A0A0)

val TextColorGrey = Color(0xFF2E2E2E)

val BackIconColorGrey = Color(0xFFA6A0A0)

// Horizontal bars
val LHorizontalBarForegroundColor = Color(0xB3FF6782)

/**
 * Alpha 0x40 is 64 of 255, about 25%, so this background stays paler than its foreground.
 */
val LHorizontalBarBackgroundColor = Color(0x40F04463)

val RHorizontalBarBackgroundColor = Color(0x40FFC700)

val RHorizontalBarForegroundColor = Color(0xFFFFAD4D)

// --- Profile Screen Colors ---
val ProfileScreenButtonColor = Color(0xFF334155)
val ProfileScreenGreetingHelloColor = Color(0xFF4A4A4A)
val ProfileScreenNameColor = Color(0xFF898989)

val EmailNameColor = Color(0xFF555555)
val AboutUsTextColor = Color(0xFFA6A0A0)

// --- Unselected Chip Colors ---
val UnselectedChipColor = Color(0x66A6A0A0)
/**
 * Set from TextColorGrey, so it follows changes there. Top-level vals initialise in file order, so
 * TextColorGrey must stay above this line.
 */
val UnselectedChipTextColor = TextColorGrey

val EditTaskRedChipColor = Color(0xFFFC0437)

val NotificationsScreenClearAllTextColor = Color(0xFFFF9228)

val ImprovementIndicatorColor = Color(0xFF14B8A6)

val PreviousProgressIndicatorColor = Color(0xFF93C5FD)
val BackgroundIndicatorColor = Color(0xFFE7E5E7)
val BigTextColor = Color(0xFF32936F)
val SmallTextColor = Color(0xC254767A)

/**
 * Holds the same value as UnselectedChipColor (alpha 0x66, 40%) but is a separate constant, so
 * editing one does not change the other.
 */
val ChipUnselectedColorGrey = Color(0x66A6A0A0)

val RatingColorGrey = Color(0xFF0F172A)
val RatingTextColor = Color(0xFF475569)

// Weekly card
val WeeklyCardStartColor = Color(0xFFC6CF25)
val WeeklyCardEndColor = Color(0xFF66CD6E)
val WeeklyCardTextColor = Color(0xFF121212)
val WeeklyCardStartProgressColor = Color(0xFFF3D30C)
val WeeklyCardEndProgressColor = Color(0xFF53CC7C)
val WeeklyCardBackgroundProgressColor = Color(0xFFEDECEC)

// Smiley colours
val SmileyColourOne = Color(0xFFFFE11D)
val SmileyColourTwo = Color(0xFFFFBC00)
val SmileyColourThree = Color(0xFFFFBA00)

val ButtonForegroundYellow = Color(0xFFFFB800)
val ButtonBackgroundBlack = Color(0xFF343434)

// Auth
val LoginColour = Color(0xFFFFB800)
val DialogTextColourRed = Color(0xFFF32529)
val LoginTextBlack = Color(0xFF4F4F4F)
val SignUpColor = Color(0xFF7CC8FF)
val OtpColor = Color(0xFF65C466)
val OtpButtonColor = Color(0xFFF32529)
val RingColor = Color(0xFF7CC8FF)

//Subscription
val UnlockAllTextColor = Color(0xFF7CACF0)
val StartTrialButtonColor = Color(0xFF0495FA)

//Intro
val TextColorIntro = Color(0xFFFFAA05)
val TextColorBlack = Color(0xFF343434)

//Icon Screen
val TextColorIconScreen =  Color(0xFFABAFB1)
val StrokeIconScreen =  Color(0xFFFFB800)

val GreenColorProg =  Color(0xFF34D399)
val RedColorProg =  Color(0xFFE63D43)
