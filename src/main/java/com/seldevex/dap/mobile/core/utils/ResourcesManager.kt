/*
 * Gives process-wide access to string and plural resources through the Application context. init
 * must run before get or getQuantity, or reading the lateinit field throws.
 */
package com.seldevex.dap.mobile.core.utils

import android.app.Application
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

object ResourcesManager {
    private lateinit var context: Application

    operator fun get(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
    fun getQuantity(@PluralsRes pluralsRes:Int, quantity:Int, vararg formatArgs:Any):String = context.resources.getQuantityString(pluralsRes, quantity, *formatArgs)

    fun init(context: Application) {
        this@ResourcesManager.context = context
    }
}
