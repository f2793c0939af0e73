// Stand-in for the sheets library's option config and display mode (sheets option is not served
// at any version): the members the app calls.
package com.maxkeppeler.sheets.option.models

/**
 * How the options are laid out.
 */
enum class DisplayMode {
    /** One option per row. */
    LIST,
}

/**
 * Look of an option dialog: its [mode].
 */
class OptionConfig(
    val mode: DisplayMode = DisplayMode.LIST,
)
