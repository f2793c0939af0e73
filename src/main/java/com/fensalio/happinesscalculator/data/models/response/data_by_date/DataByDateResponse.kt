/*
 * Wraps the DataByDate payload for a date together with a status string in one response object.
 */
package com.fensalio.happinesscalculator.data.models.response.data_by_date

data class DataByDateResponse(
    val data: DataByDate,
    val status: String
)
