/*
 * Paints the edit-profile backdrop: a solid light-blue band 400 pixels tall across the top, then
 * four circles of the same blue at 45% alpha. The circles are placed relative to the canvas
 * centre, so parts of them fall off the edges.
 */
package com.fensalio.happinesscalculator.ui.profile_edit_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Offsets are raw pixels, not dp. On a 1080×2000 canvas the centre is (540, 1000), so the first
 * circle sits at x = 540 + 1080/1.75 ≈ 1157, past the right edge, and y = 1000 − 400 = 600,
 * leaving only its left arc visible.
 */
@Composable
internal fun rememberEditProfileBackgroundCanvas(): (DrawScope.() -> Unit) =
    {
                               val circleColor = Color(0xFF7CC8FF).copy( alpha = 0.45f )
                               val headerHeight = 400f
                               // Solid header band across the full width
                               drawRect( color = Color(0xFF7CC8FF), size = Size( size.width, headerHeight ) )
                               drawCircle( color = circleColor, radius = 280f,
                                           center = Offset( x = center.x +
                           size.width/1.75f, y = center.y - headerHeight )
                                       )
                               drawCircle( color = circleColor, radius = 360f,
                                           center = Offset( x = center.x -
                           size.width/1.65f, y = center.y + 220f )
                                       )
                               drawCircle( color = circleColor, radius = 100f,
                                           center = Offset( x = center.x +
                           size.width/2f, y = center.y + 510f )
                                       )
                               drawCircle( color = circleColor, radius = 300f,
                                           center = Offset( x = center.x +
                           size.width/2.5f, y = center.y + 950f )
                                       )
    }
