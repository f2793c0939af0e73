package com.fensalio.happinesscalculator

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import coil.Coil
import coil.ImageLoader
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import kotlinx.coroutines.Dispatchers
import java.time.Clock
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Subscription and payment from MainActivity's start against the backend stand-in: the subscribe
 * gate, checkout through the (unpaid unless a test approves) PaymentSheet stand-in, and the
 * subscription status screen's cancel and resume. The gate does not scroll, so the tests use a
 * phone tall enough to show its buttons.
 */
@Config(qualifiers = "w411dp-h891dp")
class SubscribeJobsTest : AppTestBase() {

    private val plan = "Monthly plan: every feature, billed each month"
    private val stdout: PrintStream = System.out
    private val log = ByteArrayOutputStream()

    /**
     * Copies stdout (where the stand-in logs each request it answers) into [log]. Coil loads on
     * the main thread: under Robolectric its background loads can stall once an earlier test has
     * shown home, leaving the profile picture's spinner (and Compose) never idle.
     */
    @Before
    fun captureRequests() {
        Coil.setImageLoader(
            ImageLoader.Builder(ApplicationProvider.getApplicationContext()).dispatcher(Dispatchers.Main.immediate).build()
        )
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                stdout.write(b)
                synchronized(log) { log.write(b) }
            }
        }, true))
    }

    /** Puts stdout back and leaves the sheet unpaid again. */
    @After
    fun reset() {
        System.setOut(stdout)
        PaymentSheet.approve = null
    }

    /** Waits until the stand-in has answered a request whose log line contains [line]. */
    private fun waitForRequest(line: String) =
        compose.waitUntil(15_000) { synchronized(log) { log.toString() }.contains(line) }

    /** Signs a new user in through the stored session and starts the app at the gate. */
    private fun startAsNewUser(subscribed: Boolean = false): String {
        val token = newVerifiedUser()
        if (subscribed) subscribe(token)
        storeSession(token)
        launch()
        return token
    }

    private fun profile(token: String) = api("GET", "profile", null, token)

    @Test
    fun gateShowsThePlanToAUserWithoutSubscription() {
        startAsNewUser()
        waitForText("Start Subscription")
        waitForText(plan)
    }

    @Test
    fun gateSendsASubscribedUserHome() {
        startAsNewUser(subscribed = true)
        waitForText("Home")
        assertTrue(compose.onAllNodesWithText("Start Subscription").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun gateLogsOutToLogin() {
        val token = startAsNewUser()
        waitForText("Log in with another account").performClick()
        waitForText("Let's get you signed in!")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Start Subscription").fetchSemanticsNodes().isEmpty())
        assertTrue(profile(token)["subscription"].isJsonNull)
    }

    @Test
    fun unpaidCheckoutReportsTheFailureAndStays() {
        val token = startAsNewUser()
        waitForText("Start Subscription").performClick()
        waitForRequest("POST /initialize-checkout?plan_id=price_monthly -> 200")
        waitForRequest("POST /handle-failed?plan_id=price_monthly -> 200")
        waitForText("Start Subscription")
        assertTrue(profile(token)["subscription"].isJsonNull)
    }

    @Test
    fun paidCheckoutStartsTheSubscriptionAndGoesHome() {
        PaymentSheet.approve = { intent, _ ->
            assertTrue(intent.mode is PaymentSheet.IntentConfiguration.Mode.Setup)
            PaymentMethod("pm_test")
        }
        val token = startAsNewUser()
        waitForText("Start Subscription").performClick()
        waitForRequest("POST /handle-success?plan_id=price_monthly&payment_method_id=pm_test -> 200")
        waitForText("Home")
        assertTrue(profile(token)["subscription"].asBoolean)
    }

    @Test
    fun gateResumesALapsedSubscription() {
        val token = newVerifiedUser()
        subscribe(token)
        api("POST", "cancel-subscription", null, token)
        backend.clock = Clock.offset(Clock.systemUTC(), Duration.ofDays(31))
        try {
            storeSession(token)
            launch()
            waitForText("Resume Subscription").performClick()
            waitForText("Home")
            assertEquals(true, profile(token)["subscription"].asBoolean)
        } finally {
            backend.clock = Clock.systemUTC()
        }
    }

    @Test
    fun subscriptionStatusCancelsAndResumes() {
        val token = startAsNewUser(subscribed = true)
        waitForText("Home")
        openSubscriptionStatus()
        waitForText("Cancel Subscription").performClick()
        waitForText("Resume Subscription")
        assertEquals(true, profile(token)["canceled"].asBoolean)
        waitForText("Resume Subscription").performClick()
        waitForText("Cancel Subscription")
        assertEquals(false, profile(token)["canceled"].asBoolean)
    }

    /**
     * Home -> profile -> its "Subscriptions" card. Home's header picture is the list's clickable
     * without text (its "Profile picture" label shows only once a picture has loaded).
     */
    private fun openSubscriptionStatus() {
        val picture = hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text) and
            hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        compose.waitUntil(30_000) { compose.onAllNodes(picture).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(picture)[0].performClick()
        waitForText("Subscriptions").performScrollTo().performClick()
        waitForText("See your subscribed plan here!")
    }
}
