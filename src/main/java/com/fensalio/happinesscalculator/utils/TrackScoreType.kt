/*
 * Daily, weekly and monthly score periods, each with a name and number.
 */
package com.fensalio.happinesscalculator.utils

enum class TrackScoreType(val string: String,val id:Int) {
    Daily("daily",0),
    Weekly("weekly",1),
    Monthly("monthly",2)
}
