package com.fensalio.happinesscalculator

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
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
        launch()
        waitForText("Become Happy")
        if (System.getProperty("start") == "true") {
            val root = compose.onRoot(useUnmergedTree = true)
            println("Screen texts: " + texts(root.fetchSemanticsNode()).joinToString(" | "))
            val file = File(System.getProperty("start.dir", "."), "start.png")
            file.outputStream().use { root.captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
