/*
 * Carries only the id of the activity to delete.
 */
package com.fensalio.happinesscalculator.data.models.request

data class DeleteActivityRequest(
    val activity_id: Int
)
