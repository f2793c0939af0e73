package com.fensalio.happinesscalculator

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home overview, day activities by category, completing and rating, deleting and the bottom
 * navigation, each from MainActivity's start (a subscribed, signed-in user) against the stand-in.
 */
@Config(qualifiers = "w411dp-h1400dp")
class HomeJobsTest : AppTestBase() {

    private val today: LocalDate = LocalDate.now()

    /** A tappable node with neither text nor description: the sheet's switch, Home's picture. */
    private val noLabel = SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    /** Adds a weekly activity [name] on [day] (1 Monday..7 Sunday) through the stand-in. */
    private fun addActivity(token: String, name: String, category: Int = 1, day: Int = today.dayOfWeek.value, start: String = "09:00") {
        api("POST", "add-activity", mapOf(
            "task_name" to name, "color_code" to "#7CC8FF", "task_category" to category, "day" to day,
            "start_time" to start, "end_time" to "23:00", "icon_id" to 1, "occurance_type" to 1
        ), token)
    }

    /** A new subscribed user with [names] added today as mandatory activities; returns its token. */
    private fun userWith(vararg names: String): String =
        newVerifiedUser().also { token -> names.forEach { addActivity(token, it) } }

    /** Starts the app signed in as [token]'s user and waits for Home. */
    private fun startAtHome(token: String) {
        subscribe(token)
        storeSession(token)
        launch()
        waitForText("Up Next")
    }

    /** Taps the [n]th "See All" on Home (0 Up Next, 1 Mandatory, 2 Discretionary). */
    private fun seeAll(n: Int) {
        waitForText("Up Next")
        compose.onAllNodesWithText("See All")[n].performClick()
        waitForText("Today's Activities")
        compose.waitForIdle()
    }

    /** The home data of [date] as the stand-in holds it. */
    private fun homeData(token: String, date: LocalDate = today) =
        api("GET", "home?date=" + date.format(DateTimeFormatter.ofPattern("yyyy'%2F'MM'%2F'dd")), null, token)

    /**
     * Opens the rating sheet of [name], marks it done, adds an hour to the time spent (the dialog
     * starts from the last pick, so it then reads [spent]), rates it [rating] and completes it.
     */
    private fun completeAndRate(name: String, rating: Float, spent: String) {
        // An earlier snackbar would cover the sheet's button and answer for this completion.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Activity Completed").fetchSemanticsNodes().isEmpty() }
        waitForText(name).performClick()
        waitForText("Let's complete the task")
        compose.onNode(hasClickAction() and noLabel).performClick()
        waitForText("Yes!")
        waitForText("0 hrs 0 min").performClick()
        waitForText("+ hours").performClick()
        waitForText("OK").performClick()
        waitForText(spent)
        val slider = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        slider.performSemanticsAction(SemanticsActions.SetProgress) { it(rating) }
        compose.waitForIdle()
        assertEquals(rating, slider.fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo].current, 0.01f)
        waitForText("Complete Activity").performClick()
        waitForSnackbar("Activity Completed")
    }

    @Test
    fun homeOverviewShowsTheDayAndAnEarlierDay() {
        val token = userWith("Morning run")
        addActivity(token, "Paint", category = 2, start = "10:00")
        addActivity(token, "Monday yoga", day = 1)
        api("POST", "activity-completed", mapOf(
            "task_id" to homeData(token)["activities"].asJsonObject["discretionary"].asJsonArray[0].asJsonObject["task_id"].asInt,
            "is_task_completed" to 1, "after_task_feel" to 6,
            "date" to today.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), "seconds_spent" to 600
        ), token)
        startAtHome(token)
        waitForText("Morning run")
        waitForText("Paint")
        waitForText("Mandatory")
        waitForText("Discretionary")
        waitForText("1/2")
        waitForText("6/20 Today's Score")
        waitForText("Daily 30%")
        waitForText("Guide me").performClick()
        assertEquals("https://product-site.example/#process", shadowOf(app!!.get()).nextStartedActivity.data.toString())
        if (today.dayOfWeek != DayOfWeek.MONDAY) {
            // An earlier day: category chips and that day's full list instead of the sections.
            waitForText("M").performClick()
            waitForText("Monday yoga")
            assertEquals(0, compose.onAllNodesWithText("Up Next").fetchSemanticsNodes().size)
            waitForText("Discretionary").performClick()
            compose.waitForIdle()
            assertEquals(0, compose.onAllNodesWithText("Monday yoga").fetchSemanticsNodes().size)
        }
        compose.onNode(hasClickAction() and noLabel).performClick()
        waitForText("Test User")
    }

    @Test
    fun dayActivitiesByCategoryWithSuggestions() {
        val token = userWith("Write report")
        addActivity(token, "Play guitar", category = 2, start = "18:00")
        startAtHome(token)
        seeAll(0)
        waitForText("Write report")
        waitForText("Play guitar")
        // The rows show their times as "HH:mm - HH:mm" (the suggestions show "HH:mm:ss").
        waitForText("Mandatory").performClick()
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("18:00 - 23:00").fetchSemanticsNodes().size)
        waitForText("Discretionary").performClick()
        waitForText("18:00 - 23:00")
        assertEquals(0, compose.onAllNodesWithText("09:00 - 23:00").fetchSemanticsNodes().size)
        compose.onNodeWithContentDescription("Add Activity Icon").performClick()
        waitForText("Admin Activities")
        waitForText("Sleep")
        waitForText("Recent Activities")
    }

    @Test
    fun dayActivitiesFailureShowsTheServersMessage() {
        val token = userWith("Write report")
        startAtHome(token)
        api("POST", "delete-account", null, token)
        seeAll(1)
        waitForSnackbar("Unauthenticated.")
    }

    @Test
    fun completeAndRateActivities() {
        val token = userWith("Stretch", "Read")
        startAtHome(token)
        seeAll(1)
        completeAndRate("Stretch", 7f, "1 hrs 0 min")
        waitForText("Score 70%")
        // A second rating in the same sheet keeps its own value.
        completeAndRate("Read", 5f, "2 hrs 0 min")
        waitForText("Score 50%")
        assertEquals(12, homeData(token)["today_score"].asInt)
    }

    @Test
    fun completeOnAnotherDayThenTodaysUpNext() {
        val other = if (today.dayOfWeek == DayOfWeek.MONDAY) DayOfWeek.TUESDAY else DayOfWeek.MONDAY
        val token = userWith("Write report")
        addActivity(token, "Other day yoga", day = other.value, start = "07:00")
        startAtHome(token)
        seeAll(0)
        dayChip(other).performClick()
        waitForText("Mandatory").performClick()
        // The completion is recorded on the selected day, the only day the activity is on.
        completeAndRate("Other day yoga", 7f, "1 hrs 0 min")
        assertEquals(7, homeData(token, today.with(other))["today_score"].asInt)
        // Back on today, Up Next lists today's activity again (its row; the suggestions show the name too).
        dayChip(today.dayOfWeek).performClick()
        waitForText("Up Next").performClick()
        waitForText("09:00 - 23:00")
    }

    /** The day chip of [day]: its one-letter label, the nth of the week's chips with that letter. */
    private fun dayChip(day: DayOfWeek) = day.getDisplayName(TextStyle.NARROW, Locale.US).let { letter ->
        compose.onAllNodesWithText(letter)[DayOfWeek.values().take(day.value - 1).count { it.getDisplayName(TextStyle.NARROW, Locale.US) == letter }]
    }

    @Test
    fun deleteActivityBySwiping() {
        val token = userWith("Keep me")
        addActivity(token, "Old habit", start = "07:00")
        startAtHome(token)
        seeAll(1)
        waitForText("Old habit").performTouchInput { swipeLeft() }
        waitForText("Delete Activity?")
        waitForText("YES").performClick()
        waitForSnackbar("Activity Deleted")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("07:00 - 23:00").fetchSemanticsNodes().isEmpty() }
        waitForText("Keep me")
        assertEquals(1, homeData(token)["total_activity_count"].asInt)
    }

    @Test
    fun bottomNavigationBetweenTheFourTabs() {
        startAtHome(userWith())
        waitForText("Track Score").performClick()
        waitForText("See how much you improved!")
        waitForText("Notifications").performClick()
        waitForText("See your notification over here!")
        waitForText("Calender").performClick()
        waitForText("Choose any day and look at your activities!")
        waitForText("Home").performClick()
        waitForText("Up Next")
    }
}
