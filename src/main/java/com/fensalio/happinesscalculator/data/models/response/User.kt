/*
 * Describes one user with snake_case fields; every field except id and the three Boolean flags is
 * a string.
 */
package com.fensalio.happinesscalculator.data.models.response

data class User(
    val age: String,
    val created_at: String,
    val date_of_birth: String,
    val email: String,
    val email_verified_at: String? = null,
    val gender: String,
    val id: Int,
    val name: String,
    val phone: String,
    val role_id: String,
    val status: String,
    val updated_at: String,
    val profile_pic: String?,
    val trial_ends_at: Boolean? = null,
    val on_trial:Boolean? = null,
    val subscription:Boolean? = null,
)
