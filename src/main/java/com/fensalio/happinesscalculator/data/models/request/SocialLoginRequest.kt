/*
 * Holds provider, id_token and fcm_token strings; none may be null.
 */
package com.fensalio.happinesscalculator.data.models.request

data class SocialLoginRequest(
    val provider: String,
    val id_token: String,
    val fcm_token: String
)
