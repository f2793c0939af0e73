/*
 * Holds only name and phone, both non-null strings.
 */
package com.fensalio.happinesscalculator.data.models.request

data class UpdateProfileRequest(
    val name: String,
    val phone: String
)
