/*
 * Lists the actions a sign-up form can raise. Each entered field has one event carrying its value,
 * with the birth date as a LocalDate.
 */
package com.fensalio.happinesscalculator.domain.model.signup

import java.time.LocalDate

sealed class SignUpEvent {
    data class NameEntered(val name: String): SignUpEvent()
    data class PhoneNumberEntered(val phone_number: String): SignUpEvent()
    data class PasswordEntered(val password: String): SignUpEvent()
    data class EmailEntered(val email: String): SignUpEvent()
    data class ConfirmPasswordEntered(val confirm_password: String): SignUpEvent()
    data class DOBEntered(val dob: LocalDate): SignUpEvent()
    data class GenderEntered(val gender: String): SignUpEvent()
    /**
     * These two carry no data and ask to clear pending OTP navigation and a snackbar message. As
     * data objects, their toString gives the bare name.
     */
    data object ClearNavigationToOTPScreen: SignUpEvent()
    data object ClearSnackBarContent: SignUpEvent()

}
