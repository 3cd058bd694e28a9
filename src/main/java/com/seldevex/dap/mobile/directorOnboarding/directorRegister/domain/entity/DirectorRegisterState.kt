/*
 * Sealed root for registration outcomes, whose subtypes must share this package and module.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

sealed class DirectorRegisterState
