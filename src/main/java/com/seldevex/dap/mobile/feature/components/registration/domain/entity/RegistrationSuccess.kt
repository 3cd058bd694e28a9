/*
 * Registration success that carries a uuid string, the type saveAddress takes, and a Long
 * userOrder.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data class RegistrationSuccess(
    val uuid: String,
    val userOrder: Long,
) : RegistrationState()
