/*
 * A sealed base for the compensation cases, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity

sealed class CompensationState
