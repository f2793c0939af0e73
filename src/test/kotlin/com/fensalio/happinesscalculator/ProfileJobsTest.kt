/*
 * Runs profile, account, contact, about and manual tasks through MainActivity's Compose UI as a
 * new, subscribed, signed-in user. Each test first calls openProfile, which creates the user,
 * stores its session, launches and clicks home's header picture. That sets the shared token field,
 * so later api checks must come after it. Screens with no reachable link are opened through
 * navigate, which finds the activity's NavController by reflection. Picture picks are answered
 * through Robolectric's shadow of the activity's started-for-result intents.
 */
package com.fensalio.happinesscalculator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.fensalio.happinesscalculator.data.persistance.TokenManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Profile, account, contact, about and user-manual jobs, each from MainActivity's start as a
 * subscribed, signed-in user, against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest : AppTestBase() {

    /**
     * Reads the controller that launch() stores in app; it throws if read before any launch.
     */
    private val activity: MainActivity get() = app!!.get()
    /**
     * Set by openProfile; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    @Test
    fun seeMyProfile() {
        val email = openProfile()
        waitForText("Hello, Test User!")
        waitForText("Test User")
        waitForText(email)
    }

    @Test
    fun profileFetchFailureStopsTheSpinnerAndShowsTheError() {
        // Deleting the account after home shows but before the profile opens makes the profile
        // fetch fail as unauthenticated.
        openProfile { api("POST", "delete-account", token = token) }
        waitForSnackbar("Unauthenticated.")
        // Any node carrying progress-bar info counts as a spinner; the wait passes only once none
        // remain.
        val spinners = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
        compose.waitUntil(15_000) { compose.onAllNodes(spinners).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun editNameAndPhone() {
        openEditScreen()
        compose.onNode(hasSetTextAction() and hasText("Test User")).performTextReplacement("Ann Smith")
        compose.onNode(hasSetTextAction() and hasText("5551234567")).performTextReplacement("5550001111")
        // A rotation keeps the edits.
        app = app!!.recreate()
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction() and hasText("Ann Smith")).fetchSemanticsNodes().isNotEmpty() }
        waitForText("Save").performClick()
        waitForText("Hello, Ann Smith!")
        // Checks the backend too, not just the screen, so the phone really reached the server.
        assertEquals("5550001111", api("GET", "profile", token = token)["phone"].asString)
    }

    @Test
    fun saveWithoutANameShowsTheServerMessage() {
        openEditScreen()
        // An empty name goes to the server, whose validation message must appear in the snackbar.
        compose.onNode(hasSetTextAction() and hasText("Test User")).performTextReplacement("")
        waitForText("Save").performClick()
        waitForSnackbar("The name field is required.")
    }

    @Test
    fun newPhotoFromTheGalleryOrTheCamera() {
        // Registered on the shadow content resolver below, so reading this URI yields the PNG
        // bytes.
        val uri = Uri.parse("content://media/external/images/1")
        // Granted ahead of time so the Take Photo path starts the camera intent without a
        // permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        openEditScreen()
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png()))
        pickPhoto("Choose From Gallery", Intent.ACTION_GET_CONTENT, Intent().setData(uri))
        val fromGallery = uploadedPicture()
        // pickPhoto ends on the profile, so this reopens the edit screen for the second pick.
        waitForText("Manage Profile").performClick()
        pickPhoto("Take Photo", MediaStore.ACTION_IMAGE_CAPTURE, Intent().putExtra("data", bitmap()))
        // A different URL shows the camera bitmap was uploaded and replaced the gallery picture.
        assertNotEquals(fromGallery, uploadedPicture())
    }

    @Test
    fun logout() {
        openProfile()
        waitForText("Logout").performScrollTo().performClick()
        waitForText("YES").performClick()
        waitForText("LogIn")
        // Lets the logout work settle before TokenManager is read from a fresh instance.
        compose.waitForIdle()
        val tokens = TokenManager(ApplicationProvider.getApplicationContext())
        assertNull(tokens.getAccessToken())
        assertFalse(tokens.readShouldSkipSplash())
        // isFinishing after back shows login is not stacked above profile or home.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back from login leaves the app", activity.isFinishing)
    }

    @Test
    fun deleteAccount() {
        val email = openProfile()
        waitForText("Delete Account").performScrollTo().performClick()
        waitForText("DELETE").performClick()
        waitForText("LogIn")
        // A thrown error from api counts as the login being refused, which is the expected outcome
        // here.
        val login = runCatching { api("POST", "login", mapOf("email" to email, "password" to PASSWORD, "fcm_token" to "t")) }
        assertTrue("the user is gone from the stand-in", login.isFailure)
    }

    @Test
    fun deleteAccountFailureShowsASnackbar() {
        openProfile()
        // The account is deleted first, so the app's own delete request fails and the profile
        // screen stays.
        api("POST", "delete-account", token = token)
        waitForText("Delete Account").performScrollTo().performClick()
        waitForText("DELETE").performClick()
        waitForSnackbar("Unauthenticated.")
        waitForText("Manage Profile")
    }

    @Test
    fun contactUs() {
        openProfile()
        navigate("contact_us_screen")
        waitForText("support@happinesscalculator.example")
        waitForText("+1 555 0100")
        // Fields are taken by order: the first gets the name and the second the message.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Ann")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Hello there")
        compose.onNodeWithContentDescription("Contact Us").performClick()
        compose.waitUntil(15_000) { ShadowToast.getTextOfLatestToast() == "Successful !!" }
        // last() takes the most recent message the backend recorded, the one just sent.
        val sent = backend.contactMessages().last()
        assertEquals("Ann" to "Hello there", sent.name to sent.message)
    }

    @Test
    fun aboutUs() {
        openProfile()
        navigate("about_us_screen")
        waitForText("About Us")
        compose.onNodeWithContentDescription("Arrow Back").performClick()
        waitForText("Manage Profile")
    }

    @Test
    fun userManual() {
        openProfile()
        navigate("user_manual_screen")
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("simple 1")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Arrow Back").performClick()
        waitForText("Manage Profile")
    }

    @Test
    fun privacyTermsAndUserManualLinksOpenTheirPages() {
        openProfile()
        // Each pass clicks one link; nextStartedActivity takes one started intent per pass, so
        // every assertion sees its own link's intent.
        for ((label, url) in listOf(
            "Privacy Policy" to "https://app-info.example/privacy-policy",
            "Terms & Conditions" to "https://app-info.example/terms-of-use",
            "User Manual" to "https://app-info.example/#process"
        )) {
            waitForText(label).performScrollTo().performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
        }
    }

    /** Starts the app signed in as a new subscribed user, runs [beforeOpening], opens the profile. */
    private fun openProfile(beforeOpening: () -> Unit = {}): String {
        // Order matters: the user exists and is subscribed, so the gate sends it home, and the
        // session is stored before launch so the app starts signed in.
        val email = newEmail()
        token = newVerifiedUser(email)
        subscribe(token)
        storeSession(token)
        launch()
        // Home's header picture (beside "Guide me"; its description shows only once a picture loads) opens the profile.
        val picture = hasClickAction() and hasAnySibling(hasText("Guide me")) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        // The longer wait covers home's loading after launch.
        compose.waitUntil(30_000) { compose.onAllNodes(picture).fetchSemanticsNodes().isNotEmpty() }
        // Runs once home is shown but before the profile opens, so a test can change backend state
        // in between.
        beforeOpening()
        compose.onAllNodes(picture)[0].performClick()
        waitForText("Manage Profile")
        return email
    }

    /**
     * The wait on the phone value shows the profile has loaded into the edit fields.
     */
    private fun openEditScreen() {
        openProfile()
        waitForText("Hello, Test User!")
        waitForText("Manage Profile").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction() and hasText("5551234567")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens the picture dialog from the edit badge, picks with [button], answers [action] with [data], saves. */
    private fun pickPhoto(button: String, action: String, data: Intent) {
        waitForText("Manage profile")
        // The badge is the clickable node with no text, editable text or description; fold adds
        // each absent key onto hasClickAction.
        val badge = listOf(SemanticsProperties.Text, SemanticsProperties.EditableText, SemanticsProperties.ContentDescription)
            .fold(hasClickAction()) { matcher, key -> matcher and SemanticsMatcher.keyNotDefined(key) }
        compose.onNode(badge).performClick()
        waitForText(button).performClick()
        // Takes the intent the picker started for a result and answers it with RESULT_OK and data,
        // as a picker app would.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        waitForText("Save").performClick()
        // Waiting for the greeting shows the save finished and the app went back to the profile.
        waitForText("Hello, Test User!")
    }

    /** The profile picture URL the stand-in now holds: one it serves itself. */
    private fun uploadedPicture(): String {
        // profile_pic may be JSON null, so that is checked before asString is called.
        val pic = api("GET", "profile", token = token)["profile_pic"]
        assertTrue("profile_pic is a stand-in URL: $pic", !pic.isJsonNull && pic.asString.startsWith(backend.baseUrl()))
        return pic.asString
    }

    /** Navigates with the activity's nav controller (found through the observer it registers on the activity's lifecycle). */
    @Suppress("UNCHECKED_CAST")
    private fun navigate(route: String) {
        // Reads LifecycleRegistry's private observerMap by reflection and looks for the first
        // observer holding a NavController field; firstNotNullOf throws if none has one.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap")
            .apply { isAccessible = true }.get(activity.lifecycle) as Iterable<Map.Entry<Any, Any>>
        val nav = observers.firstNotNullOf { (observer, _) ->
            observer.javaClass.declaredFields.firstNotNullOfOrNull { it.isAccessible = true; it.get(observer) as? NavController }
        }
        // Navigation runs on the UI thread, where the controller expects to be used.
        compose.runOnUiThread { nav.navigate(route) }
    }

    /**
     * A small solid-color bitmap, used as the camera's returned image.
     */
    private fun bitmap(): Bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }

    /**
     * The same bitmap as PNG bytes, served as the gallery pick's content.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
