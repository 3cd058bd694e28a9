/*
 * Supplies launch-time strings: a fixed environment name, and the deep-link host read from app
 * resources through the injected Context.
 */
package com.seldevex.dap.mobile.feature.launch.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import javax.inject.Inject

class LaunchStringProvider @Inject constructor(private val context: Context) {
    fun environmentName(): String = "production"

    /**
     * Указываем хост поддерживаемых диплинков
     */
    fun deeplinkHost(): String = context.getString(R.string.deep_links_host)
}
