/*
 * Singleton failure outcome of sendOverbookingMessage, carrying no reason or code.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object SendOverbookingMessageError : SendOverbookingMessageEntity()
