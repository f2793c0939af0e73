/*
 * Renders a contact form whose field text, loading flag, pending message and contact details all
 * come from the state flow of ContactUsViewModel, and sends user edits and the send tap back as
 * ContactUsUiEvent values through model.onEvent. Data runs in a loop: a keystroke becomes an
 * event, the view model updates its state, and the new state recomposes the field with the new
 * value. The send button is shown only while state.isLoading is false. A non-empty snackbarMessage
 * is shown as a short toast and then reported back with OnMessageShown. A row of icons is pinned
 * to the bottom of the outer Box, outside the scrolling column.
 */
package com.fensalio.happinesscalculator.ui.contact_us_screen

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.contact.ContactUsUiEvent
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.emailNameColor
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import com.fensalio.happinesscalculator.ui.theme.textColorGrey

/**
 * The opt-in covers the clickable Surface overload used for the send button, which Material marks
 * as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactUsScreen(
    model: ContactUsViewModel = hiltViewModel(),
    onBackArrowPressed: () -> Unit,
    onSnackbarEvent: (String?, String?, SnackbarDuration, (() -> Unit)?, (() -> Unit)?) -> Unit
) {
    // The delegate makes each read of state return the latest collected value. Collection runs
    // only while the lifecycle is at least STARTED, so updates emitted while the screen is stopped
    // are not collected until it starts again.
    val state by model.contactUsUiState.collectAsStateWithLifecycle()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes after verticalScroll in the chain, so it belongs to the scrolled content
        // and scrolls with it rather than framing the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimens.horizontalContainerPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A tap only invokes the caller's callback, so leaving the screen is up to the
                // caller.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowLeft,
                    contentDescription = "Arrow Back",
                    modifier = Modifier.clickable { onBackArrowPressed() }
                )
            }

            Text(
                text = "Contact Us",
                modifier = Modifier.fillMaxWidth(),
                color = textColorGrey,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )

            // Vertical gaps are multiples of AppTheme.dimens.large, so all spacing on this screen
            // changes together with that one theme value.
            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 2.5f))

            // The field holds no text of its own: it shows state.name and forwards each change as
            // an event. Typed text therefore appears only once the view model writes it back into
            // state.
            OutlinedTextField(
                value = state.name,
                onValueChange = {
                    model.onEvent(
                        ContactUsUiEvent.OnNameEntered(it)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth(),
                placeholder = { Text(text = "Email") },
                maxLines = 1,
                shape = RoundedCornerShape(25),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = homeProgressBarColor,
                    focusedBorderColor = homeProgressBarColor
                )
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            // Same event loop as the field above, but with no maxLines and a fixed height of 13 ×
            // large. Long messages wrap inside that box instead of growing the column.
            OutlinedTextField(
                value = state.message,
                onValueChange = {
                    model.onEvent(
                        ContactUsUiEvent.OnMessageEntered(it)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimens.large * 13),
                placeholder = { Text(text = "Type your message...") },
                shape = RoundedCornerShape(5),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = homeProgressBarColor,
                    focusedBorderColor = homeProgressBarColor
                )
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large * 5))


            // While loading, the button is removed rather than disabled, so OnButtonPressed cannot
            // be sent from it. Its space also collapses, and the content below moves up until
            // loading ends.
            if (!state.isLoading)
                Surface(
                    onClick = { model.onEvent(ContactUsUiEvent.OnButtonPressed) },
                    shape = CircleShape,
                    color = homeProgressBarColor,
                    contentColor = Color.White
                ) {
                    // ContentScale.Inside only shrinks the drawable and never enlarges it.
                    // aspectRatio(1f) keeps the 3 × large box square.
                    Image(
                        painter = painterResource(R.drawable.ic_telegram),
                        contentDescription = stringResource(R.string.ContactUs),
                        contentScale = ContentScale.Inside,
                        modifier = Modifier
                            .size(AppTheme.dimens.large * 3)
                            .aspectRatio(1f)
                    )
                }

            // Read here because Toast.makeText needs an Android Context.
            val context = LocalContext.current
            // isNullOrEmpty skips both null and "". After the toast, OnMessageShown is sent. If
            // the message stayed set, every later recomposition would run this branch again and
            // repeat the toast.
            if (!state.snackbarMessage.isNullOrEmpty()) {
                Toast.makeText(context,state.snackbarMessage, Toast.LENGTH_SHORT,).show()
                model.onEvent(ContactUsUiEvent.OnMessageShown)
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            // Both dividers have weight 1f, so they split the width left after the label and
            // spacers evenly and keep "or" centred.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Divider(
                    Modifier
                        .height(1.dp)
                        .weight(1f)
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.large))
                Text(
                    text = "or",
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.large))
                Divider(
                    Modifier
                        .height(1.dp)
                        .weight(1f)
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            Text(
                text = "Reach us at",
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.height(AppTheme.dimens.large))

            // Email and phone are state values shown as plain text with no click handling.
            Text(
                text = state.email,
                color = emailNameColor,
                style = MaterialTheme.typography.body1
            )

            Text(
                text = state.phoneNumber,
                color = emailNameColor,
                style = MaterialTheme.typography.body1
            )


        }//Column

        // This Row is a child of the Box, not the Column, so it stays at the bottom centre while
        // the column scrolls beneath it. It spans 30% of the box width, and SpaceEvenly spreads
        // the icons and spacers across it.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .align(Alignment.BottomCenter)
                .padding(bottom = AppTheme.dimens.large * 2),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 0.3 alpha tint matches the muted "or" and "Reach us at" text, so the icons
            // follow the theme's onSurface colour in light and dark modes.
            Icon(
                painter = painterResource(id = R.drawable.ic_instagram),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                modifier = Modifier.clickable {

                }
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.large))
            Icon(
                painter = painterResource(id = R.drawable.ic_facebook),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                modifier = Modifier.clickable {

                }
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.large))
            Icon(
                painter = painterResource(id = R.drawable.ic_web),
                contentDescription = null,
                tint = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                modifier = Modifier.clickable {

                }
            )

        }//Row


    }//Box
}// ContactUs Screen
