/*
 * Holds the signup form's entered values, a loading flag, an OTP-screen navigation flag and
 * optional snackbar content, all starting empty, null or false.
 */
package com.fensalio.happinesscalculator.domain.model.signup

import com.fensalio.happinesscalculator.utils.SnackbarContent
import java.time.LocalDate

/**
 * As a data class, it gets value equality and copy for building changed states.
 */
data class SignupUIState(
    val name: String = "",
    val email: String = "",
    val gender: String = "",
    val phone: String = "",
    val dob: LocalDate? = null,
    val password: String = "",
    val confirmPassword: String = "",
    val loading: Boolean = false,
    val navigateToOtpScreen: Boolean = false,

    val snackbarContent: SnackbarContent? = null,
    val toggleSnackbar: Boolean = false
)
