// Stand-in for the sheets library's duration selection (sheets duration is not served at any
// version): the members the app calls.
package com.maxkeppeler.sheets.duration.models

/**
 * What a duration dialog does with the chosen duration: hands its length in seconds to
 * [onSelectDuration].
 */
class DurationSelection(
    val onSelectDuration: (timeInSeconds: Long) -> Unit,
)
