package com.fensalio.happinesscalculator.utils.extension_functions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * True below API 33, where no permission is needed to post notifications; from API 33 true only
 * when POST_NOTIFICATIONS is granted.
 */
fun Context.hasNotificationPermissions(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
