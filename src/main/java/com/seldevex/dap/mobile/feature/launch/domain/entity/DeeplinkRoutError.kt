/*
 * Routing failure that carries a message, unlike the network and server cases.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data class DeeplinkRoutError(val message: String): CheckDeeplinkRoutState()
