/*
 * Sealed root for call-center results, with subclasses CallCenterSuccess and CallCenterError.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class CallCenterEntity
