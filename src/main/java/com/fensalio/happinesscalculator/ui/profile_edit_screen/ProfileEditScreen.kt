/*
 * Builds the profile editing screen: a colored header band, a round avatar with an edit button,
 * name, email and phone fields, and a save button. Name and phone are seeded once from the
 * arguments into ProfileEditViewModel. Later edits, picked pictures and the save press reach it as
 * ProfileEditUiEvent values through onEvent. The screen reads profileEditUiState back: its fields
 * fill the inputs and avatar, shouldNavigate calls the back callback, and snackbarMessage goes to
 * the host and is then acknowledged. Camera and gallery images both end as a Bitmap event, the
 * gallery path going through uriToBitmap.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.domain.model.profile_edit.ProfileEditUiEvent
import com.fensalio.happinesscalculator.ui.theme.AppTheme
import com.fensalio.happinesscalculator.ui.theme.homeProgressBarColor
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Email is taken only as emailArg for a read-only field. The host gets snackbar requests through
 * onSnackbarEvent and is asked to leave through onBackArrowPressed, both after a back tap and once
 * the view model sets shouldNavigate.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileEditScreen(
    nameArg: String,
    phoneArg: String,
    emailArg: String,
    viewModel: ProfileEditViewModel = hiltViewModel(),
    onSnackbarEvent: (message: String, actionLabel: String?, duration: SnackbarDuration, onActionPerformed: () -> Unit, onDismiss: () -> Unit) -> Unit,
    onBackArrowPressed: () -> Unit,
) {
    // Camera permission state is not checked in this function; it is handed to ProfileEditSurface,
    // together with the camera launcher and the permission launcher.
    val permissionState = rememberPermissionState(permission = Manifest.permission.CAMERA)
    // The result callback only logs. This launcher and permissionState are only passed on to the
    // picker dialog.
    val permissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
            onResult = PermissionResultLogger)
    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below the STARTED state. Each read of uiState.value below sees the latest emission.
    val uiState = viewModel.profileEditUiState.collectAsStateWithLifecycle()


    // TakePicturePreview hands back null when the user cancels the camera, so only a real bitmap
    // becomes an OnProfilePictureEntered event.
    val takePictureCallback: (Bitmap?) -> Unit = {
        it?.let { bitmap ->
            viewModel.onEvent(ProfileEditUiEvent.OnProfilePictureEntered(profilePicture = bitmap))
        }
    }

    // Launchers must be created during composition through rememberLauncherForActivityResult, so
    // they stay registered across recompositions and can be launched later from the dialog.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicturePreview(),
        onResult = takePictureCallback
    )

    // Captured here because the GetContent callback runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current


    // GetContent yields a null Uri when nothing is picked. A Uri that cannot be opened or decoded
    // gives a null bitmap from uriToBitmap, and then no event is sent.
    val getContentCallback: (uri: Uri?) -> Unit = {
        it?.let { uri ->
            val bitmap = uriToBitmap(context = context, uri = uri)
            if (bitmap != null) {
                viewModel.onEvent(ProfileEditUiEvent.OnProfilePictureEntered(profilePicture = bitmap))
            }
        }
    }


    val getContentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = getContentCallback,
    )

    // Controls the picture source dialog. The edit icon sets it to true, dismissing the dialog
    // sets it to false, and ProfileEditSurface also receives it.
    val showDialog = remember {
        mutableStateOf(false)
    }

    // Handed to ProfileEditSurface as isDialogVisible. While it is true, PermissionDialog is
    // shown, and that dialog clears the flag on dismiss.
    val showPermissionDialog = remember { mutableStateOf(false) }



    // Keyed on Unit, so this runs each time the screen enters composition. Only the first run
    // sets the view model's name and phone from the arguments; the saved flag keeps edits made
    // before a re-entry or a rotation. Email is not sent here; it stays in local state below.
    var argumentsApplied by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        if (argumentsApplied) return@LaunchedEffect
        viewModel.onEvent(
            ProfileEditUiEvent.OnNameEntered(name = nameArg)
        )
        viewModel.onEvent(
            ProfileEditUiEvent.OnPhoneEntered(phoneNumber = phoneArg)
        )
        argumentsApplied = true
    }




    // Keyed on the flag, so the effect runs on first composition and again each time
    // shouldNavigate changes. Only a true value triggers the back callback.
    LaunchedEffect(key1 = uiState.value.shouldNavigate) {
        if (uiState.value.shouldNavigate) {
            onBackArrowPressed()
        }
    }


    // Reruns only when the message value changes. A null or blank message is skipped and is not
    // acknowledged. A non-blank one is shown for a short duration, with no action label and empty
    // callbacks, and then onMessageDisplayed is called.
    LaunchedEffect(key1 = uiState.value.snackbarMessage) {
        uiState.value.snackbarMessage?.let {
            if (it.isNotBlank()) {
                onSnackbarEvent(
                    it,
                    null,
                    SnackbarDuration.Short,
                    {},
                    {}
                )
                viewModel.onMessageDisplayed()
            }
        }
    }


    // Layers are stacked in order: the background canvas first, then the padded content box, so
    // the content draws over the colored header band.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        EditProfileBackgroundCanvas()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.dimens.horizontalContainerPadding)
        ) {

            // The back arrow calls onBackArrowPressed directly. Unlike save, it does not go
            // through the view model, so unsaved edits are simply left behind.
            Icon(
                imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = "Arrow Back",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clickable { onBackArrowPressed() },
                tint = Color.White,
            )

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    text = "Manage profile",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.h4
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                // A Box, so the edit badge can be aligned to the avatar's top end and overlap it.
                Box {

                    // A freshly picked profilePicture bitmap wins over profilePictureUrl, and the
                    // drawable is used only when both are null. So after picking a photo, the
                    // preview shows the local bitmap even if a URL also exists.
                    SubcomposeAsyncImage(
                        model = if (uiState.value.profilePicture != null) uiState.value.profilePicture else if (uiState.value.profilePictureUrl != null) uiState.value.profilePictureUrl else R.drawable.ic_account_circle ,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(130.dp)
                            .border(width = 2.dp, color = Color.Black, CircleShape),
                        contentScale = ContentScale.Crop,
                    ) {
                        // A failed load, such as an unreachable profilePictureUrl, shows the
                        // Person icon instead of the fallback drawable. Loading and success states
                        // render the normal image content.
                        val painterState = painter.state
                        if (painterState is AsyncImagePainter.State.Error) {
                            Icon(
                                imageVector = Icons.Default.Person, contentDescription = null,
                                Modifier.fillMaxSize(1f)
                            )
                        } else
                            SubcomposeAsyncImageContent()
                    }

                    Surface(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 15.dp),
                        shape = CircleShape,
                        color = Color.White,
                        elevation = 5.dp
                    ) {
                        Icon(
                            imageVector = Icons.Default.Edit, contentDescription = null,
                            modifier = Modifier
                                .clickable { showDialog.value = true }
                                .padding(AppTheme.dimens.small)
                        )
                    }

                }

                // The dialog content is wrapped in MaterialTheme so ProfileEditSurface gets
                // Material defaults inside the separate dialog window.
                if (showDialog.value) {
                    Dialog(onDismissRequest = {
                        showDialog.value = false
                    }) {
                        MaterialTheme {
                            ProfileEditSurface(
                                getContentLauncher,
                                showDialog,
                                permissionState,
                                cameraLauncher,
                                permissionLauncher,
                                isDialogVisible = showPermissionDialog,
                            )
                        }
                    }
                }

                // Shown beside the picker dialog, so both can be open at once if
                // ProfileEditSurface sets the flag without clearing showDialog.
                if (showPermissionDialog.value) {
                    PermissionDialog(onDismissRequestClicked = { showPermissionDialog.value = false })
                }

                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))

                Text(
                    text = "Change Picture",
                    style = MaterialTheme.typography.body1
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.large))

                // The name is asserted non-null with !!, so the view model state must never hold a
                // null name while this screen is shown, or composition throws.
                OutlinedTextField(
                    value = uiState.value.name!!,
                    onValueChange = {
                        viewModel.onEvent(
                            ProfileEditUiEvent.OnNameEntered(name = it)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = stringResource(id = R.string.full_name)) },
                    leadingIcon = { Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_description),
                        "Name Icon"
                    ) },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    singleLine = true,
                    shape = RoundedCornerShape(50),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.White,
                        cursorColor = homeProgressBarColor,
                        focusedBorderColor = homeProgressBarColor
                    )
                )



                Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))

                // Kept only in remember, not in the view model or saved state. The field is
                // disabled, so onValueChange does not fire from user input, and the value stays
                // emailArg.
                val emailValue = remember {
                    mutableStateOf(emailArg)
                }

                OutlinedTextField(
                    value = emailValue.value,
                    onValueChange = {
                        emailValue.value = it
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    placeholder = { Text(text = stringResource(id = R.string.email)) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Email, "Email Icon") },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = RoundedCornerShape(50),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.White,
                        cursorColor = homeProgressBarColor,
                        focusedBorderColor = homeProgressBarColor
                    )
                )



                Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))

                // Every keystroke goes through the view model, and the text shown is whatever
                // phone value comes back in the state. The view model can therefore reject or
                // reformat input.
                OutlinedTextField(
                    value = uiState.value.phone,
                    onValueChange = {
                        viewModel.onEvent(
                            ProfileEditUiEvent.OnPhoneEntered(phoneNumber = it)
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(text = stringResource(id = R.string.phone)) },
                    leadingIcon = { Icon(imageVector = Icons.Default.Phone, "Phone Icon") },
                    isError = false,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    shape = RoundedCornerShape(50),
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.White,
                        cursorColor = homeProgressBarColor,
                        focusedBorderColor = homeProgressBarColor
                    )
                )

                Spacer(modifier = Modifier.height(AppTheme.dimens.mediumLarge))



            }


            // Saving only sends OnButtonPressed. Leaving the screen and any result message come
            // back later through shouldNavigate and snackbarMessage in the state.
            ExtendedFloatingActionButton(
                text = { Text(text = stringResource(id = R.string.save_word), color = Color.White) },
                onClick = { viewModel.onEvent(ProfileEditUiEvent.OnButtonPressed) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(0.75f),
                backgroundColor = Color(0xFF7CC8FF),

                )

        }

    }
}



/**
 * Shown when camera permission must be granted from system settings. Its only button closes the
 * dialog through the caller's callback and then opens this app's details page in Settings.
 */
@Composable
fun PermissionDialog(onDismissRequestClicked: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(onDismissRequest = onDismissRequestClicked,
        buttons = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                Divider()
                Text(
                    text = "Grant Permission",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Dismissal runs first, so the dialog flag is cleared before the
                            // settings activity takes the foreground.
                            onDismissRequestClicked()
                            // Opens the app's system settings page so the user can allow the permission there
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null)
                                )
                            )
                        }
                        .padding(16.dp),
                    fontWeight = FontWeight.Bold,
                    fontSize = MaterialTheme.typography.body1.fontSize,
                    textAlign = TextAlign.Center,
                )
            }
        },
        title = { Text(text = "Permission Required") },
        text = { Text(text = "Camera permission is needed to take a profile picture.") })
}




@Composable
private fun EditProfileBackgroundCanvas() {
    // Paints the header band across the full width but only the top 35 percent of the height. For
    // example, on a 2000 px tall canvas the rectangle is 700 px high.
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawRect(
            color = homeProgressBarColor,
            size = Size(width = size.width, height = size.height * 0.35f)
        )
    }
}


// Re-encodes the picked image as JPEG at the given quality to shrink it
private fun uriToBitmap(
    context: Context,
    uri: Uri,
    compressionQuality: Int = 50
): Bitmap? {

    // Declared outside try so the finally block can reach the stream whatever path is taken.
    var inputStream: InputStream? = null
    try {
        inputStream = context.contentResolver.openInputStream(uri)
        // decodeStream returns null for data it cannot decode, and compress is then skipped by the
        // safe call.
        val bitmap = BitmapFactory.decodeStream(inputStream)
        val outputStream = ByteArrayOutputStream()
        // JPEG quality runs from 0 to 100. The default of 50 drops detail to shrink the size, and
        // any alpha channel is lost in JPEG.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, compressionQuality, outputStream)
        // When nothing was compressed, this array is empty, decodeByteArray below returns null,
        // and the function returns null without throwing.
        val byteArray = outputStream.toByteArray()
        // The bitmap is decoded again from the JPEG bytes, so the result carries the compression
        // artifacts. The decoded size in memory still matches the pixel dimensions, not the byte
        // count.
        val compressedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        inputStream?.close()
        outputStream.close()
        return compressedBitmap
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs on both success and failure. On success the stream was already closed above, so
        // this is a second close call on it.
        inputStream?.close()
    }
    return null
}
