/*
 * Sealed root type for the result that the director list fetch returns.
 */
package com.seldevex.dap.mobile.feature.project.projectSelectDirector.domain.entity

sealed class GetDirectorsEntity
