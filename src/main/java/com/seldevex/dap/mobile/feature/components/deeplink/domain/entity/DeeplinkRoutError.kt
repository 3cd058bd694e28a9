/*
 * Routing error case of DeeplinkRoutState that carries a message string.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

data class DeeplinkRoutError(val message: String) : DeeplinkRoutState()
