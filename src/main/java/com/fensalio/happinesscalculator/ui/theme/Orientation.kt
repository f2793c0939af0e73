/*
 * Landscape when the window is wider than tall, otherwise Portrait.
 */
package com.fensalio.happinesscalculator.ui.theme

enum class Orientation {
    Portrait,
    Landscape
}
