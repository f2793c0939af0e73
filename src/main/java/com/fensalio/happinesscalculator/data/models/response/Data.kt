/*
 * Describes one contact record: email, phone, id and update time are required, while creation time
 * and the website and social links may be null.
 */
package com.fensalio.happinesscalculator.data.models.response

data class Data(
    val contact_email: String,
    val contact_phone: String,
    val created_at: String?,
    val facebook_url: String?,
    val id: Int,
    val instagram_url: String?,
    val linkedin_url: String?,
    val twitter_url: String?,
    val updated_at: String,
    val website_url: String?,
    val youtube_url: String?
)
