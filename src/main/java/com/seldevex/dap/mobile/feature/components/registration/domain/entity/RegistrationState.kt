/*
 * Sealed result of the registration calls, with RegistrationSuccess and UserAlreadyExistsError
 * among its subclasses.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class RegistrationState
