/*
 * Singleton failure outcome of setupSelfEmployment, with no error details attached.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object NetworkSetupSelfEmploymentError : NetworkSetupSelfEmploymentEntity()
