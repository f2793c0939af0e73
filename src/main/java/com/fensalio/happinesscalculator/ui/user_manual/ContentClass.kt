/*
 * Holds one guide step: a title, a drawable resource id and description text.
 */
package com.fensalio.happinesscalculator.ui.user_manual

data class ContentClass(
    val title:String,
    val image:Int,
    val desc:String
)
