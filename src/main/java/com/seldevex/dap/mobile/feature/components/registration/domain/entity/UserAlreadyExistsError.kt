/*
 * Registration failure for a user who already exists, a RegistrationState singleton with no data.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data object UserAlreadyExistsError : RegistrationState()
