/*
 * Builds the click handler for taking a photo. When it runs, it checks the camera permission and
 * either opens the camera launcher, shows the explanation dialog through isDialogVisible, or asks
 * the system for the CAMERA permission. A new lambda is returned on each call, and the permission
 * status is read only when the lambda runs.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.Manifest
import android.graphics.Bitmap
import android.util.Log

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun rememberCameraPermissionAction(cameraPermissionState: PermissionState, launcher: ManagedActivityResultLauncher<Void?, Bitmap?>, requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>, showDialog: MutableState<Boolean>, isDialogVisible: MutableState<Boolean>): (() -> Unit) =
    {
        when {
            cameraPermissionState.status.isGranted -> {
                launcher.launch()
                showDialog.value = false
            }
            // The permission was refused before and the system reports a rationale should be
            // shown, so the app's own explanation is raised instead of requesting again;
            // showDialog stays true.
            !cameraPermissionState.status.isGranted && cameraPermissionState.status.shouldShowRationale -> {
                Log.d("cameraBtao","dikhana ")
                isDialogVisible.value = true
            }
            else ->
                {Log.d("cameraBtao","dikhana ")
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)}
        }
    }
