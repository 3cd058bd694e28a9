/*
 * Sealed base type for address lookup results, listed as subclasses.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.domain.entity

sealed class GetAddressEntity
