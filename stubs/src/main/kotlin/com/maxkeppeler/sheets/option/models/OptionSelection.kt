// Stand-in for the sheets library's option selection (sheets option is not served at any
// version): the members the app calls.
package com.maxkeppeler.sheets.option.models

/**
 * How an option dialog picks among its [options].
 */
sealed class OptionSelection(val options: List<Option>) {
    /** One option: tapping it hands its index and the option to [onSelectOption]. */
    class Single(
        options: List<Option>,
        val onSelectOption: (index: Int, option: Option) -> Unit,
    ) : OptionSelection(options)
}
