/*
 * Reads the user profile and updates it with a multipart request. Both calls return the User
 * model.
 */
package com.fensalio.happinesscalculator.data.remote

import com.fensalio.happinesscalculator.data.models.new_responses.authentication.login.User
import com.fensalio.happinesscalculator.utils.networkResult.NetworkResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileService {

    @GET("profile")
    suspend fun getProfile(
        @Header("Authorization")token: String
    ):NetworkResult<User>

    /**
     * Retrofit leaves out any null part, so a caller can change just the name, phone or picture.
     * The unnamed profilePic part has to carry its own form-data name inside the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("update-profile")
    suspend fun updateProfile(
        @Header("Authorization")token: String,
        @Part profilePic: MultipartBody.Part?,
        @Part("name") name: RequestBody?,
        @Part("phone") phoneNumber: RequestBody?
    ):NetworkResult<User>
}
