package com.fensalio.happinesscalculator.ui.navigation

import androidx.compose.material.SnackbarDuration
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavController
import androidx.navigation.NavType
import com.fensalio.happinesscalculator.utils.Screen

/**
 * Splash to login or the introduction. The splash leaves the back stack, so back from either
 * does not show it again.
 */
fun NavController.splashNavigation(): (String) -> Unit = { route ->
    navigate(route) { popUpTo(Screen.SplashScreen.route) { inclusive = true } }
}

/**
 * Introduction to the vertical happiness screen or the final intro.
 */
fun NavController.introNavigation(): (String) -> Unit = { route -> navigate(route) }

/**
 * Vertical happiness screen to the final intro.
 */
fun NavController.verticalHappinessNavigation(): (String) -> Unit = { route -> navigate(route) }

/**
 * Final intro to login. The onboarding screens leave the back stack, so back from login exits.
 */
fun NavController.finalIntroNavigation(): (String) -> Unit = { route ->
    navigate(route) { popUpTo(Screen.IntroductionScreen.route) { inclusive = true } }
}

/**
 * Login to the subscribe, OTP or sign-up screen; login stays below them.
 */
fun NavController.loginNavigation(): (String) -> Unit = { route -> navigate(route) }

/**
 * Sign-up to the OTP screen.
 */
fun NavController.signUpNavigation(): (String) -> Unit = { route -> navigate(route) }

/**
 * Sign-up back to the screen below it (login).
 */
fun NavController.signUpBackNavigation(): () -> Unit = { navigateUp() }

/**
 * OTP screen to the subscribe screen or the new-password screen.
 */
fun NavController.otpNextNavigation(): (String) -> Unit = { route -> navigate(route) }

/**
 * OTP screen back to the screen below it.
 */
fun NavController.otpBackNavigation(): () -> Unit = { navigateUp() }

/**
 * New-password screen back to login: everything above the login below it leaves the back stack,
 * and login opens afresh.
 */
fun NavController.forgotPasswordNavigation(): (String) -> Unit = { route ->
    navigate(route) { popUpTo(Screen.LoginScreen.route) { inclusive = true } }
}

/**
 * The forgot-password screen's email: a string.
 */
val forgotEmailArgument: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/**
 * The OTP screen's email: a string.
 */
val otpEmailArgument: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/**
 * The OTP screen's password: a string, null in the reset flow.
 */
val userPasswordArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    nullable = true
}

/**
 * Whether the OTP screen verifies for a password reset: false unless given.
 */
val toResetPasswordArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}

/**
 * The app's snackbar callback in the form the auth screens declare: a missing duration shows
 * as [SnackbarDuration.Short].
 */
fun ((String?, String?, SnackbarDuration, (() -> Unit)?, (() -> Unit)?) -> Unit).withDefaultDuration():
    (String?, String?, SnackbarDuration?, (() -> Unit)?, (() -> Unit)?) -> Unit =
    { message, actionLabel, duration, actionPerformed, actionDismissed ->
        this(message, actionLabel, duration ?: SnackbarDuration.Short, actionPerformed, actionDismissed)
    }
