/*
 * Keeps an optional error snackbar duration, where null on save writes nothing and a non-positive
 * stored value reads back as null.
 */
package com.seldevex.dap.mobile.storage.data.preferences

import android.content.Context
import com.seldevex.dap.mobile.storage.data.preferences.base.BasePreferencesStorage
import javax.inject.Inject

class MLStorage @Inject constructor(context: Context) : BasePreferencesStorage(context, "ml_settings") {

    fun saveErrorSnackbarDuration(duration: Int?) {
        if (duration != null)
            putInt(ERROR_SNACKBAR_DURATION_KEY, duration)
    }

    fun getErrorSnackbarDuration(): Int? {
        val duration = getInt(ERROR_SNACKBAR_DURATION_KEY)
        return if (duration > 0) duration else null
    }

    companion object {
        const val ERROR_SNACKBAR_DURATION_KEY = "ERROR_SNACKBAR_DURATION_KEY"
    }
}
