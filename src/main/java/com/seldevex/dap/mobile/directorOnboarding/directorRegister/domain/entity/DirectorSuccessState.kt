/*
 * Stateless success outcome of DirectorDataState, a single instance, so every success compares
 * equal.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

data object DirectorSuccessState : DirectorDataState()
