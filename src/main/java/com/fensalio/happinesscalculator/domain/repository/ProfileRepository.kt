package com.fensalio.happinesscalculator.domain.repository

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.User
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import java.io.File

/**
 * Contract for reading and updating the user profile.
 */
interface ProfileRepository {
    suspend fun getUserProfile(): NetworkResult<User>
    /**
     * Any of profilePicture, name and phoneNumber may be null; a null one is left out of the
     * update.
     */
    suspend fun updateUserProfile(profilePicture: File?, name: String?, phoneNumber: String?): NetworkResult<User>
    /**
     * Returns nothing and is not wrapped in NetworkResult.
     */
    suspend fun logout()
}
