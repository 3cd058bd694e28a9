/*
 * Sealed root of the User cases; subclasses share this package, allowing exhaustive when.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

sealed class UserState
