/*
 * Builds the profile screen with Compose. It requests user data from ProfileViewModel once,
 * watches ProfileViewModel's profile state and LoginViewModel's delete state, and draws a
 * greeting, avatar, name, email, a column of action cards and a logout button over a decorative
 * canvas. Navigation and snackbars are handed to caller callbacks instead of being done here. Two
 * locally remembered flags open the delete and logout dialogs. Confirming deletion calls
 * deleteAccount, and the outcome comes back through the delete state, whose effects log out and
 * route to login. While the profile loads, a spinner overlays the screen and blocks the Manage
 * Profile and Delete Account cards.
 */
package com.fensalio.happinesscalculator.ui.profile_screen

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.components.CardWithVectorAndText
import com.fensalio.happinesscalculator.ui.login_screen.LoginViewModel
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.profileScreenGreetingHelloColor
import com.fensalio.happinesscalculator.ui.theme.profileScreenNameColor
import com.fensalio.happinesscalculator.ui.theme.startTrialButtonColor
import com.fensalio.happinesscalculator.utils.Screen

/**
 * Both view models default to hiltViewModel(), which resolves them from the nearest
 * ViewModelStoreOwner, so callers usually pass only the four callbacks. onSnackbarEvent takes
 * message, action label, duration and two optional callbacks, and this screen always passes null
 * for the callbacks.
 */
@Composable
fun ProfileScreen(
    onNavigate: (String) -> Unit,
    onBackArrowPressed: () -> Unit,
    onLogoutPressed: (String) -> Unit,
    onSnackbarEvent: (String?, String?, SnackbarDuration, (() -> Unit)?, (() -> Unit)?) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
    authViewModel: LoginViewModel = hiltViewModel()
) {
    // A Unit key runs this once when the screen enters composition, not on every recomposition, so
    // leaving and reopening the screen fetches the data again.
    LaunchedEffect(key1 = Unit) {
        viewModel.getUserData()
    }

    // This state is collected only while the lifecycle is at least STARTED, while the delete state
    // below uses collectAsState and is collected whenever the screen is composed.
    val profileUiState by viewModel.profileUiState.collectAsStateWithLifecycle()
    // These locals are read again on every recomposition, so they always reflect the latest
    // profile state.
    val name = profileUiState.name
    val email = profileUiState.email
    val loading = profileUiState.isLoading


    val  deleteUiState by authViewModel.deleteUiState.collectAsState()
    val  loadingDelete = deleteUiState.loading
    // The context is captured during composition and reused by the link cards' click lambdas to
    // start activities.
    val context = LocalContext.current


    // Once the account has been deleted, log out and return to the login screen
    LaunchedEffect(key1 = deleteUiState.navigateToLoginScreen) {
        // The effect also restarts when the flag goes back to false, and this check keeps that
        // restart from logging out again.
        if (deleteUiState.navigateToLoginScreen) {
            viewModel.logout()
            onLogoutPressed(Screen.LoginScreen.route)
        }
    }

    // A failed profile fetch or deletion shows its message in the snackbar.
    LaunchedEffect(key1 = profileUiState.snackbarMessage) {
        // The effect is keyed on the message text, so the same message emitted twice in a row does
        // not restart it and is not shown a second time.
        profileUiState.snackbarMessage?.let { onSnackbarEvent(it, null, SnackbarDuration.Short, null, null) }
    }
    // This effect is keyed on toggleSnackbar rather than on the content, so a repeated message
    // still shows as long as the toggle value changes; the label and duration pass through, but no
    // callbacks.
    LaunchedEffect(key1 = deleteUiState.toggleSnackbar) {
        deleteUiState.snackbarContent?.let { onSnackbarEvent(it.message, it.actionLabel, it.duration, null, null) }
    }

    // Children stack in order: the canvas is at the bottom, then the back arrow, then the
    // scrolling column, and the loading overlay is on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.dimens.horizontalContainerPadding),
        contentAlignment = Alignment.TopStart
    ) {

        // Drawn first so every later child paints over the circles.
        ProfileBackgroundCanvas()

        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "Arrow Back",
            modifier = Modifier
                .align(Alignment.TopStart)
                .clickable { onBackArrowPressed() }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)
                .verticalScroll(
                    rememberScrollState(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            // For the text they cover, span styles take precedence over the Text-level fontWeight
            // and style, so both parts render at h6 size and light weight despite the Bold and h3
            // given here.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = profileScreenGreetingHelloColor,
                            fontSize = MaterialTheme.typography.h6.fontSize,
                            fontWeight = FontWeight.Light
                        )
                    ) {
                        append("Hello, ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = profileScreenNameColor,
                            fontSize = MaterialTheme.typography.h6.fontSize,
                            fontWeight = FontWeight.Light
                        )
                    ) {
                        // The exclamation mark belongs to the name span, so it takes the name
                        // color, not the greeting color.
                        append("$name!")
                    }
                },
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 1.2f))

            // When profilePic is null, the drawable resource id becomes the model, so Coil loads
            // the local account icon instead of a remote image.
            val profilePic = profileUiState.profilePic
            // The subcompose variant is used so the content lambda can react to the painter's
            // loading, error and success states. Clipping to a circle over a 128.dp square with
            // Crop scaling gives a round avatar whatever the source aspect ratio.
            SubcomposeAsyncImage(
                model = profilePic ?: R.drawable.ic_account_circle,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(128.dp),
                contentScale = ContentScale.Crop,
            ) {
                // A spinner while loading, the account icon on an error, the image on success.
                ProfileImageContent(this)
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 1.5f))
            // The name appears a second time here, in bold, under the avatar.
            Text(
                text = name!!,
                color = Color(0xFF7CC8FF),
                fontSize = MaterialTheme.typography.h6.fontSize,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.smallMedium))

            Text(
                text = email,
                color = profileScreenGreetingHelloColor,
                fontSize = MaterialTheme.typography.body1.fontSize
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            // Navigation waits until loading is over, so the edit screen receives the fetched
            // name, email and phone through the route built by passInNamePhoneAndEmail instead of
            // values that are not loaded yet.
            CardWithVectorAndText(vectorId = R.drawable.ic_person, text = "Manage Profile") {
                if (!loading) {
                    Log.d(
                        "DETAILS_TAG", "ProfileScreen: ${profileUiState.name}" +
                                " ${profileUiState.email}"
                                +" ${profileUiState.phone}"
                    )
                    onNavigate(
                        Screen.ProfileEditScreen.passInNamePhoneAndEmail(
                            name = profileUiState.name,
                            email = profileUiState.email,
                            phoneNumber = profileUiState.phone
                        )
                    )
                }
            }

            // remember keeps this flag across recompositions only; it resets when the screen
            // leaves composition or the activity is recreated, because it is not saved state.
            var isDeleteDialogVisible by remember { mutableStateOf(false) }
            if (isDeleteDialogVisible) {
                // Confirming calls deleteAccount and closes the dialog at once; the result arrives
                // later through deleteUiState and is handled by the effects near the top.
                AlertDialog(
                    onDismissRequest = {
                        isDeleteDialogVisible = false
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                authViewModel.deleteAccount()
                                isDeleteDialogVisible = false
                            },
                            elevation = ButtonDefaults.elevation(0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            modifier = Modifier,
                            content = { DeleteAccountButtonText() },
                        )
                    },
                    dismissButton = {
                        Button(
                            onClick = {
                                isDeleteDialogVisible = false
                            },
                            elevation = ButtonDefaults.elevation(0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            modifier = Modifier,
                            content = { DeleteAccountDialogNoText() },
                        )
                    },
                    title = {
                        DeleteAccountDialogTitle()
                    },
                    text = {
                        Text(text = "Are you sure you want to delete your account?")
                    }
                )
            }

            // Each link card builds an ACTION_VIEW intent for a fixed URL and starts it with the
            // composition context, with no activity options.
            CardWithVectorAndText(vectorId = R.drawable.ic_about, text = "Privacy Policy") {
                val url = "https://app-info.example/privacy-policy"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(context, intent, null)
            }
            CardWithVectorAndText(vectorId = R.drawable.ic_about, text = "Terms & Conditions") {
                val url = "https://app-info.example/terms-of-use"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(context, intent, null)
            }
            CardWithVectorAndText(vectorId = R.drawable.user_manual, text = "User Manual") {
                val url = "https://app-info.example/#process"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(context, intent, null)
            }
            // Unlike Manage Profile and Delete Account, this card navigates whether or not the
            // profile is still loading.
            CardWithVectorAndText(vectorId = R.drawable.ic_dollar, text = "Subscriptions") {
                onNavigate(Screen.SubscriptionStatus.route)
            }
            // Only the profile's loading flag blocks this card; the delete state's own loading
            // plays no part.
            CardWithVectorAndText(vectorId = R.drawable.ic_delete, text = "Delete Account") {
                if (!loading) {
                    isDeleteDialogVisible = true
                }
            }
            // This flag is separate from the delete dialog's flag, so each dialog opens and closes
            // on its own.
            var isDialogVisible by remember { mutableStateOf(false) }
            if (isDialogVisible) {
                // Confirming performs the same two steps as the deletion effect, a local logout
                // and then the login route, before hiding the dialog.
                AlertDialog(
                    onDismissRequest = {
                        isDialogVisible = false
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                viewModel.logout()
                                onLogoutPressed(Screen.LoginScreen.route)
                                isDialogVisible = false
                            },
                            elevation = ButtonDefaults.elevation(0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            modifier = Modifier,
                            content = { LogoutDialogYesText() },
                        )
                    },
                    dismissButton = {
                        Button(
                            onClick = {
                                isDialogVisible = false
                            },
                            elevation = ButtonDefaults.elevation(0.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            modifier = Modifier,
                            content = { LogoutDialogNoText() },
                        )
                    },
                    title = {
                        LogoutDialogTitle()
                    },
                    text = {
                        Text(text = "Are you sure you want to logout?")
                    }
                )
            }
            // The button takes half the column width and only opens the confirmation dialog;
            // logout happens in the dialog's confirm action.
            ExtendedFloatingActionButton(
                text = {
                    LogoutText()
                },
                onClick = { isDialogVisible = true },
                modifier = Modifier.fillMaxWidth(fraction = 0.5f),
                backgroundColor = Color(0xFFFC0437)
            )
            // The trailing spacer leaves room below the logout button at the end of the scroll.
            Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))
        }
        // This overlay fills the whole Box and centers the spinner on top of the content. It
        // tracks only profile loading, not the deletion request.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            if (loading) {
                CircularProgressIndicator(color = startTrialButtonColor, strokeWidth = 4.dp)

            }
        }
    }
}

/**
 * Draws five translucent circles placed relative to the canvas center. The x offsets scale with
 * the canvas width, but the y offsets and radii are fixed pixel values, not dp, so the layout
 * shifts across screen densities. For example, at a width of 1080 px, center.x is 540 and this
 * circle's x is 540 - 1080 / 1.75 ≈ -77, so it sits partly off the left edge.
 */
@Composable
private fun ProfileBackgroundCanvas() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawCircle(
            color = Color(0xFF7CC8FF).copy(alpha = 0.35f),
            radius = 100f,
            center = Offset(
                x = center.x - size.width / 1.75f,
                y = center.y - 450f
            )
        )
        // At a width of 1080 px, x = 540 + 720 = 1260, and with a radius of 300 the circle spans
        // 960 to 1560, so only its left part shows.
        drawCircle(
            color = Color(0xFF7CC8FF).copy(alpha = 0.35f),
            radius = 300f,
            center = Offset(
                x = center.x + size.width / 1.5f,
                y = center.y - 380f
            )
        )
        // At a width of 1080 px, x = 540 - 654.5 = -114.5, and with a radius of 330 the circle
        // reaches about 215 px into the canvas.
        drawCircle(
            color = Color(0xFF7CC8FF).copy(alpha = 0.35f),
            radius = 330f,
            center = Offset(
                x = center.x - size.width / 1.65f,
                y = center.y + 250f
            )
        )
        // For a width w, x = w / 2 + w / 1.65 ≈ 1.106w, so this 100 px circle reaches inside the
        // right edge only while w is below about 943 px.
        drawCircle(
            color = Color(0xFF7CC8FF).copy(alpha = 0.35f),
            radius = 100f,
            center = Offset(
                x = center.x + size.width / 1.65f,
                y = center.y + 370f
            )
        )
        // The x value is center.x + width / 2, which equals the right edge, so this circle is
        // centered on that edge, 830 px below the canvas center.
        drawCircle(
            color = Color(0xFF7CC8FF).copy(alpha = 0.35f),
            radius = 250f,
            center = Offset(
                x = center.x + size.width / 2f,
                y = center.y + 830f
            )
        )
    }
}
