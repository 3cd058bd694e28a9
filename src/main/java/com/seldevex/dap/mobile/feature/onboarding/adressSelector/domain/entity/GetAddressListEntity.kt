/*
 * Declares an empty sealed type with no members or nested subclasses.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity

sealed class GetAddressListEntity {

}
