/*
 * Lays out the profile edit actions inside a padded, full-width white card with rounded corners
 * sized by the theme's medium dimension. The composable passes its launchers, permission state and
 * both dialog flags on unchanged. The content lambda is built from them and run at once inside the
 * Surface, so all of the screen's behaviour lives in that lambda.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.fensalio.happinesscalculator.ui.theme.AppTheme

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileEditSurface(
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    showDialog: MutableState<Boolean>,
    cameraPermissionState: PermissionState,
    launcher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    isDialogVisible: MutableState<Boolean>
) {
    // The same theme dimension sets both the corner radius and the outer padding, so a change to
    // it affects both.
    val customShape = RoundedCornerShape(AppTheme.dimens.medium)

    Surface(
        modifier = Modifier
            .padding(all = AppTheme.dimens.medium)
            .fillMaxWidth(),
        shape = customShape,
        color = Color.White
    ) {
        // The trailing () calls the returned composable within the Surface's content scope;
        // without it the lambda would be created but nothing drawn.
        rememberProfileEditActionsColumnContent(
            galleryLauncher = galleryLauncher,
            showDialog = showDialog,
            cameraPermissionState = cameraPermissionState,
            launcher = launcher,
            requestPermissionLauncher = requestPermissionLauncher,
            isDialogVisible = isDialogVisible
        )()
    }
}
