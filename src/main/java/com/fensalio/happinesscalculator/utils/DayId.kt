package com.fensalio.happinesscalculator.utils

/**
 * The days of the week; nameFull is the day name the server sends, "Monday" to "Sunday".
 */
enum class DayId(val nameFull: String) {
    Monday("Monday"),
    Tuesday("Tuesday"),
    Wednesday("Wednesday"),
    Thursday("Thursday"),
    Friday("Friday"),
    Saturday("Saturday"),
    Sunday("Sunday")
}
