/*
 * Sealed base, letting when-expressions match its outcome subclasses without an else branch.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class SimpleWorkerNetworkEntity
