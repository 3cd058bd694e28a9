/*
 * Sealed base extended by UserClientSuccess, UserClientError and UserClientErrorLoad results.
 */
package com.seldevex.dap.mobile.feature.components.session.domain.entity

sealed class UserClientEntity
