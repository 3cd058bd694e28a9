/*
 * Failed registration result, carrying the error text as message.
 */
package com.seldevex.dap.mobile.directorOnboarding.directorRegister.domain.entity

data class DirectorRegisterError(val message: String) : DirectorRegisterState()
