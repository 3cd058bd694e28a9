/*
 * Stateless singleton subtype of GetAddressEntity; it carries no fields.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.domain.entity

data object GetAddressNoLocationError : GetAddressEntity()
