/*
 * Sealed root for the result of getting an action, so a `when` over its subclasses can be
 * exhaustive without an else branch.
 */
package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

sealed class GetActionEntity
