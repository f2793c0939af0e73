/*
 * Groups eight non-null strings; age and date_of_birth stay text, not numbers or dates.
 */
package com.fensalio.happinesscalculator.data.models.request

data class SignUpRequest(
    val name: String,
    val email: String,
    val gender: String,
    val phone: String,
    val age: String,
    val date_of_birth: String,
    val password: String,
    val confirm_password: String
)
