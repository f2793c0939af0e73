package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The dialog closes before any picked Uri returns.
 */
@Composable
internal fun rememberGalleryPickAction(galleryLauncher: ManagedActivityResultLauncher<String, Uri?>, showDialog: MutableState<Boolean>): (() -> Unit) =
    { galleryLauncher.launch("image/*"); showDialog.value = false }
