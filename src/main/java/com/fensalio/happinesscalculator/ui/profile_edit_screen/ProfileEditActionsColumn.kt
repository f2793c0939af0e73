/*
 * Provides the body of the picture-picker dialog: a full-width column with a title and two
 * buttons, one opening the gallery launcher and one taking a photo. The click handlers repeat the
 * logic of rememberGalleryPickAction and rememberCameraPermissionAction inline and share the same
 * showDialog and isDialogVisible states, so a change to either flow must be made in both places.
 * All spacing is derived from AppTheme.dimens.large.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.fensalio.happinesscalculator.ui.theme.AppTheme

/**
 * Returns a composable lambda rather than emitting UI itself, so the caller must invoke it inside
 * a composition; a new lambda is created on every call.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun rememberProfileEditActionsColumnContent(galleryLauncher: ManagedActivityResultLauncher<String, Uri?>, showDialog: MutableState<Boolean>, cameraPermissionState: PermissionState, launcher: ManagedActivityResultLauncher<Void?, Bitmap?>, requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>, isDialogVisible: MutableState<Boolean>): (@Composable () -> Unit) =
    {
            Column( modifier = Modifier
                .padding( AppTheme.dimens.medium )
                .fillMaxWidth()
            ) {
                // Heading shown above both buttons.
                Text( text = "Edit Profile Picture" )
                    // The gap between the title and the first button is 2.4 × dimens.large; the
                    // two later gaps use 1.2 ×.
                    Spacer( modifier = Modifier
                        .height( AppTheme.dimens.large * 2.4f )
                    )
                ExtendedFloatingActionButton( text = {
                                                         Row( verticalAlignment = Alignment.CenterVertically ) {
                                                                  // This icon has no content description because the
                                                                  // label beside it already says what the button does.
                                                                  Icon( Icons.Default.Star,
                                                                        contentDescription = null, modifier = Modifier.padding( end = 8.dp ) )
                                                                  Text( text = "Choose From Gallery",
                                                                        fontWeight = FontWeight.Bold, fontSize = 16.sp )
                                                          }
                    },
                                                  onClick = { galleryLauncher.launch("image/*"); showDialog.value = false },
                     modifier = Modifier.
                        fillMaxWidth(),
                     backgroundColor = Color(0xFF7CC8FF)
                )
                // Spacing between the two buttons.
                Spacer( modifier = Modifier.height( AppTheme.dimens.large * 1.2f ) )
                // Camera button: the branch taken depends on the permission status at the moment
                // of the click, not at composition.
                ExtendedFloatingActionButton( text = {
                                                    Row (
                                                        horizontalArrangement = Arrangement.Center,
                                                        verticalAlignment = Alignment.CenterVertically
                                                    )
                                                    {
                                                        // This icon carries a "Camera" description for
                                                        // screen readers, unlike the gallery icon.
                                                        Icon(
                                                            imageVector = Icons.Default.AddCircle,
                                                            contentDescription = "Camera",
                                                        )
                                                        // Half of dimens.large separates the icon from the
                                                        // label.
                                                        Spacer(modifier = Modifier.width( AppTheme.dimens.large * 0.5f ))
                                                        // The label colour is set to black here, while the
                                                        // gallery label takes the button's default content
                                                        // colour.
                                                        Text(
                                                            text = "Take Photo",
                                                            fontWeight = FontWeight.Bold,
                                                            fontSize = 16.sp,
                                                            color = Color.Black
                                                        )
                                                    }
                                                },
                                                  onClick = {
                                                                when {
                                                                        // Already granted: launch the camera with no input
                                                                        // and close the dialog.
                                                                        cameraPermissionState.status.isGranted -> {
                                                                            launcher.launch()
                                                                            showDialog.value = false
                                                                        }
                                                                        // Not granted, and the system reports a rationale
                                                                        // should be shown: raise the explanation dialog and
                                                                        // leave showDialog open.
                                                                        !cameraPermissionState.status.isGranted && cameraPermissionState.status.shouldShowRationale -> {
                                                                            // This debug log does not affect the flow.
                                                                            Log.d("cameraBtao","dikhana ")
                                                                                    isDialogVisible.value = true
                                                                          }
                                                                        else -> {Log.d("cameraBtao","dikhana ")
                                                                                // First request, or no rationale needed: ask the
                                                                                // system for CAMERA. The outcome arrives in
                                                                                // requestPermissionLauncher's Boolean callback, and
                                                                                // the camera is not opened here.
                                                                                requestPermissionLauncher.launch(
                                                                                     Manifest.permission.CAMERA) }
                                                                    }
                                                                },
                                                  modifier = Modifier.
                        fillMaxWidth(),
                                                  backgroundColor = Color(0xFF7CC8FF) )
                // The trailing gap keeps the last button off the column's bottom edge.
                Spacer(modifier = Modifier.height( AppTheme.dimens.large * 1.2f ))
            }
    }
