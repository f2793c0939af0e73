/*
 * Splits a date's activity items into discretionary and mandatory lists.
 */
package com.fensalio.happinesscalculator.data.models.response.data_by_date

data class ActivitiesByDate(
    val discretionary: List<ActivityItemByDate>,
    val mandatory: List<ActivityItemByDate>
)
