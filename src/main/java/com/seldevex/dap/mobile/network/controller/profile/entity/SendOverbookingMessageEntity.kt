/*
 * Sealed outcome of sendOverbookingMessage, split into success and error singletons.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public sealed class SendOverbookingMessageEntity
