/*
 * Sealed result of a simple user call: UserSimpleNetworkError or UserSimpleNetworkSuccess.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

sealed class UserSimpleNetworkEntity
