// Stand-in for the sheets library's duration format (sheets duration is not served at any
// version): the members the app calls.
package com.maxkeppeler.sheets.duration.models

/**
 * Which units a duration dialog lets the user set.
 */
enum class DurationFormat {
    /** Hours and minutes. */
    HH_MM,
}
