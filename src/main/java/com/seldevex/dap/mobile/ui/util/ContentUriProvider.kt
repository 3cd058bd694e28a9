/*
 * Builds a content Uri for a file, degrading to a plain file Uri if FileProvider fails.
 */
package com.seldevex.dap.mobile.ui.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import timber.log.Timber

/**
 * Wraps FileProvider since it has a Huawei 'external-files-path' bug
 */
object ContentUriProvider {
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
        return try {
            FileProvider.getUriForFile(context, authority, file)
        } catch (e: Exception) {
            Timber.w(e, javaClass.simpleName, "Returning Uri.fromFile to avoid Huawei 'external-files-path' bug")
            Uri.fromFile(file)
        }
    }
}
