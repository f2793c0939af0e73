package com.fensalio.happinesscalculator

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.fensalio.happinesscalculator.data.persistance.TokenManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * Starts MainActivity (with the real App and Hilt component) against the backend stand-in, which
 * runs in-process on a free port; helpers make users and sessions through the stand-in's HTTP API.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        // Each Robolectric sandbox has its own stand-in: point the app at this one.
        System.setProperty("base_url", backend.baseUrl())
    }

    /** The activity [launch] started, closed after each test. */
    var app: ActivityController<MainActivity>? = null

    /** Builds MainActivity through create, start, resume and visible. */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { app = it }

    /** Closes the test's activity, so that nothing it left running keeps Compose busy. */
    @After
    fun closeApp() {
        app?.pause()?.stop()?.destroy()
        compose.waitForIdle()
    }

    /** Waits until some node shows [text] (substring when [substring]), then returns the first. */
    fun waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000): SemanticsNodeInteraction {
        compose.waitUntil(timeoutMs) {
            compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onAllNodesWithText(text, substring)[0]
    }

    /**
     * Waits for a snackbar showing [text] with the clock moved 100 ms a poll, so the snackbar's
     * few seconds can't pass between two polls on a slow machine.
     */
    fun waitForSnackbar(text: String, substring: Boolean = false) {
        compose.mainClock.autoAdvance = false
        try {
            compose.waitUntil(15_000) {
                compose.mainClock.advanceTimeBy(100)
                compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            compose.mainClock.autoAdvance = true
        }
    }

    /** A fresh email address for this run. */
    fun newEmail(): String = "user${counter.incrementAndGet()}_${System.nanoTime()}@test.example"

    /** Signs up and verifies a user through the stand-in; returns its token. */
    fun newVerifiedUser(email: String = newEmail(), password: String = PASSWORD): String {
        api(
            "POST", "sign-up", mapOf(
                "name" to "Test User", "email" to email, "gender" to "Female", "phone" to "5551234567",
                "age" to "30", "date_of_birth" to "1996-01-01", "password" to password, "confirm_password" to password
            )
        )
        api("POST", "otp-verify", mapOf("email" to email, "otp" to backend.otpFor(email)))
        return api("POST", "login", mapOf("email" to email, "password" to password, "fcm_token" to "t"))["token"].asString
    }

    /** Starts the user's subscription the way a completed payment would (test code only). */
    fun subscribe(token: String) {
        val plan = "price_monthly"
        api("POST", "initialize-checkout?plan_id=$plan", null, token)
        api("POST", "handle-success?plan_id=$plan&payment_method_id=pm_test", null, token)
    }

    /** Stores a session as a returning, signed-in user has it: token and the skip-splash flag. */
    fun storeSession(token: String) {
        val tokens = TokenManager(ApplicationProvider.getApplicationContext())
        tokens.saveAccessToken(token)
        tokens.writeShouldSkipSplash(true)
    }

    /** Calls the stand-in directly; returns the JSON object answered (empty for arrays). */
    fun api(method: String, path: String, body: Any? = null, token: String? = null): JsonObject {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Accept", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        check(code < 400) { "$method $path -> $code $text" }
        return Gson().fromJson(text, com.google.gson.JsonElement::class.java).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    }

    companion object {
        const val PASSWORD = "Passw0rd"
        private val counter = AtomicInteger()

        /** One stand-in for the whole test run; the app's base URL points at it. */
        val backend: BackendServer = BackendServer().start().also {
            System.setProperty("base_url", it.baseUrl())
            AndroidKeyStoreStandIn.install()
        }
    }
}
