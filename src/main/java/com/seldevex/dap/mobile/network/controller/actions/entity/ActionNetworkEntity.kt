/*
 * Sealed parent of the single-action success and error results.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

sealed class ActionNetworkEntity
