/*
 * Holds one score entry; unless time is passed explicitly, it takes the first non-null of date,
 * week_number and month, else an empty string.
 */
package com.fensalio.happinesscalculator.data.models.response.track_score_response

data class PreviousScore(
    val score: Int,
    val month: String?,
    val week_number: String?,
    val date: String?,
    val time: String = date ?: week_number ?: month ?: "",
    val total_score: Int,
    val percentage: Int
)
