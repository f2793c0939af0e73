/*
 * Shows the subscription gate that appears before the home screen: it offers to start a
 * subscription through the Stripe payment sheet, or to resume a cancelled one, and sends the user
 * home once the profile or plan status allows it. Six state flows from PaymentViewModel and
 * ProfileViewModel drive everything. Each LaunchedEffect below reacts to one of them. Tapping the
 * start button calls initialiseCheckout, a successful initialise state opens the sheet, the
 * sheet's callbacks report success or failure, success reloads the profile, and a profile that is
 * on trial or subscribed navigates home. Tapping the resume button calls resumeSubscription, and a
 * true resumedSuccessfully also navigates home.
 */
package com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.profile_screen.ProfileViewModel
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.startTrialButtonColor
import com.fensalio.happinesscalculator.ui.theme.unlockAllTextColor
import com.fensalio.happinesscalculator.utils.Screen
import com.stripe.android.paymentsheet.PaymentSheet

/**
 * Hosts the whole checkout flow for one plan. setUpStripePayment receives the amount, currency,
 * client secret, customer id, ephemeral key secret, plan id and the two result callbacks before
 * the sheet is shown. It defaults to SubscribeScreenNoOp. onNavigate receives route strings from
 * Screen, either the home or the login route.
 */
@Composable
fun SubscribeScreen(
    activity: ComponentActivity,
    paymentSheet: PaymentSheet,
    sharedViewModelProvider: ViewModelProvider,
    viewModel: PaymentViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel(),
    setUpStripePayment: (
        amount: String?,
        currency: String?,
        clientSecret: String,
        customerId: String,
        ephemeralKey: String,
        planId: String,
        successCallback: () -> Unit,
        failureCallback: () -> Unit
    ) -> Unit = SubscribeScreenNoOp,
    onNavigate: (link: String) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Every new
    // value recomposes the screen and restarts any LaunchedEffect keyed on that state.
    val profileUiState by profileViewModel.profileUiState.collectAsStateWithLifecycle()
    val getPlansUiState by viewModel.getPlansUiState.collectAsStateWithLifecycle()
    val planStatusUiState by viewModel.planStatusUiState.collectAsStateWithLifecycle()
    val initialiseUiState by viewModel.initialiseUiState.collectAsStateWithLifecycle()
    val successUiState by viewModel.successUiState.collectAsStateWithLifecycle()
    val failureUiState by viewModel.failureUiState.collectAsStateWithLifecycle()
    // The activity's shared view model holds the payment method id the sheet collected.
    val subScreenViewModel = remember(sharedViewModelProvider) { sharedViewModelProvider[SubScreenViewModel::class.java] }


    //  Report a successful payment for the plan with the payment method the sheet collected
    val paymentSuccessCallback: () -> Unit = remember(viewModel, subScreenViewModel) {
        {
            // initialiseUiState is read through its State delegate when the callback runs, not
            // when it was remembered, so it sees the plan id from the latest initialise result.
            // That plan id must be non-null by then, or the !! throws. The payment method id comes
            // from the activity-scoped SubScreenViewModel, which the sheet's result fills.
            viewModel.handleSuccess(initialiseUiState.planId!!, subScreenViewModel.paymentMethodId.value)
        }
    }

    // Report a failed or cancelled payment for the plan; the screen stays as it is
    val paymentFailureCallback: () -> Unit =
        { SubscribeScreenPaymentFailureCallback(); viewModel.handleFailure(initialiseUiState.planId!!) }

    //  Re-read the profile once the payment is recorded; the profile effect below then goes home
    LaunchedEffect(successUiState) {
        // Keyed on the whole success state, so it reruns only when that state changes to an
        // unequal value. The reloaded profile then reaches the profile effect, which decides on
        // navigation.
        if (successUiState.isSuccessful) profileViewModel.getUserData()
    }


    // Fires once per new initialise state. Nothing happens until initialiseCheckout from the start
    // button produces a successful one.
    LaunchedEffect(initialiseUiState) {
        if (initialiseUiState.isSuccessful) {
            // Called before the sheet is presented, so the callbacks and plan id are already
            // handed over when the sheet can return a result. freePlan, customerId, ephemeralKey
            // and planId are all forced with !!. A successful initialise state that lacks any of
            // them throws here.
            setUpStripePayment(
                /* amount = */
                getPlansUiState.freePlan!!.amount_decimal,
                /* currency = */
                getPlansUiState.freePlan!!.currency,
                /* clientSecret = */
                initialiseUiState.clientSecret,
                /* customerId = */
                initialiseUiState.customerId!!,
                /* ephemeralKey = */
                initialiseUiState.ephemeralKey!!.secret,
                /* planId = */
                initialiseUiState.planId!!,
                /* successCallBack = */
                paymentSuccessCallback,
                /* failureCallback = */
                paymentFailureCallback
            )
            // Setup mode saves a payment method for the customer without charging it. The currency
            // comes from the same freePlan used above. The customer id and ephemeral key secret
            // let the sheet show and save that customer's payment methods.
            // allowsDelayedPaymentMethods permits methods whose confirmation completes later.
            paymentSheet.presentWithIntentConfiguration(
                /* intentConfiguration = */
                PaymentSheet.IntentConfiguration(mode = PaymentSheet.IntentConfiguration.Mode.Setup(currency = getPlansUiState.freePlan!!.currency!!)),
                /* configuration = */
                configuration = PaymentSheet.Configuration(
                    "Happiness Calculator",
                    customer = PaymentSheet.CustomerConfiguration(
                        /* id = */ initialiseUiState.customerId!!,
                        /* ephemeralKeySecret = */ initialiseUiState.ephemeralKey!!.secret
                    ),
                    allowsDelayedPaymentMethods = true
                )
            )
        }
    }

    //  Navigate to home screen once the subscription is resumed
    LaunchedEffect(planStatusUiState) {
        // Only a true resumedSuccessfully navigates; false keeps the user on this screen.
        if (planStatusUiState.resumedSuccessfully == true) {
            // Reached after resumeSubscription from the resume button reports success through
            // planStatusUiState.
            onNavigate(Screen.HomeScreen.route)
        }
    }

    //  Navigate to home screen if the user is on trial or already subscribed
    LaunchedEffect(profileUiState) {

        // A null onTrial fails the first test, so only an explicit true navigates here.
        if (profileUiState.onTrial != null && profileUiState.onTrial == true) {
            onNavigate(Screen.HomeScreen.route)
        }
        // A subscribed profile goes to home whatever onTrial says.
        if (profileUiState.subscription == true) {
            onNavigate(Screen.HomeScreen.route)
        }
    }

    // Content appears only when both the profile and the plan list have finished loading. Until
    // then the centred spinner below is shown.
    if (!profileUiState.isLoading && !getPlansUiState.loading) {

        // Logs the two profile flags that decide the layout, each time this branch recomposes.
        Log.d(
            "ACTUAL_TAG",
            "SubscribeScreen: ${profileUiState.onTrial} & ${profileUiState.subscription}"
        )

        // Picks one of three layouts. All of onTrial, subscription and trailEndsAt null gives the
        // start layout. trailEndsAt null with either flag set gives the loading text. Any non-null
        // trailEndsAt gives the resume layout. For example, onTrial = false, subscription = false
        // and trailEndsAt = null falls to the loading text.
        if (profileUiState.onTrial == null && profileUiState.subscription == null && profileUiState.trailEndsAt == null)
            // SpaceBetween pins the heading to the top and the login link to the bottom, with the
            // middle column between them. The gradient runs from white to a faint grey, reaching
            // 10% alpha at 80% of the height and 15% at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.White,
                            .8f to Color.Gray.copy(alpha = .1F),
                            1f to Color.Gray.copy(alpha = .15F)
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The explicit newline splits the heading over two centred lines.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Start\n Subscription",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1,
                    fontWeight = FontWeight.Bold
                )

                // wrapContentHeight keeps this block only as tall as its content, so SpaceBetween
                // can share the leftover space above and below it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                    // The Box centres both children, and it takes the size of the larger one. The
                    // 175 dp lock image therefore overhangs the 125 dp canvas by 25 dp on each
                    // side.
                    Box(contentAlignment = Alignment.Center) {
                        // The canvas is drawn first, so it sits beneath the lock image.
                        Canvas(modifier = Modifier.size(125.dp), onDraw = SubscribeScreenRingDrawA)
                        Image(
                            painter = painterResource(id = R.drawable.ic_locked),
                            contentDescription = null,
                            modifier = Modifier.size(125.dp + 50.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(50.dp))

                    Text(
                        color = unlockAllTextColor,
                        text = "Unlock All contents",
                        style = MaterialTheme.typography.h5,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

                    Text(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding * 2),
                        text = "Start your premium subscription now with all the benefits",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Normal,
                        color = aboutUsTextColor
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                    // The button appears only when the plan list is non-empty and freePlan is
                    // non-null. A non-empty list with a null freePlan shows nothing and logs
                    // nothing.
                    if (!getPlansUiState.plansList.isNullOrEmpty()) {
                        // Tapping starts checkout for this plan's id. The sheet opens later, from
                        // the initialise effect, once the view model reports success.
                        getPlansUiState.freePlan?.let { subscriptionPlanInfo ->
                            Surface(
                                modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                                shape = RoundedCornerShape(25),
                                color = startTrialButtonColor,
                                contentColor = Color.White,
                                onClick = {
                                    viewModel.initialiseCheckout(subscriptionPlanInfo.id)
                                }
                            ) {
                                // The label and the plan's description, laid out as on the resume
                                // button.
                                PlanButtonLabel("Start Subscription", subscriptionPlanInfo.product.description.toString())
                            }
                        }
                    } else {
                        // Only the log records the missing plans; the user sees the screen without
                        // a button.
                        Log.d("PLAN LIST", "SubscribeScreen: Plan list is null or empty")
                    }

                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                }

                // The whole width is clickable, not just the text.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Logs out before navigating, so the login screen does not open with
                            // the old session.
                            profileViewModel.logout()
                            onNavigate(Screen.LoginScreen.route)

                        },
                    text = "Log in with another account",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                    color = aboutUsTextColor
                )

            }
        else if (profileUiState.trailEndsAt == null)
            // Shown while the profile holds a trial or subscription flag but no trailEndsAt. In
            // practice this is while the profile effect navigates home, or while neither flag is
            // true.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.White,
                            .8f to Color.Gray.copy(alpha = .1F),
                            1f to Color.Gray.copy(alpha = .15F)
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Loading... ",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                    fontWeight = FontWeight.Bold
                )
            }
        else
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.White,
                            .8f to Color.Gray.copy(alpha = .1F),
                            1f to Color.Gray.copy(alpha = .15F)
                        )
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Reached only when trailEndsAt is non-null. The button here resumes the existing
                // subscription instead of opening the payment sheet.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Resume\n Subscription",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1,
                    fontWeight = FontWeight.Bold
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                    Box(contentAlignment = Alignment.Center) {
                        // Same ring-and-lock arrangement as the start layout, drawn with its own
                        // canvas lambda.
                        Canvas(modifier = Modifier.size(125.dp), onDraw = SubscribeScreenRingDrawB)
                        Image(
                            painter = painterResource(id = R.drawable.ic_locked),
                            contentDescription = null,
                            modifier = Modifier.size(125.dp + 50.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(50.dp))

                    Text(
                        color = unlockAllTextColor,
                        text = "Unlock All contents",
                        style = MaterialTheme.typography.h5,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

                    // The two string parts are joined with no space between the sentences.
                    Text(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding * 2),
                        text = "You have chosen to unsubscribe to our plan." +
                                "Resume your subscription to unlock the app benefits again.",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Normal,
                        color = aboutUsTextColor
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                    // The context is read here, in composable scope, because the onClick lambda
                    // below is not composable and cannot read LocalContext.
                    if (!getPlansUiState.plansList.isNullOrEmpty()) {
                        val context = LocalContext.current
                        // As in the start layout, the button needs both a non-empty plan list and
                        // a non-null freePlan.
                        getPlansUiState.freePlan?.let { subscriptionPlanInfo ->
                            Surface(
                                modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                                shape = RoundedCornerShape(25),
                                color = startTrialButtonColor,
                                contentColor = Color.White,
                                onClick = {
                                    if (profileUiState.appleId == null) {
                                        // Only accounts without an appleId resume from here. The
                                        // outcome arrives through planStatusUiState, whose effect
                                        // navigates home on a true result.
                                        viewModel.resumeSubscription()

                                    } else {
                                        // An account with an appleId gets this short message
                                        // instead, and no request is made.
                                        Toast.makeText(
                                            context,
                                            "Please login with IOS device",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            ) {

                                PlanButtonLabel("Resume Subscription", subscriptionPlanInfo.product.description.toString())
                            }
                        }
                    } else {
                        Log.d("PLAN LIST", "SubscribeScreen: Plan list is null or empty")
                    }

                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                }

                // Same logout-then-login behaviour as the start layout's link.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            profileViewModel.logout()
                            onNavigate(Screen.LoginScreen.route)

                        },
                    text = "Log in with another account",
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center, color = aboutUsTextColor
                )

            }

    } else {
        // Shown whenever either the profile or the plan list is still loading, covering the full
        // screen on a white background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .padding(16.dp), contentAlignment = Alignment.Center
        ) {

            CircularProgressIndicator(
                modifier = Modifier
                    .size(50.dp),
                color = Color.Blue
            )

        }
    }
}

/**
 * Returns the same three fixed feature lines, as a new list on each call.
 */
private fun generatePremiumFeaturesString(): List<String> {
    return listOf(
        "Access basic analytics, such as revenue, number of orders, and average order value.",
        "Access basic customer support through email or in-app chat.",
        "One Month Access"
    )
}

/** A plan button's label: [title] over the plan's [description]. */
@Composable
private fun PlanButtonLabel(title: String, description: String) {
    // Filling the width lets the centred texts centre within the whole button. The vertical large
    // padding sets the button's height, since the Surface wraps this column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = AppTheme.dimens.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h4,
            fontWeight = FontWeight.SemiBold
        )
        // The 12 dp padding applies on all four sides, separating the description from the title
        // and from the button edges.
        Text(
            modifier = Modifier.padding(12.dp),
            text = description,
            style = MaterialTheme.typography.subtitle2,
            fontWeight = FontWeight.Normal
        )
    }
}
