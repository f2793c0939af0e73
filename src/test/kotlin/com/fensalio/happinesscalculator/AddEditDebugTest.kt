package com.fensalio.happinesscalculator

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Test

class AddEditDebugTest : AppTestBase() {
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
    private fun dump(tag: String) {
        val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot(), true).fetchSemanticsNodes(false)
        println("DUMP $tag: " + roots.flatMap { texts(it) }.joinToString(" | "))
    }

    @Test
    fun debug() {
        val token = newVerifiedUser()
        subscribe(token)
        storeSession(token)
        launch()
        waitForText("Add Activity")
        dump("home")
        compose.mainClock.autoAdvance = false
        waitForText("Add Activity").performClick()
        for (i in 1..20) { compose.mainClock.advanceTimeBy(500); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(300); println("FRAME $i " + androidx.compose.runtime.Recomposer.runningRecomposers.value.map { it.changeCount } + " looperIdle=" + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).isIdle() + " next=" + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).nextScheduledTaskTime) }
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()
        println("IDLE OK")
    }
}
