/*
 * Builds the OTP confirmation screen, drawing from OtpViewModel state and sending the user's input
 * back as OtpUiEvent values or as direct verify and resend calls. State flags set by the view
 * model drive one-shot work here: navigating to the subscribe or reset-password route and showing
 * a snackbar. Each navigation flag is cleared through another event once it has been handled. A
 * local five-second countdown, separate from the view model's otpTimer text, controls when the
 * resend link appears.
 */
package com.fensalio.happinesscalculator.ui.otp_screen

import android.os.CountDownTimer
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.otp.OtpUiEvent
import com.fensalio.happinesscalculator.ui.login_screen.LoginViewModel
import com.fensalio.happinesscalculator.ui.otp_screen.components.OtpTextField
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.otpButtonColor
import com.fensalio.happinesscalculator.ui.theme.otpColor
import com.fensalio.happinesscalculator.utils.Screen
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The onSnackbarEvent callback takes a message, an optional action label, an optional duration and
 * two callbacks; this screen always passes empty lambdas for the callbacks. userEmail and
 * userPassword are optional and are forwarded only when non-empty.
 */
@Composable
fun OtpScreen(
    viewModel: OtpViewModel = hiltViewModel(),
    loginViewModel: LoginViewModel = hiltViewModel(),
    userEmail: String? = null,
    userPassword: String? = null,
    toResetPassword: Boolean,
    onBackArrowPressed: () -> Unit,
    onNavigate: (String) -> Unit,
    onSnackbarEvent: (String, String?, SnackbarDuration?, () -> Unit, () -> Unit) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the screen.
    val otpUiState by viewModel.otpUiState.collectAsStateWithLifecycle()

    //FCM Setup
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.w("btao notification token", "Fetching FCM registration token failed", task.exception)
            // On failure only a warning is logged, so the view model gets no token event from this
            // request.
            return@addOnCompleteListener
        }
        val token = task.result
        Log.d("btao notification token",token)
        viewModel.onEvent(OtpUiEvent.FCMTokenGenerate(token!!))
    }

    //To Control Navigation to subscribe screen
    LaunchedEffect(otpUiState.navigateToSubscribeScreen){
        if(otpUiState.navigateToSubscribeScreen){
            onNavigate(Screen.SubscribeScreen.route)
            viewModel.onEvent(OtpUiEvent.ClearSnackbarContent)
            viewModel.onEvent(OtpUiEvent.ClearNavigationToSubscribeScreen)
        }
    }

    //To Control Navigation to reset password screen
    LaunchedEffect(otpUiState.navigateToResetPasswordScreen){
        if(otpUiState.navigateToResetPasswordScreen){
            // The route is built from the email held in the UI state, not from the userEmail
            // parameter.
            onNavigate(Screen.ForgotPasswordScreen.passInUserEmail(otpUiState.email))
            viewModel.onEvent(OtpUiEvent.ClearSnackbarContent)
            viewModel.onEvent(OtpUiEvent.ClearNavigationToResetPassword)
        }
    }

    //Show the pending snackbar content whenever the toggle changes
    LaunchedEffect(otpUiState.toggleSnackbar){
        otpUiState.snackbarContent?.let {
            onSnackbarEvent(it.message,it.actionLabel,it.duration,{},{})
        }
    }

    //Pass the user's email and password on to the view model when they are present
    if(!userEmail.isNullOrEmpty() && !userPassword.isNullOrEmpty()){
        viewModel.onEvent(OtpUiEvent.EmailOfUser(userEmail))
        viewModel.onEvent(OtpUiEvent.PasswordOfUser(userPassword))
    }
    if(!userEmail.isNullOrEmpty()){
        viewModel.onEvent(OtpUiEvent.EmailOfUser(userEmail))
    }
    // Sent on every composition, even when false, so the view model always holds the current mode.
    viewModel.onEvent(OtpUiEvent.ToResetPassword(toResetPassword))

    // A full-screen coloured backdrop with a white rounded card at 90% width; the Box also centres
    // the loading indicator drawn below.
    Box(modifier = Modifier.fillMaxSize().background(otpColor),contentAlignment = Alignment.Center) {
        Column(modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(bottom = AppTheme.dimens.large)
            .fillMaxHeight()
            .clip(RoundedCornerShape(10))
            .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "Arrow Back",
                modifier = Modifier
                    .clickable(
                        onClick = onBackArrowPressed
                    )
                    .padding(start = AppTheme.dimens.large)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Text(
                text = "Confirm your OTP", modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.large * 3f
                ), style = MaterialTheme.typography.h5, fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Text(
                text = "Enter the code we’ve sent you on email", modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.large * 3f
                ), style = MaterialTheme.typography.body1, fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // The field shows the OTP stored in the view model, so typed input only appears
                // after OtpEntered updates the state; the last-digit flag is forwarded separately
                // and gates the Verify button.
                OtpTextField(otpText = otpUiState.enteredOtp){ otpChange, isLastDigit ->
                    viewModel.onEvent(OtpUiEvent.OtpEntered(otpChange))
                    viewModel.onEvent(OtpUiEvent.IsLastDigit(isLastDigit))
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                Divider(modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding))
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                // Calls otpVerify directly instead of going through onEvent, and stays disabled
                // until the view model reports that the last digit has been entered.
                Button(
                    onClick = {
                        viewModel.otpVerify() },
                    enabled = otpUiState.isLastDigit,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = otpButtonColor,
                        contentColor = Color.White
                    ),
                    modifier = Modifier.fillMaxWidth(0.6f),
                    shape = CircleShape,
                    elevation = ButtonDefaults.elevation(0.dp,0.dp,0.dp,0.dp,0.dp),
                ) {
                    Text(text = "Verify", fontSize = 17.sp)
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // remember keeps these values across recompositions; the countdown starts at 5
                    // seconds.
                    val secondsLeft = remember { mutableStateOf(5) }
                    val showResendOtpButton = remember { mutableStateOf(false) }
                    // Keyed on Unit, so the timer starts once when this Row enters composition and
                    // does not restart when the screen recomposes.
                    LaunchedEffect(Unit){
                        object : CountDownTimer(5000L, 1000L) {
                            override fun onTick(ms: Long) {
                                // Integer division truncates, so a tick with 3980 ms remaining
                                // shows 3.
                                secondsLeft.value = (ms / 1000).toInt()
                            }
                            override fun onFinish() {
                                // The counter goes back to 5 for the next display, but the timer
                                // is not restarted, so the resend link stays visible from here on.
                                secondsLeft.value = 5
                                showResendOtpButton.value = true
                            }
                        }.start()
                    }
                    Text(
                        "Didn’t get the OTP? ",
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // The countdown text is shown until onFinish sets showResendOtpButton to true.
                    if(showResendOtpButton.value.not()){
                        Text(
                            "Resend OTP in ${secondsLeft.value}s ",
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.subtitle2,
                        )
                    }
                    else{
                        Text("Resend OTP",
                            modifier = Modifier
                                .clickable {
                                    // Resending does not reset showResendOtpButton, so the link
                                    // stays clickable after use.
                                    viewModel.otpResend()
                                },
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            style = MaterialTheme.typography.subtitle2)
                    }
                }
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_clock),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimens.smallMedium))
                    Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                    // otpTimer is a ready-made string from the view model; this screen only
                    // displays it.
                    Text(otpUiState.otpTimer, color = otpButtonColor, style = MaterialTheme.typography.subtitle1)
                }
            }
        }
        // Placed after the Column inside the Box, so the indicator draws on top of the card,
        // centred by the Box's alignment.
        if(otpUiState.loading){
            CircularProgressIndicator()
        }
    }
}
