/*
 * Singleton success outcome of sendOverbookingMessage; no response data is kept.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object SendOverbookingMessageSuccess : SendOverbookingMessageEntity()
