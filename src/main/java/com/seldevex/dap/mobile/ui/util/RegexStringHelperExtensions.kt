/*
 * String extension for email checks; Java callers see it as RegexStringHelperKt.
 */
@file:JvmName("RegexStringHelperKt")

package com.seldevex.dap.mobile.ui.util

fun String.isEmailValid() =
        RegexStringHelper.instance.isEmailValid(this)
