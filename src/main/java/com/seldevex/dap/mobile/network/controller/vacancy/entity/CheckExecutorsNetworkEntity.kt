/*
 * Sealed result of checking several executors at once, matched by callers on its success or error
 * subclass.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class CheckExecutorsNetworkEntity
