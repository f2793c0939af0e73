/*
 * Draws a horizontal rainbow hue bar and reports a hue in degrees through setColor as the user
 * taps or drags along it. Taps reach a shared MutableInteractionSource through clickable, and
 * emitDragGesture turns each drag movement into a PressInteraction.Press on that same source.
 * Every draw of the Canvas starts a collector through collectForPress that clamps the press
 * position, moves the thumb and reports the hue. It also cancels the collector from the previous
 * draw, which is held in an AtomicReference. The thumb position is kept in offsetX state, so each
 * press updates it and causes a redraw.
 */
package com.fensalio.happinesscalculator.ui.add_or_edit_task_screen.components

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun ColorBarSelector(setColor: (Float) -> Unit) {
    val scope = rememberCoroutineScope()
    // This one source is shared by the drag modifier, which writes to it, and by the press
    // collector, which reads from it.
    val interactionSource = remember { MutableInteractionSource() }

    /*Get offset for sync thumb with interactions*/
    var offsetX by remember { mutableStateOf(Offset(31f, 0f)) }
    // The press collector of the latest draw; each draw replaces the one before it.
    val pressCollector = remember { AtomicReference<Job?>() }

    // The bar is 20dp high and half the screen width wide.
    Canvas(
        modifier = Modifier
            .height(20.dp)
            .width(LocalConfiguration.current.screenWidthDp.dp / 2)
            .clip(RoundedCornerShape(50))
            .emitDragGesture(interactionSource),
        onDraw = {
            val canvasWidth = size.width
            val bitmap = Bitmap.createBitmap(
                size.width.toInt(),
                size.height.toInt(),
                Bitmap.Config.ARGB_8888,
            )
            val bitmapCanvas = android.graphics.Canvas(bitmap)
            val panelRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val paint = Paint()
            val colors = IntArray(panelRect.width().toInt())

            /*Get hue by coordinates*/
            fun pointToHue(x: Float): Float {
                val width = panelRect.width()
                // Positions outside the panel map to its nearest edge, so the result stays between
                // 0 and 360.
                val pos = when {
                    x < panelRect.left -> 0f
                    x > panelRect.right -> width
                    else -> x - panelRect.left
                }
                // For a width of 300, x = 150 gives 150 * 360 / 300 = 180.
                return pos * 360f / width
            }

            /*Fill colors array in hsv palette*/
            var hue = 0f
            for (i in colors.indices) {
                colors[i] = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
                // The step is 360 divided by the column count, so the last column never reaches
                // 360. With 300 columns the step is 1.2 and the last hue is 358.8.
                hue += 360f / colors.size
            }

            paint.strokeWidth = 0f
            /*Draw colors to canvas*/
            for (x in colors.indices) {
                // Each pixel column is drawn as one hairline vertical line in its own hue.
                paint.color = colors[x]
                bitmapCanvas.drawLine(
                    x.toFloat(), 0f, x.toFloat(),
                    panelRect.bottom, paint
                )
            }
            drawBitmap(bitmap, panelRect)

            /*Set hue by pressed offset*/
            pressCollector.getAndSet(scope.collectForPress(interactionSource) { offset ->
                val x = offset.x.coerceIn(31f..(canvasWidth - 35))
                // The press x was clamped to 31..width-35 so the thumb stays inside the rounded
                // bar. With width 300, a press at 5 becomes 31 and gives hue 37.2.
                offsetX = Offset(x, 0f)
                setColor(pointToHue(x))
            })?.cancel()
            drawCircle(
                color = androidx.compose.ui.graphics.Color.White,
                radius = size.height / 2,
                center = Offset(offsetX.x, size.height / 2),
                style = Stroke(3.dp.toPx())
            )
        })
}

/**
 * Launches a coroutine that forwards the position of each press on the source. It runs until the
 * returned job is cancelled.
 */
fun CoroutineScope.collectForPress(
    interactionSource: InteractionSource,
    setOffset: (Offset) -> Unit
): Job {
    // Collects until the returned job or the scope is cancelled; rememberCoroutineScope cancels
    // the scope when the composable leaves composition.
    return launch {
        interactionSource.interactions.collect {
            // Release and Cancel interactions are ignored, so the thumb stays where the last press
            // put it.
            if (it is PressInteraction.Press) {
                setOffset(it.pressPosition)
            }
        }
    }
}

/**
 * Uses composed so each use gets its own remembered coroutine scope for emitting.
 */
private fun Modifier.emitDragGesture(
    interactionSource: MutableInteractionSource
) = composed {
    val scope = rememberCoroutineScope()
    // The constant key keeps the drag detector running across recompositions.
    pointerInput(Unit) {
        detectDragGestures(
            onDrag = { change, _ ->
                scope.launch {
                    // emit suspends, so it runs in a launched coroutine from the non-suspending
                    // drag callback.
                    interactionSource.emit(PressInteraction.Press(change.position))
                }
            }
        )
    }.clickable(
        indication = null,
        interactionSource = interactionSource,
        onClick = {}
    )
}

/**
 * Rounds the panel outward to whole pixels and draws the entire bitmap scaled into that rectangle
 * on the native canvas.
 */
private fun DrawScope.drawBitmap(bitmap: Bitmap, panel: RectF) {
    drawIntoCanvas {
        val c = it.nativeCanvas
        val mRect = Rect()
        panel.roundOut(mRect)
        c.drawBitmap(bitmap, null, mRect, null)
    }
}
