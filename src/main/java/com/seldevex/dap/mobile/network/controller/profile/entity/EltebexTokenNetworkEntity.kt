package com.seldevex.dap.mobile.network.controller.profile.entity

/**
 * Sealed result of getEltebexToken. Only the success case carries a payload.
 */
public sealed class EltebexTokenNetworkEntity
