/*
 * Payload-free failure case of GetPartnershipEntity, one shared instance carrying no error detail.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object GetPartnershipError : GetPartnershipEntity()
