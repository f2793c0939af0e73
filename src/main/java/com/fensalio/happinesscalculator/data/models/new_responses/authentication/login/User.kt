/*
 * Holds a user account record with identity, contact, role and status fields, plus nullable trial,
 * subscription and cancellation flags; property names keep the snake_case spelling as they stand.
 */
package com.fensalio.happinesscalculator.data.models.new_responses.authentication.login

/**
 * age defaults to an empty string rather than null, so callers may see either value.
 */
data class User(
    val age: String? = "",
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
    val updated_at: String? = null,
    val profile_pic: String?,
    val on_trial: Boolean? = null,
    val subscription: Boolean? = null,
    val canceled: Boolean? = null,
    val trial_ends_at: String? = null,
    val apple_id: String? = null,
)
