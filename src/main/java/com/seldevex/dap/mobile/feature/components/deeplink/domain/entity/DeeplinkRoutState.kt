/*
 * Sealed root of routing outcomes; subclasses must share its package and module.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

sealed class DeeplinkRoutState
