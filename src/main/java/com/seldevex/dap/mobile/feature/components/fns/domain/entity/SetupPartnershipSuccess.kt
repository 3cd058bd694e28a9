/*
 * Singleton success outcome of SetupPartnershipEntity; callers learn only that setup succeeded,
 * nothing more.
 */
package com.seldevex.dap.mobile.feature.components.fns.domain.entity

data object SetupPartnershipSuccess : SetupPartnershipEntity()
