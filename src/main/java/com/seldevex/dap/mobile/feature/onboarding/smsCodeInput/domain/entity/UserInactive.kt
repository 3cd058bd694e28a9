/*
 * Another payload-free UserState singleton; as a data object, its toString names the case.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

data object UserInactive : UserState()
