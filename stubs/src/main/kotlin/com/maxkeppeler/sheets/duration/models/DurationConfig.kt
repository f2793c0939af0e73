// Stand-in for the sheets library's duration config (sheets duration is not served at any
// version): the members the app calls.
package com.maxkeppeler.sheets.duration.models

/**
 * Look of a duration dialog: the units it shows ([timeFormat]) and the duration in seconds it
 * starts from ([defaultTime], none means zero).
 */
class DurationConfig(
    val timeFormat: DurationFormat = DurationFormat.HH_MM,
    val defaultTime: Long? = null,
)
