package com.fensalio.happinesscalculator.data.models.response

/**
 * data holds IconData items, and the list itself is non-null but may be empty.
 */
data class GetIconResponse(
    val data: List<IconData>,
    val message: String,
    val status: String
)
