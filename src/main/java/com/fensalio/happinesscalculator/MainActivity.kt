/*
 * Hosts the whole Compose UI and the one PaymentSheet. onCreate builds the sheet with two
 * callbacks. The create-intent callback stores the chosen payment method on the shared
 * SubScreenViewModel and returns the client secret saved by the last setUpStripePayment call, and
 * the result callback runs the success or failure handler saved with it. The content is a scaffold
 * whose bottom bar appears only on routes in screensToShowInBotNav. Navigation receives the sheet,
 * the shared view-model provider, the payment setup hook and a snackbar hook. A screen must call
 * setUpStripePayment before presenting the sheet; otherwise the secret is empty and the no-op
 * handlers run.
 */
package com.fensalio.happinesscalculator

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.fensalio.happinesscalculator.ui.components.BottomNavigationBar
import com.fensalio.happinesscalculator.ui.navigation.Navigation
import com.fensalio.happinesscalculator.ui.navigation.screensToShowInBotNav
import com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.SubScreenViewModel
import com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.SubscribeViewModelFactory
import com.fensalio.happinesscalculator.ui.theme.HappinessCalculatorTheme
import com.fensalio.happinesscalculator.ui.theme.rememberWindowSizeClass
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The one activity: the theme, a scaffold with the snackbar host and the bottom bar, and the
 * navigation host with every screen.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Set by Hilt_MainActivity's injection during super.onCreate, before sharedViewModelProvider
     * is first read.
     */
    @Inject
    lateinit var sharedProcessingViewModelFactory: SubscribeViewModelFactory

    /**
     * Built in onCreate because PaymentSheet registers for an activity result and must be created
     * before the activity starts.
     */
    private lateinit var paymentSheet: PaymentSheet

    /** Hands out the one shared SubScreenViewModel (the screens' and the payment callback's). */
    private val sharedViewModelProvider by lazy { ViewModelProvider(this, sharedProcessingViewModelFactory) }

    /** The setup intent's client secret of the checkout in progress. */
    private var clientSecret = ""
    /**
     * Both handlers are replaced on each setUpStripePayment call. Until then a sheet result runs
     * nothing.
     */
    private var onPaymentSuccess: () -> Unit = {}
    private var onPaymentFailure: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate must come first: it injects sharedProcessingViewModelFactory, which the
        // create-intent callback needs through the lazy provider.
        paymentSheet = PaymentSheet(
            this,
            { paymentMethod, _ ->
                // The chosen payment method's id goes to the shared view model the screen reads.
                sharedViewModelProvider[SubScreenViewModel::class.java]
                    .setPaymentMethodId(paymentMethod.id.orEmpty())
                // Reads clientSecret when the sheet asks for it, not when the sheet was built, so
                // the latest setup's secret is used.
                CreateIntentResult.Success(clientSecret)
            },
            { result ->
                if (result is PaymentSheetResult.Completed) onPaymentSuccess() else onPaymentFailure()
            }
        )
        setContent {
            HappinessCalculatorTheme(rememberWindowSizeClass()) {
                val navController = rememberNavController()
                val scaffoldState = rememberScaffoldState()
                val scope = rememberCoroutineScope()
                val backStackEntry by navController.currentBackStackEntryAsState()
                // Null while the back stack has no entry, which matches no bottom-bar route and
                // hides the bar.
                val currentRoute = backStackEntry?.destination?.route
                Scaffold(
                    scaffoldState = scaffoldState,
                    bottomBar = {
                        if (screensToShowInBotNav.any { it.route == currentRoute }) {
                            // launchSingleTop keeps a tap on the tab already shown from pushing a
                            // second copy of that destination.
                            BottomNavigationBar(
                                allScreens = screensToShowInBotNav,
                                onTabSelected = { destination ->
                                    navController.navigate(destination.route) { launchSingleTop = true }
                                },
                                currentScreen = currentRoute.orEmpty()
                            )
                        }
                    }
                ) { padding ->
                    Box(Modifier.padding(padding)) {
                        // setUpStripePayment keeps only the secret and the two handlers and
                        // ignores its other five arguments.
                        Navigation(
                            myActivity = this@MainActivity,
                            paymentSheet = paymentSheet,
                            sharedViewModelProvider = sharedViewModelProvider,
                            setUpStripePayment = { _, _, secret, _, _, _, success, failure ->
                                clientSecret = secret
                                onPaymentSuccess = success
                                onPaymentFailure = failure
                            },
                            navController = navController,
                            onSnackbarEvent = { message, actionLabel, duration, actionPerformed, actionDismissed ->
                                scope.launch {
                                    // showSnackbar suspends until the snackbar is dismissed or its
                                    // action is tapped, so it runs in the composition's scope. A
                                    // null message is shown as an empty string.
                                    val result = scaffoldState.snackbarHostState.showSnackbar(
                                        message.orEmpty(),
                                        actionLabel,
                                        duration
                                    )
                                    // Any result other than ActionPerformed, such as a timeout or
                                    // swipe, runs actionDismissed; a null callback is skipped.
                                    if (result == SnackbarResult.ActionPerformed) actionPerformed?.invoke()
                                    else actionDismissed?.invoke()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
