/*
 * Sealed base for vacancy states, so a when over its subtypes needs no else.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

sealed class PermanentVacancyState
