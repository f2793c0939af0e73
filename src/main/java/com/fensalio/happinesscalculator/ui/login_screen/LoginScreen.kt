/*
 * Renders the login form and wires each user action and one-off effect to LoginViewModel. Data
 * moves one way: the screen collects loginUiState and socialLoginUiState, draws from them, and
 * sends LoginUiEvent values or calls login, forgotPassword and socialLogin back into the model.
 * Navigation and snackbars are driven by flags in state: a LaunchedEffect keyed on each flag calls
 * onNavigate or onSnackbarEvent, then sends events back to the model. Google sign-in goes through
 * an activity result launcher whose callback turns the returned intent into an ID token before
 * socialLogin runs, and an FCM token is fetched on entry and handed to the model.
 */
package com.fensalio.happinesscalculator.ui.login_screen

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.login.LoginUiEvent
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.buttonBackgroundBlack
import com.fensalio.happinesscalculator.ui.theme.buttonForegroundYellow
import com.fensalio.happinesscalculator.ui.theme.loginColour
import com.fensalio.happinesscalculator.ui.theme.loginTextBlack
import com.fensalio.happinesscalculator.utils.Screen

/**
 * The model defaults to the Hilt-scoped instance, so callers normally pass only the two callbacks;
 * onSnackbarEvent receives message, label, duration and dismiss/action callbacks, and this screen
 * always supplies empty callbacks.
 */
@Composable
fun LoginScreen(
    model: LoginViewModel = hiltViewModel(),
    onNavigate: (route: String) -> Unit,
    onSnackbarEvent: (
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        onSnackbarDismissed: () -> Unit,
        onSnackbarActionPerformed: () -> Unit
    ) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
    // reading .value in the body below makes this composable recompose on each new state.
    val loginUiState = model.loginUiState.collectAsStateWithLifecycle()
    val socialLoginUiState = model.socialLoginUiState.collectAsStateWithLifecycle()
    // The application context is enough for building the sign-in client; the intent itself is
    // started through resultLauncher, not through this context.
    val context = LocalContext.current.applicationContext
    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition;
    // the listener fires later on the task's completion, after the effect block has already
    // returned.
    LaunchedEffect(key1 = Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure the listener returns early, so FCMTokenGenerated is never sent
                    // for this entry and nothing retries the request.
                    Log.w("FCM TOKEN","Error",task.exception)
                    return@OnCompleteListener
                }
                val token = task.result
                Log.d("FCM TOKEN",token)
                model.onEvent(LoginUiEvent.FCMTokenGenerated(token))
            }
        )
    }

    // called when intent of launcherForResult is executed
    val resultLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK, such as the user backing out of the account picker, is
        // ignored without an event or a message.
        if (it.resultCode == Activity.RESULT_OK) {
            // get a data from result
            val data: Intent? = it.data
            if (it.data != null) {
                val accountTask = GoogleSignIn.getSignedInAccountFromIntent(data)
                // The labelled return leaves the launcher callback when handleSignInResult yields
                // null, so neither TokenGenerated nor socialLogin is sent for a failed sign-in.
                val idToken: String = handleSignInResult(accountTask) ?: return@rememberLauncherForActivityResult
                Log.d("ID TOKEN GOOGLE", "LoginScreen: GOOGLE token received")
                // The token event is sent before socialLogin is called, so the model already holds
                // the provider name and token when the request starts.
                model.onEvent(LoginUiEvent.TokenGenerated("google", idToken))
                model.socialLogin()
            }
        }
    }

    // The effect restarts only when the key changes, and it also runs once on first composition
    // with the flag false, which the if skips; after navigating it sends
    // AlreadyNavigatedToSubscribeScreen and then ClearSnackBarContent.
    LaunchedEffect(key1 = loginUiState.value.navigateToSubscribeScreen) {
        if (loginUiState.value.navigateToSubscribeScreen) {
            onNavigate(Screen.SubscribeScreen.route)
            model.onEvent(LoginUiEvent.AlreadyNavigatedToSubscribeScreen)
            model.onEvent(LoginUiEvent.ClearSnackBarContent)
        }
    }

    // Social login has its own state flow but resets through the same two events as the email
    // login, whichever state raised the flag.
    LaunchedEffect(key1 = socialLoginUiState.value.navigateToSubscribeScreen) {
        if (socialLoginUiState.value.navigateToSubscribeScreen) {
            onNavigate(Screen.SubscribeScreen.route)
            model.onEvent(LoginUiEvent.AlreadyNavigatedToSubscribeScreen)
            model.onEvent(LoginUiEvent.ClearSnackBarContent)
        }
    }


    // The email is read when navigation happens and passed to the OTP route with
    // toResetPass = true, for a forgotten password and for an unverified login alike.
    LaunchedEffect(loginUiState.value.navigateToForgotPasswordScreen, loginUiState.value.navigateToOTPScreen) {
        // Either key changing restarts the effect; for example, navigateToForgotPasswordScreen
        // going from false to true navigates once with the email currently in state, and a later
        // change in the other flag restarts it again.
        if (loginUiState.value.navigateToForgotPasswordScreen || loginUiState.value.navigateToOTPScreen) {
            onNavigate(
                Screen.OtpScreen.passInUserEmailPasswordAndDestinationFlag(
                    loginUiState.value.email,
                    toResetPass = true
                )
            )
            // The same AlreadyNavigatedToOTPScreen event is sent whether the trigger was a
            // forgotten password or an unverified login.
            model.onEvent(LoginUiEvent.AlreadyNavigatedToOTPScreen)
            model.onEvent(LoginUiEvent.ClearSnackBarContent)
        }
    }


    // Keyed on toggleSnackbar, so each change of that value shows snackbarContent again, even
    // identical content; a null snackbarContent shows nothing.
    LaunchedEffect(key1 = loginUiState.value.toggleSnackbar) {
        loginUiState.value.snackbarContent?.let { snackbarContent ->
            onSnackbarEvent(
                snackbarContent.message,
                snackbarContent.actionLabel,
                snackbarContent.duration,
                {},
                {}
            )
        }
    }

    // The text fields are controlled: each keystroke is sent to the model, and the fields show
    // only what comes back in loginUiState.
    val email = loginUiState.value.email
    val password = loginUiState.value.password
    // Visibility is local UI state kept across recomposition by remember, so it starts hidden
    // again whenever the screen re-enters composition.
    val pwdVisibility = remember { mutableStateOf(false) }
    val passwordVisibility = pwdVisibility.value
    // A new PasswordVisualTransformation is created on each recomposition while the password is
    // hidden; it masks the characters without changing the stored value.
    val visualTransformation = if (passwordVisibility) VisualTransformation.None
    else PasswordVisualTransformation()

    Box(modifier = Modifier.fillMaxSize().background(loginColour), contentAlignment = Alignment.Center) {
        // Padding comes before clip and clip before background, so the white card takes the
        // rounded corners inside the outer margins; verticalScroll lets the form scroll when it is
        // taller than the card.
        Column(modifier = Modifier.fillMaxWidth(0.9f).padding(top = AppTheme.dimens.large, bottom = AppTheme.dimens.large).fillMaxHeight().clip(RoundedCornerShape(10)).verticalScroll(
            rememberScrollState()).background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "LogIn",
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Text(
                    text = "Let's get you signed in!",
                    color = loginTextBlack,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large * 3))
                // Single-line with an email keyboard; the value sent on change is the full new
                // text, not a delta.
                OutlinedTextField(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.horizontalContainerPadding),
                    value = email, onValueChange = {
                        model.onEvent(LoginUiEvent.EmailEntered(it))
                    },
                    placeholder = {
                        Text(text = "Email")
                    },
                    singleLine = true, keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    shape = RoundedCornerShape(25)
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))
                // Unlike the email field, this one has no singleLine before keyboardOptions, but
                // singleLine is set at the end of the call.
                OutlinedTextField(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                    value = password, onValueChange = {
                        model.onEvent(LoginUiEvent.PasswordEntered(it))
                    },
                    placeholder = {
                        Text(text = "Password")
                    },
                    visualTransformation = visualTransformation,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                    ),
                    trailingIcon = {
                        IconButton(onClick = {
                            pwdVisibility.value = !pwdVisibility.value
                        }) {
                            // PasswordVisibilityIcon is given the state holder itself rather than
                            // its current value, and whatever it returns is invoked at once.
                            PasswordVisibilityIcon(passwordVisibility = pwdVisibility)()
                        }
                    },
                    singleLine = true, shape = RoundedCornerShape(25)
                )
            }
            // forgotPassword is a direct model call; this screen moves to the OTP route only when
            // the model raises navigateToForgotPasswordScreen, handled by the effect above.
            TextButton(modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalContainerPadding), onClick = {
                model.forgotPassword()
            }) {
                Text(text = "Forgot Password?", fontWeight = FontWeight.Bold)
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The circle is drawn on a 200dp canvas while the image is 200dp times 1.2,
                    // that is 240dp; the Box centres both, so the image overhangs the circle by
                    // 20dp on each side.
                    Canvas(modifier = Modifier.size(200.dp)) {
                        LoginScreenBackgroundCircle(this)
                    }
                    Image(
                        painter = painterResource(id = R.drawable.ic_happy_jumping_girl),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp * 1.2F)
                    )
                }
                Row(modifier = Modifier.fillMaxWidth(0.9f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // Both dividers have weight 1f, so they split the width left after the text
                    // and spacers equally, which centres the label.
                    Divider(modifier = Modifier.height(1.dp).weight(1f))
                    Spacer(modifier = Modifier.width(AppTheme.dimens.large))
                    Text(text = "Or sign in with", color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f), style = MaterialTheme.typography.body1)
                    Spacer(modifier = Modifier.width(AppTheme.dimens.large))
                    Divider(modifier = Modifier.height(1.dp).weight(1f))
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))

                Row(modifier = Modifier.fillMaxWidth(0.9f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_google_logo),
                        contentDescription = "Sign in with Google",
                        modifier = Modifier.clickable {
                            // The options request an ID token and the email; the ID token is what
                            // the launcher callback forwards to the model.
                            val signInOption = GoogleSignInOptions
                                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .requestEmail()
                                .build()
                            val signInClient = GoogleSignIn.getClient(context, signInOption)
                            // signOut is called before the intent is launched, so the picker is
                            // not skipped by a previously chosen account; the signOut task is not
                            // awaited.
                            signInClient.signOut()
                            // launching the sign-in intent
                            resultLauncher.launch(signInClient.signInIntent)
                        }
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Surface(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(x = (-5).dp, y = (-2).dp),
                        shape = CircleShape,
                        color = buttonBackgroundBlack
                    ) {
                    }
                    // Both the Surface and the button are aligned to BottomCenter in the Box, with
                    // the Surface nudged left and up by its offset.
                    OutlinedButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        shape = CircleShape,
                        colors = ButtonDefaults.outlinedButtonColors(
                            buttonForegroundYellow,
                            Color.Black
                        ),
                        border = BorderStroke(2.dp, Color.Black),
                        onClick = {
                            model.login()
                        },
                        contentPadding = PaddingValues(
                            horizontal = AppTheme.dimens.large * 6f,
                            vertical = AppTheme.dimens.medium
                        )
                    ) {
                        // The two AnimatedVisibility blocks use opposite conditions, so when
                        // settled exactly one of label or spinner shows; during the transition
                        // both may briefly be laid out.
                        AnimatedVisibility(visible = !loginUiState.value.loading) {
                            Text(
                                text = "Sign in",
                                color = Color.Black
                            )
                        }
                        AnimatedVisibility(visible = loginUiState.value.loading) {
                            CircularProgressIndicator(
                                color = Color.Black,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))

                // Only the "Sign up" span takes loginColour; the rest uses the Text's default
                // colour.
                val signInText = buildAnnotatedString {
                    append("Don't have an account? ")
                    withStyle(
                        style = SpanStyle(color = loginColour)
                    ) {
                        append("Sign up")
                    }
                }
                // The clickable covers the whole Text, so a tap anywhere on the line, not only on
                // "Sign up", navigates to sign-up.
                Text(text = signInText, modifier = Modifier.clickable {
                    onNavigate(Screen.SignUpScreen.route)
                }, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.subtitle2)

            }
        }
    }
}

/**
 * Never throws ApiException to the caller. getResult(ApiException::class.java) rethrows a failed
 * task as ApiException, which is caught here, its status code logged and null returned, so no
 * login is sent. On success the ID token is returned through toString().
 */
private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>): String? {
    try {
        val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
        // Only whether the token is present is logged here, not the token itself.
        Log.d("btaoo","handleSignInResult: Id Token received: " + (account.idToken != null))
        Log.d("btaooo","handleSignInResult: Id Token " + account.email)
        return account.idToken.toString()
    }
    catch (e: ApiException) {
        Log.w("bta", "signInResult:failed code=" + e.statusCode)
        return null
    }
}

@Composable
@Preview
fun LoginScreenPreview() {
    // The callbacks are no-ops, so navigation and snackbar requests do nothing in the preview; the
    // model comes from the default hiltViewModel parameter.
    LoginScreen(onNavigate = {}, onSnackbarEvent = { _, _, _, _, _ -> })
}
