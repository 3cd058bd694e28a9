/*
 * Sealed outcome of a time check, so when expressions over it can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.settings.entity

sealed class TimeNetworkEntity
