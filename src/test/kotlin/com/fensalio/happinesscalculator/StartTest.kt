package com.fensalio.happinesscalculator

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: MainActivity, through the real App and Hilt component, shows the splash screen.
 * With -Dstart=true (the README's start command) it also prints the texts on screen and saves a
 * screenshot to start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTestBase() {

    @Test
    fun startShowsSplash() {
        val activity = launch().get()
        waitForText("Become Happy")
        if (System.getProperty("start") == "true") {
            val root = compose.onRoot(useUnmergedTree = true)
            println("Screen texts: " + texts(root.fetchSemanticsNode()).joinToString(" | "))
            val file = File(System.getProperty("start.dir", "."), "start.png")
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
