/*
 * Hosts the app's navigation graph in Compose, starting at the destination named "auth_route" and
 * registering two nested graphs on the same controller. The auth graph gets the activity, payment
 * sheet, shared ViewModel provider and payment setup callback. The bottom screens graph gets only
 * the controller and a snackbar handler. Both pass snackbar requests straight to the caller's
 * onSnackbarEvent, so the caller alone decides how snackbars are shown.
 */
package com.fensalio.happinesscalculator.ui.navigation

import androidx.activity.ComponentActivity
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * The default setUpStripePayment does nothing and never invokes successCallback or
 * failureCallback, so a caller that omits it gets a payment step that never completes.
 */
@Composable
fun Navigation(
    myActivity: ComponentActivity,
    paymentSheet: PaymentSheet,
    sharedViewModelProvider: ViewModelProvider,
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
    navController: NavHostController,
    onSnackbarEvent: (message: String?, actionLabel: String?, duration: SnackbarDuration, actionPerformed: (() -> Unit)?, actionDismissed: (() -> Unit)?) -> Unit
){
    // The start destination must match a route that one of the graphs below registers, or the host
    // has no valid first screen.
    NavHost(navController = navController, startDestination = "auth_route"){
        // The snackbar lambda forwards all five arguments unchanged, so it acts the same as
        // passing onSnackbarEvent itself.
        authGraph(
            myActivity = myActivity,
            paymentSheet = paymentSheet,
            setUpStripePayment = setUpStripePayment,
            navController = navController,
            sharedViewModelProvider = sharedViewModelProvider,
            onSnackbarEvent = { message, actionLabel, duration, actionPerformed, dismissed ->
                onSnackbarEvent(message, actionLabel, duration, actionPerformed, dismissed)
            }
        )
        // Payment and activity objects are not passed here, so screens in this graph cannot start
        // a payment.
        bottomScreensGraph(
            navController = navController,
            onSnackbarEvent = { message, actionLabel, duration, actionPerformed, dismissed ->
                onSnackbarEvent(message, actionLabel, duration, actionPerformed, dismissed)
            }
        )

    }
}
