/*
 * Root of the sealed result type for push network calls.
 */
package com.seldevex.dap.mobile.network.controller.push.entity

sealed class PushNetworkEntity
