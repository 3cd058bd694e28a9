/*
 * Resolves string and plural resources through the application instance, so callers need no
 * Context. Plural lookups always use Russian quantity rules regardless of the device locale.
 */
package com.seldevex.dap.mobile.ui.extension

import android.content.res.Configuration
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.helpers.extensions.getQuantityString
import java.util.Locale

fun getString(@StringRes id: Int): String = BaseApplication.INSTANCE.getString(id)

fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
    BaseApplication.INSTANCE.getString(id, *formatArgs)

fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    val context = BaseApplication.INSTANCE
    // Copying the configuration before setLocale leaves the application's own resources untouched;
    // only the derived context uses the Russian locale.
    val conf = Configuration(context.resources.configuration)
    conf.setLocale(Locale.forLanguageTag("ru"))
    return context.createConfigurationContext(conf).getQuantityString(id, quantity, *formatArgs)
}

fun getMoneyString(money: String): String = getString(R.string.string_extensions_money, money)
