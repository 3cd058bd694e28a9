/*
 * Sealed outcome of a partnership setup, with singleton success and error cases, neither carrying
 * data.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

sealed class SetupPartnershipEntity
