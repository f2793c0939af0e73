/*
 * Renders the sign-up form for name, email, password, confirmation, birth date, gender and phone,
 * and sends each edit to SignUpViewModel as a SignUpEvent. The screen keeps no form data of its
 * own: every field reads its value back from the collected signupUiState, so what is shown is
 * whatever the view model stored. Two effects react to state flags, one navigating to the OTP
 * screen and one forwarding snackbar content to the host through onSnackbarEvent. The submit
 * button calls signup() on the view model and swaps its label for a spinner while the state
 * reports loading. Only the two password visibility toggles and the dialog states live in the
 * composable.
 */
package com.fensalio.happinesscalculator.ui.sign_up_screen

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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.calendar.CalendarDialog
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import com.maxkeppeler.sheets.calendar.models.CalendarSelection
import com.maxkeppeler.sheets.calendar.models.CalendarStyle
import com.maxkeppeler.sheets.option.OptionDialog
import com.maxkeppeler.sheets.option.models.DisplayMode
import com.maxkeppeler.sheets.option.models.Option
import com.maxkeppeler.sheets.option.models.OptionConfig
import com.maxkeppeler.sheets.option.models.OptionSelection
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.signup.SignUpEvent
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.aboutUsTextColor
import com.fensalio.happinesscalculator.ui.theme.buttonBackgroundBlack
import com.fensalio.happinesscalculator.ui.theme.signUpColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey
import com.fensalio.happinesscalculator.utils.Screen
import java.time.LocalDate

/**
 * Host screen for sign-up. onNavigate receives a route string, onNavigateUp returns to the
 * previous screen, and onSnackbarEvent receives message, optional action label, duration and two
 * callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpScreen(
    onNavigate: (String) -> Unit,
    onNavigateUp: () -> Unit,
    viewModel: SignUpViewModel = hiltViewModel(),
    onSnackbarEvent: (String, String?, SnackbarDuration, () -> Unit, () -> Unit) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED; every read below goes through
    // state.value, so any new emission recomposes the parts that read it.
    val state = viewModel.signupUiState.collectAsStateWithLifecycle()
    // Keyed on the navigation flag, so the effect runs on first composition and again each time
    // the flag changes value, not on other state changes.
    LaunchedEffect(key1 = state.value.navigateToOtpScreen) {
        if (state.value.navigateToOtpScreen) {
            // The OTP route is built from the email and password currently held in state, so both
            // must already be set when the flag turns true.
            onNavigate(
                Screen.OtpScreen.passInUserEmailPasswordAndDestinationFlag(
                    state.value.email, state.value.password
                )
            )
        }
        // These two events are sent on every run of the effect, including the first composition
        // when the flag is false, so any pending snackbar content is cleared on entry. If the view
        // model resets the flag here, the key changes and the effect runs once more, taking only
        // this clearing path.
        viewModel.onEvent(SignUpEvent.ClearNavigationToOTPScreen)
        viewModel.onEvent(SignUpEvent.ClearSnackBarContent)
    }
    // The key's value is never read; only a change in toggleSnackbar restarts the effect, so
    // showing the same content twice needs the toggle to flip. A null snackbarContent shows
    // nothing.
    LaunchedEffect(key1 = state.value.toggleSnackbar) {
        state.value.snackbarContent?.let {
            // Both callback slots receive empty lambdas, so neither the action nor the dismissal
            // has any effect from this screen.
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
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(signUpColor),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters: clip comes before background so the white fill gets the rounded
        // corners, and verticalScroll is applied last so the form scrolls inside the clipped card
        // instead of the card itself moving.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .padding(bottom = AppTheme.dimens.large)
                .fillMaxHeight()
                .clip(RoundedCornerShape(10))
                .background(Color.White)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Text(
                text = "SignUp",
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h4
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Text(
                text = "Let's get you signed in!",
                color = textColorGrey,
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // Shared size for the Canvas and the image below; the Canvas reserves a 150dp
                // square but its draw block is empty.
                val imageSize = 150.dp
                Canvas(
                    modifier = Modifier
                        .size(imageSize),
                    onDraw = {

                    }
                )
                // The image is 150 × 1.2 = 180dp, larger than the Canvas, so it sets the Box size
                // and both are centred on the same point.
                Image(
                    painter = painterResource(id = R.drawable.ic_woman_is_happy_to_receive_order),
                    contentDescription = null,
                    modifier = Modifier.size(imageSize * 1.2f)
                )
            }
            // Each keystroke becomes a NameEntered event; the field only shows a change once the
            // view model puts the new text back into state, the same pattern used by every text
            // field here.
            OutlinedTextField(
                value = state.value.name,
                onValueChange = {
                    viewModel.onEvent(SignUpEvent.NameEntered(it))
                },
                placeholder = {
                    Text(text = "Name")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25),
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Uses a plain text keyboard rather than an email keyboard type; ImeAction.Next moves
            // focus on to the password field.
            OutlinedTextField(
                value = state.value.email,
                onValueChange = {
                    viewModel.onEvent(SignUpEvent.EmailEntered(it))
                },
                placeholder = {
                    Text(text = "Email")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25),
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Visibility is plain composition state held outside the view model, so it starts
            // hidden and is lost when this screen leaves composition.
            val passwordVisibility = remember {
                mutableStateOf(false)
            }
            OutlinedTextField(
                value = state.value.password,
                onValueChange = {
                    viewModel.onEvent(SignUpEvent.PasswordEntered(it))

                },
                placeholder = {
                    Text(text = "Password")
                },
                trailingIcon = {
                    IconButton(onClick = {
                        passwordVisibility.apply {
                            // Flips between masked and plain text; the visualTransformation below
                            // reads the same state, so the field and the icon change together.
                            value = !value
                        }
                    }) {
                        // The icon shows the action, not the current state: while the text is
                        // visible it shows the "invisible" drawable labelled "Hide Password".
                        Icon(
                            painter = painterResource(id = if (passwordVisibility.value) R.drawable.ic_password_invisible else R.drawable.ic_password_visible),
                            contentDescription = if (passwordVisibility.value) "Hide Password" else "Show Password",
                        )
                    }
                },
                visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Separate state from the password field, so each field's visibility toggles on its
            // own.
            val confirmPasswordVisibility = remember {
                mutableStateOf(false)
            }
            // Sends the confirmation as its own event; no comparison with the password happens in
            // this screen.
            OutlinedTextField(
                value = state.value.confirmPassword,
                onValueChange = {
                    viewModel.onEvent(SignUpEvent.ConfirmPasswordEntered(it))


                },
                placeholder = {
                    Text(text = "Confirm Password")
                },
                trailingIcon = {
                    IconButton(onClick = {
                        confirmPasswordVisibility.apply {
                            value = !value
                        }
                    }) {
                        Icon(
                            painter = painterResource(id = if (confirmPasswordVisibility.value) R.drawable.ic_password_invisible else R.drawable.ic_password_visible),
                            contentDescription = if (confirmPasswordVisibility.value) "Hide Password" else "Show Password",
                        )
                    }
                },
                visualTransformation = if (confirmPasswordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Holds the calendar's open or closed state; the dialog below is always in the tree
            // but only appears after show() is called on this state.
            val calendarState = rememberUseCaseState()
            // The current dob from state is passed in as the preselected date, so reopening the
            // dialog starts on the stored value.
            CalendarDialog(
                state = calendarState,
                selection = CalendarSelection.Date(
                    selectedDate = state.value.dob,
                    onSelectDate = {

                        viewModel.onEvent(SignUpEvent.DOBEntered(it))

                    }
                ),
                config = CalendarConfig(
                    style = CalendarStyle.MONTH,
                    yearSelection = true,
                    monthSelection = true,
                    boundary = LocalDate.of(1920, 1, 1)..LocalDate.now()
                )
            )
            // Styled as a field but is a button, so the date can only be changed through the
            // dialog, never typed.
            OutlinedButton(
                onClick = {
                    calendarState.show()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25),
                border = BorderStroke(width = 1.dp, color = aboutUsTextColor)
            ) {
                // A null dob shows the placeholder in the hint colour; otherwise
                // LocalDate.toString gives ISO form, for example 1990-05-04.
                Text(
                    text = state.value.dob?.toString() ?: "Your Birth Date",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 7.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body1,
                    color = if (state.value.dob == null) aboutUsTextColor else Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Separate dialog state for the gender picker, opened by the button below.
            val genderState = rememberUseCaseState()
            OutlinedButton(
                onClick = {
                    genderState.show()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25),
                border = BorderStroke(width = 1.dp, color = aboutUsTextColor)
            ) {
                // isBlank treats an empty or whitespace-only gender as unset, which shows the
                // "Your Gender" placeholder.
                Text(
                    text = if (state.value.gender.isBlank()) "Your Gender" else state.value.gender,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 7.dp),
                    textAlign = TextAlign.Start,
                    color = if (state.value.gender.isBlank()) aboutUsTextColor else Color.Unspecified,
                    style = MaterialTheme.typography.body1
                )
            }
            // Single choice; the option's index is ignored and its titleText is stored, so the
            // saved gender is the label itself, for example "Prefer not to say".
            OptionDialog(
                state = genderState,
                selection = OptionSelection.Single(
                    options = generateGenderList(),
                ) { _, option ->

                    viewModel.onEvent(SignUpEvent.GenderEntered(option.titleText))
                },
                config = OptionConfig(
                    mode = DisplayMode.LIST
                )
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            // Last input, so its IME action is Done instead of Next; KeyboardType.Phone only
            // changes the keyboard and does not filter what is typed.
            OutlinedTextField(
                value = state.value.phone,
                onValueChange = {
                    viewModel.onEvent(SignUpEvent.PhoneNumberEntered(it))

                },
                placeholder = {
                    Text(text = "Phone Number")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalContainerPadding
                    ),
                shape = RoundedCornerShape(25)
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Declared before the button, so it is drawn beneath it, shifted 5dp left and 2dp
                // up from the bottom centre.
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .offset(x = (-5).dp, y = (-2).dp),
                    color = buttonBackgroundBlack,
                    shape = CircleShape,
                    content = {}
                )
                // The wide horizontal padding (six times the large dimension) sets the button's
                // width instead of a width modifier.
                OutlinedButton(
                    shape = CircleShape,
                    border = BorderStroke(width = 2.dp, color = Color.Black),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = signUpColor, contentColor = Color.Black
                    ),
                    contentPadding = PaddingValues(
                        horizontal = AppTheme.dimens.large * 6f,
                        vertical = AppTheme.dimens.medium
                    ),
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onClick = {
                        viewModel.signup()
                    },
                ) {
                    // The two blocks use opposite conditions, so the label and the spinner swap
                    // when loading changes; during the animation both may be briefly visible.
                    AnimatedVisibility(visible = !state.value.loading) {
                        Text(text = "Sign Up")
                    }
                    AnimatedVisibility(visible = state.value.loading) {
                        CircularProgressIndicator(
                            color = Color.White
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))
            // Only "Sign in" gets signUpColor, but clickable sits on the whole Text, so a tap
            // anywhere on the line triggers the handler.
            Text(
                text = buildAnnotatedString {
                    append("Already have an account? ")
                    withStyle(
                        style = SpanStyle(
                            color = signUpColor
                        )
                    ) {
                        append("Sign in")
                    }
                },
                modifier = Modifier.clickable {
                    // Goes back through onNavigateUp rather than building a route, so it relies on
                    // the sign-in screen being the previous back-stack entry.
                    onNavigateUp()
                },
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))
        }
    }
}

/**
 * Builds the four gender choices in display order; a new list is made on every recomposition of
 * the dialog.
 */
private fun generateGenderList(): List<Option> {
    return listOf(
        Option(
            titleText = "Female",
        ),
        Option(
            titleText = "Male",
        ),
        Option(
            titleText = "Other",
        ),
        Option(
            titleText = "Prefer not to say",
        )
    )
}

/**
 * Preview passes no-op callbacks and leaves viewModel at its default hiltViewModel().
 */
@Preview
@Composable
fun SignUpScreenPreview() {
    SignUpScreen(
        onNavigate = {},
        onNavigateUp = {},
        onSnackbarEvent = { _, _, _, _, _ -> }
    )
}
