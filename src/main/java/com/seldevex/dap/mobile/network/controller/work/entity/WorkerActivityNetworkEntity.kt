/*
 * Sealed base, so when-expressions over its outcome subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class WorkerActivityNetworkEntity
