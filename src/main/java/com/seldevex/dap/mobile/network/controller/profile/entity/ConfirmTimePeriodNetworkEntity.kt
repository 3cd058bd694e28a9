/*
 * Sealed result of getConfirmTimePeriod, split into error and success cases.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public sealed class ConfirmTimePeriodNetworkEntity
