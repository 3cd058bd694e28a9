/*
 * Sealed result of a partnership lookup; its subclasses must sit in this package and module.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

sealed class GetPartnershipEntity
