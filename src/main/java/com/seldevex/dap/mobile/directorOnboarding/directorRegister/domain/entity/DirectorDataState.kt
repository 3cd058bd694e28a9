/*
 * Sealed root for director data outcomes, with error-map and success subtypes.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

sealed class DirectorDataState
