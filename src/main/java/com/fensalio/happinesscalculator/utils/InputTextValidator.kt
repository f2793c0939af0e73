package com.fensalio.happinesscalculator.utils

import android.text.TextUtils
import android.util.Patterns

fun String.isValidEmail(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * This only checks that the text is non-empty, so any non-empty text counts as a phone number.
 */
fun String.isValidPhone(): Boolean {
    return !TextUtils.isEmpty(this)
}

fun String.isValidPassword(): Boolean {
    return !TextUtils.isEmpty(this) && this.matches(InputTextValidator.passwordRegex)
}
