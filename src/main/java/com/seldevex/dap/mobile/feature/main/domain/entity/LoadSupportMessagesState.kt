/*
 * Sealed root for support-message results: either a count or an undefined marker.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class LoadSupportMessagesState
