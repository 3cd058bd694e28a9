/*
 * Singleton success outcome of setupSelfEmployment; nothing else comes back with it.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

public data object NetworkSetupSelfEmploymentSuccess : NetworkSetupSelfEmploymentEntity()
