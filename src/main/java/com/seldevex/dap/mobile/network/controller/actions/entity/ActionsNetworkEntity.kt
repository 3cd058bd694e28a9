/*
 * Sealed parent of the action-list success and error results.
 */
package com.seldevex.dap.mobile.network.controller.actions.entity

sealed class ActionsNetworkEntity
