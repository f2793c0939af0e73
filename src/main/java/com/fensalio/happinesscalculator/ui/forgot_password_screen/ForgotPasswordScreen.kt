/*
 * Renders a password-reset form whose field text lives entirely in the view model: each field
 * reads its value from the collected UI state, and each keystroke is sent back as a
 * ForgotPasswordUiEvent. Two effects react to that state. One moves to the login route once
 * navigateToLoginScreen becomes true. The other hands snackbar content to the host callback each
 * time toggleSnackbar changes. The button calls updatePassword, and the loading flag lays a
 * progress spinner over the card.
 */
package com.fensalio.happinesscalculator.ui.forgot_password_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.forgot_password.ForgotPasswordUiEvent
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.loginColour
import com.fensalio.happinesscalculator.utils.Screen

/**
 * Routes and snackbars are raised through caller-supplied lambdas, so the host decides how to
 * navigate and where the snackbar appears; userEmail is optional and only used to seed the view
 * model.
 */
@Composable
fun ForgotPasswordScreen(
    userEmail: String? = null,
    onNavigate: (String) -> Unit,
    viewModel: ForgotPasswordViewModel = hiltViewModel(),
    onSnackbarEvent: (
        message: String,
        actionLabel: String?,
        duration: SnackbarDuration,
        actionPerformed: () -> Unit,
        dismissed: () -> Unit
    ) -> Unit
) {
    // Each new state emission recomposes the screen, and collection pauses while the lifecycle is
    // below STARTED.
    val uiState by viewModel.forgotPasswordUiState.collectAsStateWithLifecycle()


    // This runs in the composition body rather than in an effect, so the email event is sent again
    // on every recomposition while userEmail is non-empty. Null and "" both skip it, but a blank
    // string such as " " is still sent.
    if (userEmail != null && userEmail.isNotEmpty())
        viewModel.onEvent(ForgotPasswordUiEvent.OnEmailEntered(userEmail))

    // The effect restarts whenever the flag changes and navigates only when the new value is true;
    // a later change back to false does nothing. If the flag is already true on first composition,
    // navigation happens at once.
    LaunchedEffect(uiState.navigateToLoginScreen) {
        if (uiState.navigateToLoginScreen)
            onNavigate(Screen.LoginScreen.route)
    }

    // Keyed on toggleSnackbar rather than the content, so the same message can be shown again as
    // long as the key changes. A null snackbarContent shows nothing. The action and dismiss
    // lambdas are empty, so snackbar outcomes never reach the view model.
    LaunchedEffect(key1 = uiState.toggleSnackbar) {
        uiState.snackbarContent?.let {
            onSnackbarEvent(
                it.message,
                it.actionLabel,
                it.duration,
                {

                },
                {

                }
            )

        }
    }
    // The progress indicator is the Box's last child, so it is drawn centred on top of the white
    // card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = loginColour),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before fillMaxHeight, so the card stops a large dimension short of the
        // bottom. Clip comes before background, so the white fill takes the 10 percent rounded
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(bottom = AppTheme.dimens.large)
                .fillMaxHeight()
                .clip(RoundedCornerShape(10))
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gaps are multiples of the theme's large dimension: two above the title, three
            // before the fields and three before the button.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2))
            Text(
                text = "Forgot Password",
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.h4
            )
            Text(
                text = "Reset your Password",
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 3))

            // The visibility toggle is local UI state held by remember, not view model state. It
            // starts hidden and resets when the screen leaves composition.
            var passwordVisibility by remember {
                mutableStateOf(false)
            }

            // password field
            OutlinedTextField(
                value = uiState.password,
                onValueChange = {
                    viewModel.onEvent(ForgotPasswordUiEvent.OnPasswordEntered(it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                placeholder = {
                    Text(text = "Password")
                },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            passwordVisibility = !passwordVisibility
                        }
                    ) {
                        // The icon and the visualTransformation below both read the same flag, so
                        // the glyph always matches whether the text is masked. The content
                        // description spells out the current boolean.
                        Icon(
                            painter = painterResource(
                                id = if (passwordVisibility)
                                    R.drawable.ic_password_visible
                                else
                                    R.drawable.ic_password_invisible
                            ),
                            contentDescription = "password visibility is $passwordVisibility"
                        )
                    }
                },
                visualTransformation = if (passwordVisibility)
                    VisualTransformation.None
                else
                    PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
                singleLine = true,
                shape = RoundedCornerShape(25)
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            // This is a separate flag, so revealing one password field leaves the other masked.
            var confirmPasswordVisibility by remember {
                mutableStateOf(false)
            }

            // confirm password field
            OutlinedTextField(
                value = uiState.confirmPassword,
                onValueChange = {
                    viewModel.onEvent(ForgotPasswordUiEvent.OnConfirmPasswordEntered(it))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                placeholder = {
                    Text(text = "Confirm Password")
                },
                trailingIcon = {
                    IconButton(
                        onClick = {
                            confirmPasswordVisibility = !confirmPasswordVisibility
                        }
                    ) {
                        // Same pairing as the first field, driven by confirmPasswordVisibility
                        // instead.
                        Icon(
                            painter = painterResource(
                                id = if (confirmPasswordVisibility)
                                    R.drawable.ic_password_visible
                                else
                                    R.drawable.ic_password_invisible
                            ),
                            contentDescription = "password visibility is $confirmPasswordVisibility"
                        )
                    }
                },
                visualTransformation = if (confirmPasswordVisibility)
                    VisualTransformation.None
                else
                    PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
                singleLine = true,
                shape = RoundedCornerShape(25)
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 3))

            // The click goes straight to updatePassword; the screen itself compares neither field.
            // Every elevation state is set to 0.dp, so the button stays flat when pressed, hovered
            // or focused.
            Button(
                onClick = {
                    viewModel.updatePassword()
                },
                modifier = Modifier
                    .fillMaxWidth(0.85f),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = loginColour,
                    contentColor = Color.White
                )
            ) {
                Text(text = "Update Password")
            }
        }

        // The button is not disabled during loading, so taps still reach updatePassword while the
        // spinner shows.
        if (uiState.loading)
            CircularProgressIndicator()
    }
}

/**
 * Passing a null email means no email event is sent during composition, and the callbacks are
 * no-ops. The view model still comes from the default hiltViewModel() parameter.
 */
@Preview(showBackground = true)
@Composable
fun ForgotPasswordScreenPreview() {
    ForgotPasswordScreen(
        userEmail = null,
        onNavigate = { },
        onSnackbarEvent = { _, _, _, _, _ -> }
    )
}
