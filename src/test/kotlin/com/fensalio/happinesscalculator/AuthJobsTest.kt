package com.fensalio.happinesscalculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import com.fensalio.happinesscalculator.data.persistance.TokenManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Onboarding and sign-in jobs, each driven from MainActivity's start against the backend stand-in,
 * on a phone-sized screen.
 */
@Config(qualifiers = "w411dp-h891dp")
class AuthJobsTest : AppTestBase() {

    private val tokens get() = TokenManager(ApplicationProvider.getApplicationContext())

    /** A returning user without a session: the splash goes straight to login (each caller checks it). */
    private fun launchAtLogin() = tokens.writeShouldSkipSplash(true).let {
        launch().also { waitForText("Let's get you signed in!") }
    }

    /** Brings [node] into view when it sits in a scrolling column. */
    private fun shown(node: SemanticsNodeInteraction) = node.also { runCatching { it.performScrollTo() } }

    /** Replaces the text of the [index]th text field on screen. */
    private fun typeInto(index: Int, text: String) =
        shown(compose.onAllNodes(hasSetTextAction())[index]).run { performTextClearance(); performTextInput(text) }

    /** Taps the first node showing [text]. */
    private fun click(text: String) = shown(waitForText(text)).performClick()

    /** True when [condition] stays false for two seconds (what a sent request would change by then). */
    private fun never(condition: () -> Boolean) = runCatching { compose.waitUntil(2_000, condition) }.isFailure

    /** Waits for the snackbar with [text], then lets it time out so the next one can show. */
    private fun snackbar(text: String, substring: Boolean = false) {
        waitForSnackbar(text, substring)
        compose.mainClock.advanceTimeBy(5_000)
    }

    /** Signs in with [email] and [password] from the login screen. */
    private fun signIn(email: String, password: String) {
        typeInto(0, email)
        typeInto(1, password)
        click("Sign in")
    }

    /** Taps the Google logo; returns the account picker's intent. */
    private fun openGooglePicker(activity: Activity): Intent {
        shown(compose.onNodeWithContentDescription("Sign in with Google")).performClick()
        compose.waitForIdle()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Lets [seconds] pass on the main looper (the OTP timers run on it). */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Fills the sign-up form with a valid user (gender from its dialog) and sends it; ends on the OTP screen. */
    private fun signUpThroughUi(email: String) {
        launchAtLogin()
        click("Don't have an account? Sign up")
        listOf("New User", email, PASSWORD, PASSWORD).forEachIndexed { index, text -> typeInto(index, text) }
        click("Your Gender")
        click("Female")
        click("Your Birth Date")
        click("15")
        click("OK")
        typeInto(4, "5551234567")
        click("Sign Up")
        waitForText("Confirm your OTP")
    }

    /**
     * From "Confirm your OTP": verifies the OTP last sent to [email], runs [beforeUpdate] on the
     * reset screen, sets [NEW_PASSWORD] and taps "Update Password".
     */
    private fun resetPasswordThroughOtp(email: String, beforeUpdate: () -> Unit = {}) {
        typeInto(0, backend.otpFor(email)!!)
        click("Verify")
        waitForText("Reset your Password")
        beforeUpdate()
        typeInto(0, NEW_PASSWORD)
        typeInto(1, NEW_PASSWORD)
        click("Update Password")
    }

    @Test
    fun firstRunOnboardingReachesLogin() {
        launch()
        click("Become Happy")
        waitForText("improve your", substring = true)
        // A slow swipe: each step moves only a few pixels.
        compose.onRoot().performTouchInput { swipeUp(startY = height * 0.8f, endY = height * 0.1f, durationMillis = 2_000) }
        waitForText("By understanding your Happiness Score", substring = true)
        waitForText("Skip")
        click("     Next     ")
        click("Let's Continue")
        waitForText("Let's get you signed in!")
    }

    @Test
    fun introSkipGoesToFinalIntro() {
        launch()
        click("Become Happy")
        click("Skip")
        waitForText("Let's Continue")
    }

    @Test
    fun returningUserWithSessionGoesFromLoginToSubscribe() {
        storeSession(newVerifiedUser())
        launch()
        waitForText("Log in with another account")
    }

    @Test
    fun emailSignInStoresSessionAndOpensSubscribe() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        signIn(email, PASSWORD)
        waitForText("Log in with another account")
        assertEquals(email, api("GET", "profile", token = tokens.getAccessToken())["email"].asString)
        assertTrue(tokens.readShouldSkipSplash())
    }

    @Test
    fun wrongPasswordShowsServerMessageAndUnverifiedSignInOpensOtp() {
        val email = newEmail()
        api("POST", "sign-up", mapOf("name" to "U", "email" to email, "password" to PASSWORD,
            "confirm_password" to PASSWORD))
        launchAtLogin()
        signIn(email, "Wrong0ne")
        snackbar("These credentials do not match our records.")
        signIn(email, PASSWORD)
        waitForText("Confirm your OTP")
        assertNull(tokens.getAccessToken())
        // The sign-up OTP verifies the email and lets a new password be set.
        resetPasswordThroughOtp(email)
        waitForText("Let's get you signed in!")
        signIn(email, NEW_PASSWORD)
        waitForText("Log in with another account")
    }

    @Test
    fun googleSignInOpensSubscribe() {
        val activity = launchAtLogin().get()
        val email = newEmail()
        val account = Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email)
        shadowOf(activity).receiveResult(openGooglePicker(activity), Activity.RESULT_OK, account)
        waitForText("Log in with another account")
        assertEquals(email, api("GET", "profile", token = tokens.getAccessToken())["email"].asString)
        // Back on login, the spent sign-in does not send the user on again.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        waitForText("Let's get you signed in!")
        assertTrue(never { compose.onAllNodesWithText("Log in with another account").fetchSemanticsNodes().any() })
    }

    @Test
    fun refusedGoogleSignInShowsTheServersMessage() {
        val activity = launchAtLogin().get()
        val account = Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, newEmail()).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "null")
        shadowOf(activity).receiveResult(openGooglePicker(activity), Activity.RESULT_OK, account)
        waitForSnackbar("Invalid Google token.")
    }

    @Test
    fun failedGoogleSignInSendsNoLogin() {
        val activity = launchAtLogin().get()
        shadowOf(activity).receiveResult(openGooglePicker(activity), Activity.RESULT_OK, Intent())
        assertTrue(never { tokens.getAccessToken() != null })
        waitForText("Let's get you signed in!")
    }

    @Test
    fun signUpOpensOtp() {
        val email = newEmail()
        signUpThroughUi(email)
        val token = api("POST", "login", mapOf("email" to email, "password" to PASSWORD))["token"].asString
        val profile = api("GET", "profile", token = token)
        assertEquals("Female", profile["gender"].asString)
        assertEquals(LocalDate.now().withDayOfMonth(15).toString(), profile["date_of_birth"].asString)
    }

    @Test
    fun otpVerifiedButLoginRefusedShowsTheServersMessage() {
        val email = newEmail()
        signUpThroughUi(email)
        // Meanwhile the password is changed elsewhere, so the sign-up password no longer signs in.
        api("POST", "forgot-password", mapOf("email" to email))
        api("POST", "otp-verify", mapOf("email" to email, "otp" to backend.otpFor(email)))
        api("POST", "update-password", mapOf("email" to email, "newPassword" to NEW_PASSWORD))
        api("POST", "otp-resend", mapOf("email" to email))
        typeInto(0, backend.otpFor(email)!!)
        click("Verify")
        waitForSnackbar("These credentials do not match our records.")
    }

    @Test
    fun signUpValidatesInOrder() {
        launchAtLogin()
        click("Don't have an account? Sign up")
        click("Sign Up")
        snackbar("Invalid email")
        typeInto(1, newEmail())
        click("Sign Up")
        snackbar("Password must contain", substring = true)
        typeInto(2, PASSWORD)
        click("Sign Up")
        snackbar("Passwords do not match")
        typeInto(3, PASSWORD)
        click("Sign Up")
        waitForSnackbar("Enter valid phone number")
    }

    @Test
    fun otpVerifyAfterWrongCodeAndResendOpensSubscribe() {
        val email = newEmail()
        signUpThroughUi(email)
        waitForText("Verify").assertIsNotEnabled()
        val first = backend.otpFor(email)!!
        typeInto(0, if (first == "000000") "111111" else "000000")
        click("Verify")
        snackbar("The OTP is invalid.")
        pass(61)
        waitForText("02:5", substring = true)
        click("Resend OTP")
        snackbar("OTP Resent")
        // The four-minute timer starts again.
        val restarted = hasText("04:00") or hasText("03:5", substring = true)
        compose.waitUntil(5_000) { compose.onAllNodes(restarted).fetchSemanticsNodes().any() }
        typeInto(0, backend.otpFor(email)!!)
        click("Verify")
        waitForText("Log in with another account")
        assertEquals(email, api("GET", "profile", token = tokens.getAccessToken())["email"].asString)
    }

    @Test
    fun expiredOtpIsRefused() {
        val email = newEmail()
        signUpThroughUi(email)
        pass(4 * 60 + 1)
        typeInto(0, backend.otpFor(email)!!)
        click("Verify")
        waitForSnackbar("OTP Expired")
    }

    @Test
    fun forgotPasswordResetsThroughOtp() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        click("Forgot Password?")
        snackbar("Please enter email first")
        typeInto(0, email)
        click("Forgot Password?")
        waitForText("Confirm your OTP")
        resetPasswordThroughOtp(email)
        waitForText("Let's get you signed in!")
        api("POST", "login", mapOf("email" to email, "password" to NEW_PASSWORD, "fcm_token" to "t"))
    }

    @Test
    fun refusedPasswordUpdateShowsTheServersMessage() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        typeInto(0, email)
        click("Forgot Password?")
        waitForText("Confirm your OTP")
        // A new reset request elsewhere: the verified OTP no longer lets a password be set.
        resetPasswordThroughOtp(email) { api("POST", "forgot-password", mapOf("email" to email)) }
        waitForSnackbar("Verify the OTP sent to your email before setting a new password.")
    }

    private companion object {
        const val NEW_PASSWORD = "NewPassw0rd"
    }
}
