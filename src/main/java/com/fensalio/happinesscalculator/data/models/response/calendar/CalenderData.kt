/*
 * Pairs one date's score, total and percentage with its tasks.
 */
package com.fensalio.happinesscalculator.data.models.response.calendar

data class CalenderData(
    val date: String,
    val percentage: Double,
    val score: Int,
    val tasks_of_day: List<TasksOfDay>,
    val total: Int
)
