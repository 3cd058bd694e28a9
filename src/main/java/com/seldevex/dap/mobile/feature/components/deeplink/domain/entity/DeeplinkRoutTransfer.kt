/*
 * Routing outcome with no data, matched by type or equality.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

data object DeeplinkRoutTransfer : DeeplinkRoutState()
