/*
 * Writes a bitmap to a PNG file in the app's cache directory and returns that file, or null when
 * no bitmap is given.
 */
package com.fensalio.happinesscalculator.domain.use_cases

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject

class ConvertBitmapToImageUseCase @Inject constructor(
    private val context: Context
) {
    /**
     * The default name is a random UUID plus ".png", so each call without a name makes a new file;
     * reusing a name overwrites that file's contents.
     */
    operator fun invoke(bitmap: Bitmap?, fileImage: String = "${UUID.randomUUID()}.png"): File? {
        bitmap?.let { bm ->
            File(context.cacheDir, fileImage).apply {
                createNewFile()
                FileOutputStream(this).use { fos ->
                    bm.compress(Bitmap.CompressFormat.PNG, 80, fos)
                }
            }.let {
                return it
            }
        }
        // Reached only when the bitmap is null; no file is created then.
        return null
    }
}
