// Stand-in for the sheets library's option models (sheets option is not served at any version):
// the members the app calls.
package com.maxkeppeler.sheets.option.models

/**
 * One choice of an option dialog, shown as [titleText].
 */
class Option(
    val titleText: String,
)
