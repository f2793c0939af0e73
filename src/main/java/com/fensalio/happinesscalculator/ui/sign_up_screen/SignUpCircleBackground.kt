package com.fensalio.happinesscalculator.ui.sign_up_screen

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.fensalio.happinesscalculator.ui.theme.signUpColor

/**
 * Canvas draw block that draws a filled color circle centred on the canvas.
 */
private object SignUpCircleBackground : Function1<DrawScope, Unit> {
    /**
     * The radius is half the width, so a 300px-wide canvas gets radius 150. A shorter canvas
     * extends the circle past its top and bottom.
     */
    override fun invoke(drawScope: DrawScope) {
        // allow the circle to fill the width of the canvas
        drawScope.drawCircle(
            signUpColor.copy(alpha = 0.2f),
            (drawScope.size.width / 2f)
        )
    }
}
