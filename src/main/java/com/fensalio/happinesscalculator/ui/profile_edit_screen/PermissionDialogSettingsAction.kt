package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat

// Closes the dialog and opens this app's page in the system settings
@Composable
internal fun rememberPermissionDialogOpenSettings(onDismissRequestClicked: () -> Unit, context: Context): () -> Unit =
    {
        onDismissRequestClicked()
        ContextCompat.startActivity(
            context,
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            ),
            null
        )
    }
