/*
 * Writes the result of a permission request to the debug log as granted or denial.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import android.util.Log

object PermissionResultLogger : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) Log.d("cameraBtao", "granted")
        else Log.d("cameraBtao", "denial")
    }
}
