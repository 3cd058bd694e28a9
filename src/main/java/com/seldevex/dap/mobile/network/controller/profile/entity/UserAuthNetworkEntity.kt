/*
 * Sealed root for user auth results, whose error case is UserAuthNetworkError.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public sealed class UserAuthNetworkEntity
