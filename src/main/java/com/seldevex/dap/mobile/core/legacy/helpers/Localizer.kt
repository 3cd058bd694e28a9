/*
 * Chooses one of two language codes that are stored as string resources.
 */
package com.seldevex.dap.mobile.core.legacy.helpers

import android.content.Context
import com.seldevex.dap.mobile.core.R
import java.util.Locale

object Localizer {
    private fun currentLocale() = Locale.getDefault()
    private fun defaultCode(context: Context) = context.getString(R.string.localizer_en)
    private fun ruCode(context: Context) = context.getString(R.string.localizer_ru)

    /**
     * Any device language other than the localizer_en resource yields localizer_ru, so every
     * non-English locale is treated as Russian.
     */
    fun languageCode(context: Context): String {
        return if (currentLocale().language != defaultCode(context)) ruCode(context) else defaultCode(context)
    }
}
