/*
 * Holds one notification entry; icon_url is nullable and may be omitted.
 */
package com.fensalio.happinesscalculator.data.models.response

data class Notification(
    val id: String,
    val title: String,
    val message: String,
    val time: String,
    val icon_url:String ?= ""
)
