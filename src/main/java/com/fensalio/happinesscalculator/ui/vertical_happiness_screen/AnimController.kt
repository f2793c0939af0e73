/*
 * Declares an enum with exactly two constants, START and END.
 */
package com.fensalio.happinesscalculator.ui.vertical_happiness_screen

enum class AnimController {
    START, END
}
