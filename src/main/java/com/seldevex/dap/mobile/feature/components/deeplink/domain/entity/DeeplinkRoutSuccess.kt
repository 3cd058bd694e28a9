/*
 * Routing outcome with no data, a single shared instance.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

data object DeeplinkRoutSuccess : DeeplinkRoutState()
