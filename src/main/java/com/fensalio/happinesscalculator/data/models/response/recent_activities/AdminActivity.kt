/*
 * Holds one activity's id, name, category id and icon fields immutably.
 */
package com.fensalio.happinesscalculator.data.models.response.recent_activities

data class AdminActivity(
    val category_id: Int,
    val icon_id: Int,
    val icon_url: String,
    val id: Int,
    val name: String
)
