package com.fensalio.happinesscalculator

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.fensalio.happinesscalculator.data.notifications.FirebasePushNotificationService
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Calendar, track score, notifications and push jobs, each from MainActivity's start as a
 * subscribed, signed-in user, against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CalendarJobsTest : AppTestBase() {

    /**
     * Set by signIn before it runs its prepare block, so addActivity only works from inside that
     * block or later.
     */
    private lateinit var token: String
    private val today = LocalDate.now()

    @Test
    fun calendarMonthShowsTheTappedDaysActivities() {
        signIn { addActivity("Read a book", feel = 7); addActivity("Go for a walk", feel = null) }
        openTab("Calender")
        waitForText("Choose any day and look at your activities!")
        // Matching on a click action as well as the number selects the calendar's day cell rather
        // than any other text showing the same digits.
        compose.onNode(hasText(today.dayOfMonth.toString()) and hasClickAction()).performClick()
        // Only "Read a book" is rated, with a feel of 7, so the day's score reads 70%.
        waitForText("Happiness Score: 70%")
        // "Go for a walk" was added with a null feel, so it stays uncompleted.
        waitForText("Activity not completed.")
        waitForText("Read a book")
        // The next month loads its own days: the same weekday there is not rated yet.
        compose.onNode(hasContentDescription("Next month")).performClick()
        val next = YearMonth.from(today).plusMonths(1)
        waitForText("${next.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${next.year}")
        // For example, if today is a Wednesday and next month starts on a Friday, nextOrSame gives
        // the 6th, which is that month's first Wednesday.
        val sameWeekday = next.atDay(1).with(TemporalAdjusters.nextOrSame(today.dayOfWeek))
        compose.onNode(hasText(sameWeekday.dayOfMonth.toString()) and hasClickAction()).performClick()
        // Both weekly activities fall on this day and are unrated there, so two nodes carry the
        // text.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Activity not completed.").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun trackScoreShowsDailyAndWeeklyScores() {
        signIn { addActivity("Read a book", feel = 7) }
        openTab("Track Score")
        // The only rating is 7, so the daily score shows as 70%.
        waitForText("70%")
        waitForText("Weekly").performClick()
        waitForText("Your Weekly Tracker")
        waitForText("Good going! Keep up the happy habits.")
        // The previous weeks' rows follow the header.
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("Week #", substring = true))
    }

    @Test
    fun notificationsListShowsTheUsersNotifications() {
        signIn()
        openTab("Notifications")
        waitForText("Welcome to Happiness Calculator, Test User!")
        waitForText("Subscription started")
        // Matches the relative time printed with each notification.
        waitForText("Ago", substring = true)
    }

    @Test
    fun pushMessageIsShownAsANotification() {
        signIn()
        // Granting POST_NOTIFICATIONS on the shadow application lets the service post its
        // notification.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliverPush("Time to rate", "How did your walk go?")
        val posted = shadowOf(notificationManager()).allNotifications
        assertEquals(1, posted.size)
        assertEquals("app_notifications_id", posted[0].channelId)
        assertEquals("Time to rate", posted[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("How did your walk go?", posted[0].extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun pushWithoutNotificationPermissionIsNotShown() {
        signIn()
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliverPush("Time to rate", "How did your walk go?")
        assertTrue(shadowOf(notificationManager()).allNotifications.isEmpty())
    }

    /** A new subscribed user, set up by [prepare], signed in at MainActivity's start on home. */
    private fun signIn(prepare: () -> Unit = {}) {
        // The order matters: the user must be subscribed before prepare adds data, and the session
        // must be stored before launch so that the app opens on Home.
        token = newVerifiedUser()
        subscribe(token)
        prepare()
        storeSession(token)
        launch()
        // "Mandatory" appears once Home has loaded the day's activities.
        waitForText("Mandatory")
    }

    /** Taps the bottom bar's tab labelled [label]. */
    private fun openTab(label: String) {
        compose.onNode(hasText(label) and hasClickAction()).performClick()
    }

    /** Adds a weekly activity on today's weekday; rates it [feel] today unless null. */
    private fun addActivity(name: String, feel: Int?) {
        // The day is java.time's ISO number, from 1 for Monday to 7 for Sunday, so the activity
        // lands on today's weekday.
        api("POST", "add-activity", mapOf(
            "task_name" to name, "color_code" to "#7CC8FF", "task_category" to 1, "day" to today.dayOfWeek.value,
            "start_time" to "09:00:00", "end_time" to "10:00:00", "icon_id" to 1, "occurance_type" to 1
        ), token)
        if (feel == null) return
        val date = today.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        // Category 1 puts the activity in the mandatory list, where it is found by name to get its
        // task_id; first throws if no entry has that name.
        val taskId = api("GET", "home?date=$date", token = token)["activities"].asJsonObject["mandatory"].asJsonArray
            .first { it.asJsonObject["name"].asString == name }.asJsonObject["task_id"].asInt
        // 1800 seconds is half an hour spent on the activity.
        api("POST", "activity-completed", mapOf(
            "task_id" to taskId, "is_task_completed" to 1, "after_task_feel" to feel, "date" to date, "seconds_spent" to 1800
        ), token)
    }

    /** Delivers a push as FCM does: a messaging event started on the app's messaging service. */
    private fun deliverPush(title: String, body: String) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.notification.title", title)
            .putExtra("gcm.notification.body", body)
        // Creates the service and delivers the intent with flags 0 and start id 1, as the system
        // would after a message arrives.
        Robolectric.buildService(FirebasePushNotificationService::class.java, intent).create().startCommand(0, 1)
    }

    private fun notificationManager(): NotificationManager =
        ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
