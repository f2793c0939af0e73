/*
 * Pairs a non-null status string with a non-null data string.
 */
package com.fensalio.happinesscalculator.data.models.response

data class UpdateProfileResponse(
    val status:String,
    val data:String,
)
