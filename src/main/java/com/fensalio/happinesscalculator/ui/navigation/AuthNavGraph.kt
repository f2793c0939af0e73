/*
 * Registers the sign-in and onboarding destinations as one nested navigation graph under the route
 * "auth_route". Each destination gets navigation lambdas built from the shared NavController, so
 * screens move on only through those lambdas. Screens that show messages get the caller's snackbar
 * callback wrapped by withDefaultDuration. The forgot-password and OTP destinations read their
 * inputs from navigation arguments. The activity, payment sheet, Stripe setup function and shared
 * ViewModelProvider go only to the subscription destination.
 */
package com.fensalio.happinesscalculator.ui.navigation

import androidx.activity.ComponentActivity
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.fensalio.happinesscalculator.ui.final_intro.FinalIntroScreen
import com.fensalio.happinesscalculator.ui.forgot_password_screen.ForgotPasswordScreen
import com.fensalio.happinesscalculator.ui.introduction_screen.IntroductionScreen
import com.fensalio.happinesscalculator.ui.login_screen.LoginScreen
import com.fensalio.happinesscalculator.ui.otp_screen.OtpScreen
import com.fensalio.happinesscalculator.ui.sign_up_screen.SignUpScreen
import com.fensalio.happinesscalculator.ui.splash_screen.SplashScreen
import com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.SubscribeScreen
import com.fensalio.happinesscalculator.ui.vertical_happiness_screen.VerticalHappinessScreen
import com.fensalio.happinesscalculator.utils.Screen
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * Builds the nested auth graph. If setUpStripePayment is left at its default, it ignores every
 * argument, so neither successCallback nor failureCallback is ever called.
 */
fun NavGraphBuilder.authGraph(
    myActivity: ComponentActivity,
    paymentSheet: PaymentSheet,
    setUpStripePayment: (
        amount: String?,
        currency: String?,
        clientSecret: String,
        customerId: String,
        ephemeralKey: String,
        planId: String,
        successCallback: () -> Unit,
        failureCallback: () -> Unit
    ) -> Unit = { _, _, _, _, _, _, _, _ -> },
    sharedViewModelProvider: ViewModelProvider,
    navController: NavController,
    onSnackbarEvent: (String?, String?, SnackbarDuration, (() -> Unit)?, (() -> Unit)?) -> Unit,
) {

    // Entering "auth_route" always opens SplashScreen, because it is the startDestination, even
    // though IntroductionScreen is declared first; the order of the composable blocks does not
    // affect entry.
    navigation(
        startDestination = Screen.SplashScreen.route,
        route = "auth_route"
    ) {

        composable(
            route = Screen.IntroductionScreen.route
        ) {
            IntroductionScreen(
                onNavigate = navController.introNavigation()
            )
        }

        composable(
            route = Screen.SplashScreen.route
        ) {
            SplashScreen(
                onNavigate = navController.splashNavigation(),
            )
        }

        composable(route = Screen.FinalIntroScreen.route) {
            FinalIntroScreen(onNavigate = navController.finalIntroNavigation())
        }

        composable(
            route = Screen.VerticalHappinessScreen.route,
        ) {
            VerticalHappinessScreen(
                onNavigate = navController.verticalHappinessNavigation()
            )
        }

        composable(
            route = Screen.LoginScreen.route,
        ) {
            // remember is keyed on onSnackbarEvent, so the wrapped callback stays the same object
            // across recompositions. A new wrapper is built only when the caller passes a
            // different onSnackbarEvent. The forgot-password, sign-up and OTP destinations below
            // use the same pattern.
            LoginScreen(
                onNavigate = navController.loginNavigation(),
                onSnackbarEvent = remember(onSnackbarEvent) { onSnackbarEvent.withDefaultDuration() }
            )
        }


        composable(
            route = Screen.ForgotPasswordScreen.route,
            arguments = listOf(
                navArgument(
                    name = "userEmail",
                    builder = forgotEmailArgument
                )
            ),
        ) {
            // The key must match the name declared in arguments above. If the bundle is null, or
            // getString finds no value for the key, ForgotPasswordScreen receives a null userEmail
            // and must handle it.
            val userEmail = it.arguments?.getString("userEmail")
            ForgotPasswordScreen(
                userEmail = userEmail,
                onNavigate = navController.forgotPasswordNavigation(),
                onSnackbarEvent = remember(onSnackbarEvent) { onSnackbarEvent.withDefaultDuration() }
            )
        }


        composable(
            Screen.SignUpScreen.route
        ) {
            // Sign-up gets two separate lambdas: onNavigate for moving forward and onNavigateUp
            // for going back.
            SignUpScreen(
                onNavigate = navController.signUpNavigation(),
                onNavigateUp = navController.signUpBackNavigation(),
                onSnackbarEvent = remember(onSnackbarEvent) { onSnackbarEvent.withDefaultDuration() }
            )
        }

        composable(
            Screen.OtpScreen.route,
            arguments = listOf(
                navArgument(
                    "userEmail",
                    otpEmailArgument
                ),
                navArgument(
                    "userPassword",
                    userPasswordArgument
                ),
                navArgument(
                    "toResetPassword",
                    toResetPasswordArgument
                )
            )
        ) {

            // The email and password are read by the same names declared in arguments. Each is
            // null if the bundle is null or has no value for its key.
            val userEmail = it.arguments?.getString("userEmail")
            val userPassword = it.arguments?.getString("userPassword")
            // Bundle.getBoolean already returns false for a missing key, so the elvis only covers
            // a null arguments bundle. In both cases OtpScreen receives toResetPassword = false.
            val toResetPassword = it.arguments?.getBoolean("toResetPassword") ?: false

            OtpScreen(
                onBackArrowPressed = navController.otpBackNavigation(),
                onNavigate = navController.otpNextNavigation(),
                userEmail = userEmail,
                userPassword = userPassword,
                toResetPassword = toResetPassword,
                onSnackbarEvent = remember(onSnackbarEvent) { onSnackbarEvent.withDefaultDuration() }
            )
        }

        // This is the only destination that uses myActivity, paymentSheet, sharedViewModelProvider
        // and setUpStripePayment; the other screens never see them.
        composable(
            Screen.SubscribeScreen.route
        ) {
            // Whatever route SubscribeScreen passes, the pop runs before the new destination is
            // pushed. Every entry up to and including NavGraphRoutes.AUTH is removed, so back from
            // the new screen does not return here.
            SubscribeScreen(
                activity = myActivity,
                paymentSheet = paymentSheet,
                sharedViewModelProvider = sharedViewModelProvider,
                // Home and login both leave the auth flow, so it is cleared from the back stack.
                onNavigate = { route -> navController.navigate(route) { popUpTo(NavGraphRoutes.AUTH) { inclusive = true } } },
                setUpStripePayment = setUpStripePayment
            )
        }
    }

}
