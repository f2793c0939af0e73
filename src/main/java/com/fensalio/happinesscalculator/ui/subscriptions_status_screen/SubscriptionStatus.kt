/*
 * Shows the user's subscription or free-trial status and offers one button to cancel or resume the
 * plan. Profile state (onTrial, canceled) picks one of four layouts: paid and active, paid and
 * canceled, trial continuing, or trial opted out. Each button calls the payment view model. A
 * change in that model's canceled or resumedSuccessfully flags restarts an effect that asks the
 * profile view model to reload. The screen therefore changes only after the reloaded profile
 * arrives, not on the click itself.
 */
package com.fensalio.happinesscalculator.ui.subscriptions_status_screen

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.profile_screen.ProfileViewModel
import com.fensalio.happinesscalculator.ui.subscribe_plan_list_screen.PaymentViewModel
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.textColorBlack

/**
 * Both view models default to Hilt instances from the nearest ViewModelStoreOwner, so screens
 * sharing that owner share the same instances. Back navigation is handed to the caller through
 * onBackArrowPressed.
 */
@Composable
fun SubscriptionStatus(
    onNavigate: (String) -> Unit,
    onBackArrowPressed: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
    paymentViewModel: PaymentViewModel = hiltViewModel(),
){
    // The by delegate reads the collected State, so any new profile value recomposes this
    // function. Collection pauses while the lifecycle is below STARTED.
    val uiStateProfile by viewModel.profileUiState.collectAsStateWithLifecycle()
    // Only canceled and resumedSuccessfully are read from this state, and only as effect keys.
    // They are never drawn.
    val uiStatePlanStatus by paymentViewModel.planStatusUiState.collectAsStateWithLifecycle()

    // Reload the profile whenever the plan gets canceled or resumed
    LaunchedEffect(key1 = Unit, key2 = uiStatePlanStatus.canceled, key3 = uiStatePlanStatus.resumedSuccessfully){
        // This also runs once on first composition, so the profile loads when the screen opens. A
        // key change cancels the running coroutine and starts a new one. A flag that stays at the
        // same value between compositions triggers no reload.
        viewModel.getUserData()
    }
    // Padding sits before verticalScroll, so the padding stays fixed and only the content inside
    // it scrolls. This lets the tall image and spacers scroll on short screens.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(AppTheme.dimens.horizontalContainerPadding)
        .verticalScroll(rememberScrollState())) {
        
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Only the icon is clickable, not the whole row, so the touch target is the icon's
                // own size.
                Icon(imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "Arrow Back",
                    modifier = Modifier.clickable { onBackArrowPressed() })

            }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
            Text(
                text = "Subscription",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h2
            )

            Text(
                text = "See your subscribed plan here!",
                color = aboutUsTextColor,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.large))

        // This sits in the composable body, so it logs on every recomposition, not once per visit.
        Log.d("TAG", "SubscriptionStatus: 01 ${uiStateProfile.onTrial}")

        // A null onTrial falls into this paid branch. For example, onTrial null with canceled null
        // gives the active paid layout and its cancel button.
        if(uiStateProfile.onTrial != true) {
            // In the paid layout, a missing canceled counts as not canceled.
            if (uiStateProfile.canceled != true) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // FillWidth scales the drawable to the full width and keeps its aspect ratio.
                    // wrapContentHeight lets the height follow from that.
                    Image(
                        painter = painterResource(R.drawable.subscription_true),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillWidth
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                Text(
                    text = "You have subscribed to our plan, $6.00 will deducted monthly as a fee for the plan.\n",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = textColorBlack,
                        fontSize = MaterialTheme.typography.h6.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Multiplying the Dp by an Int gives a gap four times the theme's large spacing,
                // which pushes the button well below the text.
                Spacer(modifier = Modifier.height(AppTheme.dimens.large*4))
                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter) {
                    // The click changes no profile state here. The layout flips only when the
                    // plan-status flags change and the reload effect brings back a new profile.
                    Button(
                        onClick = {
                            paymentViewModel.cancelSubscription()
                        },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red, contentColor = Color.White)
                    ) {
                        // The this passed here is the RowScope receiver of the Button content
                        // lambda.
                        ComposableSingletonsSubscriptionStatusKt.cancelSubscriptionText(this)
                    }
                }
            } else {
                // Reached only when canceled is exactly true and onTrial is not true.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.subscription_false),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillWidth
                    )
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                Text(
                    text = "You current subscription has expired! click below to continue your previous plan or select another one.",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = textColorBlack,
                        fontSize = MaterialTheme.typography.h6.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large*4))
                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter) {
                    // Resume is drawn in blue and cancel in red, so the colour matches the action
                    // and not the plan state.
                    Button(
                        onClick = {
                            paymentViewModel.resumeSubscription()
                        },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Blue, contentColor = Color.White)
                    ) {
                        ComposableSingletonsSubscriptionStatusKt.resumeSubscriptionText(this)
                    }
                }
            }
        }else{
            // The trial image is shared by both trial layouts. Only the text and button below it
            // depend on canceled.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Image(
                    painter = painterResource(R.drawable.free_trial_seven_days),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Unlike the paid branch, this check needs canceled to be exactly false. With onTrial
            // true and canceled null, the opted-out layout with the resume button is shown,
            // whereas the paid branch treats a null canceled as still subscribed.
            if(uiStateProfile.canceled == false){

                Text(
                    text = "Your 7 days free trial has started.\nYou will be automatically subscribed to the plan post 7 days !",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = textColorBlack,
                        fontSize = MaterialTheme.typography.h6.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large*4))
                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter) {
                    // Calls the same cancelSubscription as the paid layout. Only the button
                    // content differs.
                    Button(
                        onClick = {
                            paymentViewModel.cancelSubscription()
                        },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Red, contentColor = Color.White)
                    ) {
                        ComposableSingletonsSubscriptionStatusKt.cancelTrialSubscriptionText(this)
                    }
                }
            }else{
                // Shown when canceled is true or null during the trial.
                Text(
                    text = "Your 7 days free trial has started.\nYou have opted to unsubscribe from our plans after trial period. ",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = textColorBlack,
                        fontSize = MaterialTheme.typography.h6.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large*4))
                Box(modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter) {
                    // Calls the same resumeSubscription as the paid canceled layout. A change in
                    // its resumedSuccessfully flag drives the same profile reload.
                    Button(
                        onClick = {
                            paymentViewModel.resumeSubscription()
                        },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Blue, contentColor = Color.White)
                    ) {
                        ComposableSingletonsSubscriptionStatusKt.resumeTrialSubscriptionText(this)
                    }
                }
            }

        }
    }
}
