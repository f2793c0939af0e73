package com.fensalio.happinesscalculator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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

    /** Starts as a returning user without a session: the splash goes straight to login. */
    private fun launchAtLogin() = tokens.writeShouldSkipSplash(true).let {
        launch().also { waitForText("Let's get you signed in!") }
    }

    /** Types into the [index]th text field on screen. */
    private fun typeInto(index: Int, text: String) =
        compose.onAllNodes(hasSetTextAction())[index].performScrollTo().performTextInput(text)

    private fun click(text: String) = waitForText(text).performScrollTo().performClick()

    /** Lets [seconds] pass on the main looper (the OTP timers run on it). */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Fills the sign-up form with a valid user and sends it; ends on the OTP screen. */
    private fun signUpThroughUi(email: String) {
        launchAtLogin()
        click("Don't have an account? Sign up")
        waitForText("SignUp")
        typeInto(0, "New User")
        typeInto(1, email)
        typeInto(2, PASSWORD)
        typeInto(3, PASSWORD)
        typeInto(4, "5551234567")
        click("Sign Up")
        waitForText("Confirm your OTP")
    }

    @Test
    fun firstRunOnboardingReachesLogin() {
        launch()
        click("Become Happy")
        waitForText("Happiness", substring = true)
        compose.onRoot().performTouchInput { swipeUp() }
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
    fun returningUserWithoutSessionSkipsSplash() {
        tokens.writeShouldSkipSplash(true)
        launch()
        waitForText("Let's get you signed in!")
    }

    @Test
    fun emailSignInStoresSessionAndOpensSubscribe() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        typeInto(0, email)
        typeInto(1, PASSWORD)
        click("Sign in")
        waitForText("Log in with another account")
        assertEquals(email, api("GET", "profile", token = tokens.getAccessToken())["email"].asString)
        assertTrue(tokens.readShouldSkipSplash())
    }

    @Test
    fun unverifiedSignInOpensOtp() {
        val email = newEmail()
        api("POST", "sign-up", mapOf("name" to "U", "email" to email, "password" to PASSWORD, "confirm_password" to PASSWORD))
        launchAtLogin()
        typeInto(0, email)
        typeInto(1, PASSWORD)
        click("Sign in")
        waitForText("Confirm your OTP")
        assertNull(tokens.getAccessToken())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        typeInto(0, email)
        typeInto(1, "Wrong0ne")
        click("Sign in")
        waitForText("These credentials do not match our records.")
        assertNull(tokens.getAccessToken())
    }

    @Test
    fun googleSignInOpensSubscribe() {
        val activity = launchAtLogin().get()
        compose.onNodeWithContentDescription("Sign in with Google").performScrollTo().performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.action)
        val email = newEmail()
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email))
        waitForText("Log in with another account")
        assertEquals(email, api("GET", "profile", token = tokens.getAccessToken())["email"].asString)
    }

    @Test
    fun failedGoogleSignInSendsNoLogin() {
        val activity = launchAtLogin().get()
        compose.onNodeWithContentDescription("Sign in with Google").performScrollTo().performClick()
        compose.waitForIdle()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent())
        compose.waitForIdle()
        waitForText("Let's get you signed in!")
        assertNull(tokens.getAccessToken())
    }

    @Test
    fun signUpWithDateAndGenderOpensOtp() {
        val email = newEmail()
        launchAtLogin()
        click("Don't have an account? Sign up")
        typeInto(0, "New User")
        typeInto(1, email)
        typeInto(2, PASSWORD)
        typeInto(3, PASSWORD)
        click("Your Birth Date")
        compose.onAllNodes(hasText("1"))[0].performClick()
        click("Ok")
        click("Your Gender")
        click("Female")
        typeInto(4, "5551234567")
        click("Sign Up")
        waitForText("Confirm your OTP")
        assertTrue(backend.otpFor(email) != null)
    }

    @Test
    fun signUpValidatesInOrder() {
        launchAtLogin()
        click("Don't have an account? Sign up")
        click("Sign Up")
        waitForText("Invalid email")
        typeInto(1, newEmail())
        click("Sign Up")
        waitForText("Password must contain", substring = true)
        typeInto(2, PASSWORD)
        click("Sign Up")
        waitForText("Passwords do not match")
        typeInto(3, PASSWORD)
        click("Sign Up")
        waitForText("Enter valid phone number")
    }

    @Test
    fun otpVerifyAfterWrongCodeAndResendOpensSubscribe() {
        val email = newEmail()
        signUpThroughUi(email)
        val first = backend.otpFor(email)!!
        typeInto(0, if (first == "000000") "111111" else "000000")
        click("Verify")
        waitForText("The OTP is invalid.")
        pass(6)
        click("Resend OTP")
        waitForText("OTP Resent")
        val second = backend.otpFor(email)!!
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        typeInto(0, second)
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
        waitForText("OTP Expired")
    }

    @Test
    fun forgotPasswordResetsThroughOtp() {
        val email = newEmail().also { newVerifiedUser(it) }
        launchAtLogin()
        typeInto(0, email)
        click("Forgot Password?")
        waitForText("Confirm your OTP")
        typeInto(0, backend.otpFor(email)!!)
        click("Verify")
        waitForText("Reset your Password")
        typeInto(0, "NewPassw0rd")
        typeInto(1, "NewPassw0rd")
        click("Update Password")
        waitForText("Let's get you signed in!")
        api("POST", "login", mapOf("email" to email, "password" to "NewPassw0rd", "fcm_token" to "t"))
    }

    @Test
    fun forgotPasswordNeedsEmail() {
        launchAtLogin()
        click("Forgot Password?")
        waitForText("Please enter email first")
    }
}
