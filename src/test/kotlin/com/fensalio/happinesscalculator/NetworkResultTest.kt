/*
 * Checks the NetworkResult call adapter by building AuthService through NetworkModule's and
 * AppModule's providers, calling login, and seeing which of onSuccess, onError or onException
 * fires. A wrong password for a verified user must reach onError with the server's status and
 * message. A base_url that points at a closed local port must reach onException with an
 * IOException. That test changes the shared base_url property, so it puts the backend's URL back
 * in a finally block, ahead of any later test.
 */
package com.fensalio.happinesscalculator

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fensalio.happinesscalculator.data.models.request.LoginRequest
import com.fensalio.happinesscalculator.data.remote.AuthService
import com.fensalio.happinesscalculator.di.AppModule
import com.fensalio.happinesscalculator.di.NetworkModule
import com.fensalio.happinesscalculator.utils.networkResult.onError
import com.fensalio.happinesscalculator.utils.networkResult.onException
import com.fensalio.happinesscalculator.utils.networkResult.onSuccess
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The NetworkResult call adapter, through the app's own Retrofit wiring and a real service call.
 */
class NetworkResultTest : AppTestBase() {

    /**
     * Builds a new service on every call, so a base_url change made just before is in place when
     * Retrofit is made.
     */
    private fun authService(): AuthService {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return NetworkModule.provideAuthService(NetworkModule.provideRetrofit(context, AppModule.provideOkHttpClient()))
    }

    @Test
    fun wrongPasswordGivesOnErrorWithTheServersMessage() = runBlocking {
        val email = newEmail()
        newVerifiedUser(email)
        // Stays null if neither callback runs; a wrong success sets a visible value, so the failed
        // assertion shows which path ran.
        var error: Pair<Int, String?>? = null
        authService().login(LoginRequest(email, "Wrong1pass", "t"))
            .onSuccess { error = 0 to "success" }
            .onError { code, message -> error = code to message }
        assertEquals(401 to "These credentials do not match our records.", error)
    }

    @Test
    fun refusedConnectionGivesOnException() = runBlocking {
        // Port 0 lets the OS pick a free port, and use closes the socket at once, so nothing
        // listens there when login runs.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("base_url", "http://127.0.0.1:$closedPort/")
        try {
            var failure: Throwable? = null
            authService().login(LoginRequest(newEmail(), PASSWORD, "t"))
                .onError { _, _ -> failure = AssertionError("error instead of exception") }
                .onException { failure = it }
            // The message prints failure, so an onError run shows its AssertionError and a null
            // shows that nothing fired.
            assertTrue("$failure", failure is java.io.IOException)
        } finally {
            // Restores the backend's URL, even on failure, so later tests in the run reach it
            // again.
            System.setProperty("base_url", backend.baseUrl())
        }
    }
}
