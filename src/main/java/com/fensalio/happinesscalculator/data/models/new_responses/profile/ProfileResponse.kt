/*
 * Carries one user profile's fields as immutable values.
 */
package com.fensalio.happinesscalculator.data.models.new_responses.profile

/**
 * on_trial, provider, subscription and trial_ends_at are typed Any, so reading them needs a type
 * check or cast; email_verified_at alone defaults to null.
 */
data class ProfileResponse(
    val age: Int,
    val created_at: String,
    val date_of_birth: String,
    val email: String,
    val email_verified_at: String? = null,
    val gender: String,
    val id: Int,
    val name: String,
    val on_trial: Any,
    val phone: String,
    val profile_pic: String,
    val provider: Any,
    val role_id: Int,
    val status: Int,
    val subscription: Any,
    val trial_ends_at: Any,
    val updated_at: String
)
