package com.seldevex.dap.mobile.uikit.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.seldevex.dap.mobile.uikit.R

/**
 * Loads the kit's font family. Null when the font can't be loaded, so callers fall back to the
 * platform face.
 */
object FontManager {

    fun getRegular(context: Context): Typeface? = load(context, R.font.als_sirius_regular)

    fun getMedium(context: Context): Typeface? = load(context, R.font.als_sirius_medium)

    fun getBold(context: Context): Typeface? = load(context, R.font.als_sirius_bold)

    private fun load(context: Context, id: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, id)
        } catch (e: Exception) {
            null
        }
}
