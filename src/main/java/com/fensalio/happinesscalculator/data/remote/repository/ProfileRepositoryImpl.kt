/*
 * Loads and updates the user profile through ProfileService, and performs logout by wiping locally
 * stored session data. Profile reads send only a Bearer header. Updates build an OkHttp multipart
 * request in which the picture, name and phone parts are each optional. logout never contacts the
 * server; it calls three clear use cases in turn.
 */
package com.fensalio.happinesscalculator.data.remote.repository

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.User
import com.fensalio.happinesscalculator.data.remote.ProfileService
import com.fensalio.happinesscalculator.domain.repository.ProfileRepository
import com.fensalio.happinesscalculator.domain.use_cases.ClearProfilePictureUrlUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ClearShouldSkipSplashUseCase
import com.fensalio.happinesscalculator.domain.use_cases.ClearTokenUseCase
import com.fensalio.happinesscalculator.domain.use_cases.GetTokenUseCase
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepositoryImpl @Inject constructor(
    private val profileService: ProfileService,
    private val getTokenUseCase: GetTokenUseCase,
    private val clearTokenUseCase: ClearTokenUseCase,
    private val clearProfilePictureUrlUseCase: ClearProfilePictureUrlUseCase,
    private val clearShouldSkipSplashUseCase: ClearShouldSkipSplashUseCase
) : ProfileRepository {

    override suspend fun getUserProfile(): NetworkResult<User> {
        return profileService.getProfile(
            token = "Bearer ${getTokenUseCase.invoke()}"
        )
    }

    override suspend fun updateUserProfile(
        profilePicture: File?,
        name: String?,
        phoneNumber: String?
    ): NetworkResult<User> {

        val picturePart = profilePicture?.let {
            val requestFile = it.asRequestBody("image/*".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("profile_pic", it.name, requestFile)
        }

        // Each text field is sent as text/plain; a null argument yields a null part rather than an
        // empty string.
        val nameBody = name?.toRequestBody("text/plain".toMediaTypeOrNull())
        val phoneBody = phoneNumber?.toRequestBody("text/plain".toMediaTypeOrNull())
        return profileService.updateProfile(
            token = "Bearer ${getTokenUseCase.invoke()}",
            profilePic = picturePart,
            name = nameBody,
            phoneNumber = phoneBody
        )
    }

    /**
     * Clears the token first, then the cached picture URL, then the skip-splash flag; afterwards
     * token-bearing calls have no saved token to send.
     */
    override suspend fun logout() {
        clearTokenUseCase.invoke()
        clearProfilePictureUrlUseCase.invoke()
        clearShouldSkipSplashUseCase.invoke()
    }

}
