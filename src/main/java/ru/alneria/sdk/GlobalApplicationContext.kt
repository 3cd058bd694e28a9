/*
 * Holds one process-wide Android Context; reading it before it is set throws.
 */
package ru.alneria.sdk

import android.content.Context

private lateinit var globalApplicationContext: Context

fun getGlobalApplicationContext(): Context = globalApplicationContext

fun setGlobalApplicationContext(context: Context) {
    globalApplicationContext = context
}
