/*
 * Declares a sealed class that has no members and no subclasses.
 */
package com.seldevex.dap.mobile.feature.address.domain.entity

sealed class AddressHistoryEntity {

}
