package com.fensalio.happinesscalculator

import android.app.TimePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Adding an activity, editing one and picking an icon, each from MainActivity's start (a
 * subscribed, signed-in user) against the backend stand-in.
 */
@Config(qualifiers = "w411dp-h1400dp")
class AddEditJobsTest : AppTestBase() {

    private val today: LocalDate = LocalDate.now()
    private val todayChip: String = today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)

    /** Starts the app as a new subscribed user at Home; returns the user's token. */
    private fun startAtHome(): String {
        val token = newVerifiedUser()
        subscribe(token)
        storeSession(token)
        launch()
        waitForText("Add Activity")
        return token
    }

    /** Opens the add form the way a user does: Home's "Add Activity". */
    private fun openAddForm() {
        waitForText("Add Activity").performClick()
        waitForText("Enter the following and create a new Activity!")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Guide me").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Scrolls the form to the node showing [text] and taps it. It doesn't wait for idle: while
     * waiting, the clock would run on past a snackbar that the tap brings.
     */
    private fun tap(text: String) {
        waitForText(text).performScrollTo().performClick()
    }

    /** Taps today's chip in the form's day row, scrolling the row to it first. */
    private fun tapTodayChip() {
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange) and hasAnyDescendant(hasText("Mon")))
            .performScrollTo().performScrollToNode(hasText(todayChip))
        tap(todayChip)
    }

    /** Taps the time button [label] and sets [hour]:[minute] in the time picker it opens. */
    private fun pickTime(label: String, hour: Int, minute: Int) {
        tap(label)
        compose.waitForIdle()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
    }

    /** Fills the rest of the form (today, Mandatory, [name], 09:00-10:00) and taps "Create". */
    private fun fillAndCreate(name: String) {
        tap("Mandatory")
        tapTodayChip()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(name)
        pickTime("Start time", 9, 0)
        pickTime("End time", 10, 0)
        tap("Create")
    }

    /** Today's activities (mandatory then discretionary) as the stand-in holds them. */
    private fun todaysActivities(token: String): List<JsonObject> {
        val home = api("GET", "home?date=" + today.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), null, token)
        val lists = home["activities"].asJsonObject
        return (lists["mandatory"].asJsonArray + lists["discretionary"].asJsonArray).map { it.asJsonObject }
    }

    /** Adds an activity for today through the stand-in; returns it as listed. */
    private fun seedActivity(token: String, name: String): JsonObject {
        api("POST", "add-activity", mapOf("task_name" to name, "color_code" to "ffff0000", "task_category" to 1,
            "day" to today.dayOfWeek.value, "start_time" to "09:00", "end_time" to "10:00", "icon_id" to 1,
            "occurance_type" to 1), token)
        return todaysActivities(token).single { it["name"].asString == name }
    }

    /** Opens the edit form for [name]: Home -> "See All" -> "Edit" -> the activity's card. */
    private fun openEditForm(name: String) {
        waitForText("See All").performClick()
        waitForText("Edit").performClick()
        waitForText(name).performClick()
        waitForText("Enter the following to edit your Activity")
    }

    @Test
    fun addActivityFromHome() {
        val token = startAtHome()
        openAddForm()
        fillAndCreate("Gardening")
        waitForSnackbar("Activity Added")
        waitForText("Add Activity")
        val added = todaysActivities(token).single { it["name"].asString == "Gardening" }
        assertEquals(1, added["category_id"].asInt)
        assertEquals("09:00:00", added["start_time"].asString)
        assertEquals("10:00:00", added["end_time"].asString)
    }

    @Test
    fun addFormChecksEachFieldInTurn() {
        startAtHome()
        openAddForm()
        tap("Create")
        waitForSnackbar("Please select the Day")
        tapTodayChip()
        tap("Create")
        waitForSnackbar("Please select whether Mandatory or Discretionary")
        tap("Mandatory")
        tap("Create")
        waitForSnackbar("Please enter a name for the task")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Chess")
        tap("Create")
        waitForSnackbar("Please enter start time")
    }

    @Test
    fun addShowsTheServersMessage() {
        val token = startAtHome()
        openAddForm()
        fillAndCreate("   ")
        waitForSnackbar("The task_name field is required.")
        assertTrue(todaysActivities(token).isEmpty())
    }

    @Test
    fun editActivityFromTheList() {
        val token = startAtHome()
        val seeded = seedActivity(token, "Yoga")
        openEditForm("Yoga")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Stretching")
        tap("Discretionary")
        tap("Save")
        waitForSnackbar("Task Edited")
        val edited = todaysActivities(token).single()
        assertEquals("Stretching", edited["name"].asString)
        assertEquals(2, edited["category_id"].asInt)
        assertEquals(seeded["weekly_activity_id"].asInt, edited["weekly_activity_id"].asInt)
    }

    @Test
    fun editShowsTheServersMessage() {
        val token = startAtHome()
        val seeded = seedActivity(token, "Piano")
        openEditForm("Piano")
        api("POST", "delete-activity", mapOf("activity_id" to seeded["weekly_activity_id"].asInt), token)
        tap("Save")
        waitForSnackbar("Activity not found.")
        assertTrue(compose.onAllNodesWithText("Enter the following to edit your Activity").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun pickAnIconForANewActivity() {
        val token = startAtHome()
        openAddForm()
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollAction()))[0].performClick()
        waitForText("Select an icon for your task")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("mus")
        val grid = SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo) and
            SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        compose.onNode(hasClickAction() and hasAnyAncestor(grid)).performClick()
        waitForText("Done").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Select an icon for your task").fetchSemanticsNodes().isEmpty() }
        fillAndCreate("Choir")
        waitForSnackbar("Activity Added")
        assertEquals(9, todaysActivities(token).single()["icon_id"].asInt)
    }
}
