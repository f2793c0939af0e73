/*
 * Bundles the admin activity list with the recent activity list.
 */
package com.fensalio.happinesscalculator.data.models.response.recent_activities

data class RecentAndAdminActivities(
    val admin_activites: List<AdminActivity>,
    val recent_activities: List<RecentActivity>
)
