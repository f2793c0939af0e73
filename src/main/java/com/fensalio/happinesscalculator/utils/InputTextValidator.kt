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

/** Same check as [String.isValidEmail], called as isValidEmail(text). */
@JvmName("isValidEmailText")
fun isValidEmail(text: String): Boolean = text.isValidEmail()

/** Same check as [String.isValidPhone], called as isValidPhone(text). */
@JvmName("isValidPhoneText")
fun isValidPhone(text: String): Boolean = text.isValidPhone()

/** Same check as [String.isValidPassword], called as isValidPassword(text). */
@JvmName("isValidPasswordText")
fun isValidPassword(text: String): Boolean = text.isValidPassword()

object InputTextValidator {
    /**
     * 6 to 20 characters with at least one lower-case letter, one upper-case letter and one digit.
     */
    val passwordRegex = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,20}$")
}
