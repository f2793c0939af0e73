/*
 * Each stored value has a getter, a saver and a clearer, and all of them go through the one
 * encrypted preferences instance built at construction. Reads return a default when the key is
 * missing: null for the token and the picture URL, false for the splash flag. Writes use edit { },
 * which applies asynchronously, so a read right after a write sees the new value in memory before
 * it reaches disk.
 */
package com.fensalio.happinesscalculator.data.persistance

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Stores the auth token, the splash-skip flag and the profile picture URL in a single encrypted
 * preferences file. Both keys and values are encrypted. Hilt builds it from the application
 * context.
 */
class TokenManager @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        const val TOKEN_KEY = "auth_token"
        /**
         * This is the preferences file name, so renaming it makes every value saved under the old
         * name unreachable.
         */
        const val TOKEN_MANAGER_NAME = "auth_dataaa"
        const val SHOULD_SKIP_SPLASH = "should_skip_splash"
        const val PROFILE_PICTURE = "profile_picture"
    }

    /**
     * The master key encrypts the preferences file and must be built before sharedPreferences,
     * which takes it as an argument.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        TOKEN_MANAGER_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun saveAccessToken(token: String) {
        sharedPreferences.edit {
            putString(TOKEN_KEY, token)
        }
    }

    fun clearToken(){
        sharedPreferences.edit {
            // Writes null under the token key instead of an empty string.
            putString(TOKEN_KEY, null)
        }
    }

    fun getAccessToken(): String? {
        return sharedPreferences.getString(TOKEN_KEY, null)
    }

    fun readShouldSkipSplash(): Boolean {
        return sharedPreferences.getBoolean(SHOULD_SKIP_SPLASH, false)
    }

    fun writeShouldSkipSplash(shouldSkip: Boolean) {
        sharedPreferences.edit {
            putBoolean(SHOULD_SKIP_SPLASH, shouldSkip)
        }
    }


    fun clearShouldSkipSplash(){
        sharedPreferences.edit {
            // Writes false, which is also the read default, so readShouldSkipSplash returns false
            // whether the key was cleared or never set.
            putBoolean(SHOULD_SKIP_SPLASH,false)
        }
    }

    fun getProfilePictureUrl(): String? {
        return sharedPreferences.getString(PROFILE_PICTURE, null)
    }

    fun saveProfilePictureUrl(profilePicture: String) {
        sharedPreferences.edit {
            putString(PROFILE_PICTURE, profilePicture)
        }
    }

    fun clearProfilePictureUrl() {
        sharedPreferences.edit {
            putString(PROFILE_PICTURE, null)
        }
    }
}
