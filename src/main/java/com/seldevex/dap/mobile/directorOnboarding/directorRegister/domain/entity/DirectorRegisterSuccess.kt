/*
 * Stateless success outcome of DirectorRegisterState; as a data object, it has one instance with
 * readable toString.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

data object DirectorRegisterSuccess : DirectorRegisterState()
