/*
 * Decodes a Base64 string into an Android Bitmap, logging any exception through Timber and
 * returning null instead of throwing.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.bitmapConverter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import timber.log.Timber
import javax.inject.Inject

class BitmapConverter @Inject constructor() {
    fun getBitmapFromBase64String(input: String): Bitmap? {
        try {
            val decodedString = Base64.decode(input, Base64.DEFAULT)
            // Also yields null, without an exception, when the decoded bytes are not a decodable
            // image.
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }
}
