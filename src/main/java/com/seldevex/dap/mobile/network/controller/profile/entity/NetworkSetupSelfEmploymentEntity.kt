/*
 * Sealed outcome of setupSelfEmployment, split into success and error singletons.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public sealed class NetworkSetupSelfEmploymentEntity
