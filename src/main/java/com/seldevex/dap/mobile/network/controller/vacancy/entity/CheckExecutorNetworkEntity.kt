/*
 * Sealed result of checking one executor, matched by callers on its success or error subclass.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class CheckExecutorNetworkEntity
